/*
 * Lets a runner report leaving a match: it reads the match id, sets the title and hands the work
 * to its injected presenter. The presenter reaches the reason and count views through the getters,
 * opens the reason picker on one row and submits on the button.
 */
package com.norrorio.secretterritory.mvp.main.online.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseActivity;
import com.norrorio.secretterritory.mvp.main.online.contract.LeftReportActivityContract;
import com.norrorio.secretterritory.mvp.main.online.presenter.LeftReportActivityPresenter;
import com.norrorio.secretterritory.utils.IntentUtil;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;

public class LeftReportActivity extends BaseActivity<LeftReportActivityPresenter> implements LeftReportActivityContract.View {
    @BindView(R.id.top_toolbar)
    BlackStyleBackTitleBar top_toolbar;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.et_reason)
    EditText etReason;
    private int match_id;


    public static void open(Context context) {
        IntentUtil.startActivity(context, LeftReportActivity.class);
    }

    public static void StartActivity(Activity context, int match_id) {
        Intent intent = new Intent(context, LeftReportActivity.class);
        intent.putExtra("match_id", match_id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_left_report;
    }

    @Override
    protected void initEventAndData() {
        // Defaults to 0 when no id is passed, as happens after open().
        match_id = getIntent().getIntExtra("match_id", 0);
        top_toolbar.setTitle("离场上报");
        mPresenter.init();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Clicks only forward to the presenter; the reason dialog and the submit logic both live
     * there.
     */
    @OnClick({R.id.tv_submit, R.id.r_select_reason})
    public void Onclikc(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                mPresenter.submit();
                break;
            case R.id.r_select_reason:
                mPresenter.showDialog();
                break;
        }
    }

    /**
     * These getters let the presenter read the typed reason and fill the count and reason labels
     * without holding the views itself.
     */
    @Override
    public EditText getEtReason() {
        return etReason;
    }

    @Override
    public TextView getTvNum() {
        return tvNum;
    }

    @Override
    public TextView getTvReason() {
        return tvReason;
    }

    @Override
    public int getmatchId() {
        return match_id;
    }
}
