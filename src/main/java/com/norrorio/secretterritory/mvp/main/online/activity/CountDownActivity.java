/*
 * Shows a countdown screen whose text view is exposed to its injected presenter; the presenter's
 * init does the work once the base activity calls initEventAndData. Key presses are swallowed so
 * the user cannot leave by the back key.
 */
package com.norrorio.secretterritory.mvp.main.online.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseActivity;
import com.norrorio.secretterritory.mvp.main.online.contract.CountDownActivityContract;
import com.norrorio.secretterritory.mvp.main.online.presenter.CountDownActivityPresenter;
import com.norrorio.secretterritory.utils.IntentUtil;

public class CountDownActivity extends BaseActivity<CountDownActivityPresenter> implements CountDownActivityContract.View {

    @BindView(R.id.tv_count)
    TextView tvCount;

    public static void open(Context context) {
        IntentUtil.startActivity(context, CountDownActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_count_down;
    }

    @Override
    protected void initEventAndData() {
        mPresenter.init();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super skips Activity's own key handling, so the back key
        // does not trigger the default finish.
        return false;
    }

    @Override
    public TextView getTvCount() {
        return tvCount;
    }

}
