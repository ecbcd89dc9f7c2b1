/*
 * Settings screen with entries for personal info, password change and logout. Both open and the
 * logout row's visibility depend on UserManager's login state, and the logout work itself is left
 * to the presenter.
 */
package com.norrorio.secretterritory.mvp.center.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseActivity;
import com.norrorio.secretterritory.manager.UserManager;
import com.norrorio.secretterritory.mvp.center.contract.SettingActivityContract;
import com.norrorio.secretterritory.mvp.center.presenter.SettingActivityPresenter;
import com.norrorio.secretterritory.mvp.user.activity.LoginAndRegisterActivity;
import com.norrorio.secretterritory.utils.IntentUtil;
import com.norrorio.secretterritory.widget.AppDialog;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;

public class SettingActivity extends BaseActivity<SettingActivityPresenter> implements SettingActivityContract.View {

    @BindView(R.id.top_toolbar)
    BlackStyleBackTitleBar top_toolbar;

    @BindView(R.id.tv_logout)
    TextView tvLogout;


    /**
     * Logged-out callers are sent to login instead of this screen.
     */
    public static void open(Context mContext) {

        if (UserManager.getInstance().isLogin()) {
            IntentUtil.startActivity(mContext, SettingActivity.class);
        } else {
            LoginAndRegisterActivity.open(mContext);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    /**
     * The logout row shows only when logged in; the GONE branch covers an entry to this screen
     * that bypasses open.
     */
    @Override
    protected void initEventAndData() {


        top_toolbar.setTitle(getResources().getString(R.string.text_setting));

        if (UserManager.getInstance().isLogin()) {
            tvLogout.setVisibility(View.VISIBLE);
        } else {
            tvLogout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);

    }

    /**
     * Personal info goes through PersonalInfoActivity.open, which repeats the login check; the
     * password row only shows AppDialog.notdevolve's dialog.
     */
    @OnClick({R.id.tv_personal_info, R.id.tv_update_pd, R.id.tv_logout})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_personal_info:
                PersonalInfoActivity.open(this);
                break;
            case R.id.tv_update_pd:

                AppDialog.notdevolve(mContext).show(); //修改密码
                break;
            case R.id.tv_logout:

                mPresenter.logout();
                break;
        }
    }


}
