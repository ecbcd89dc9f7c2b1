/*
 * Screen class driven by UpdatePwActivityPresenter. It supplies its layout, asks the activity
 * component to inject it, and during setup titles its toolbar with the text_setting string. Other
 * screens start it through the static open helper.
 */
package com.norrorio.secretterritory.mvp.center.activity;

import android.content.Context;

import butterknife.BindView;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseActivity;
import com.norrorio.secretterritory.mvp.center.contract.UpdatePwActivityContract;
import com.norrorio.secretterritory.mvp.center.presenter.UpdatePwActivityPresenter;
import com.norrorio.secretterritory.utils.IntentUtil;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;

/**
 * 修改密码
 */
public class UpdatePwActivity extends BaseActivity<UpdatePwActivityPresenter> implements UpdatePwActivityContract.View {
    /**
     * Set by UpdatePwActivity_ViewBinding from R.id.top_toolbar, and set back to null when that
     * binding is unbound.
     */
    @BindView(R.id.top_toolbar)
    BlackStyleBackTitleBar top_toolbar;


    @Override
    protected int getLayout() {
        return R.layout.activity_update_pw;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Starts this screen from any Context through IntentUtil, so callers need not build an Intent
     * themselves.
     */
    public static void open(Context context) {
        IntentUtil.startActivity(context, UpdatePwActivity.class);
    }

    @Override
    protected void initEventAndData() {
        top_toolbar.setTitle(getResources().getString(R.string.text_setting));
    }
}
