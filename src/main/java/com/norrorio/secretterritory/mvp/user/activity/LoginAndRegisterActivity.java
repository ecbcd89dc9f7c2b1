/*
 * The screen offers two ways to log in: it passes the typed phone number to the presenter's
 * sendCode, or it sends a WeChat authorization request through App.api. Either way it then waits
 * for a LoginEvent. It subscribes to the default EventBus in initEventAndData and unsubscribes in
 * onDestroy, so the subscription lasts as long as the activity does. Any LoginEvent delivered on
 * the main thread closes the screen. getEtPhone hands the phone field out through the contract's
 * View interface.
 */
package com.norrorio.secretterritory.mvp.user.activity;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.app.App;
import com.norrorio.secretterritory.base.BaseActivity;
import com.norrorio.secretterritory.event.LoginEvent;
import com.norrorio.secretterritory.mvp.user.contract.LoginAndRegisterActivityContract;
import com.norrorio.secretterritory.mvp.user.presenter.LoginAndRegisterActivityPresenter;
import com.norrorio.secretterritory.utils.IntentUtil;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Login by phone number (the code is entered on VerifyActivity) or by WeChat, whose answer
 * WXEntryActivity handles before posting LoginEvent.
 */
public class LoginAndRegisterActivity extends BaseActivity<LoginAndRegisterActivityPresenter> implements LoginAndRegisterActivityContract.View {

    @BindView(R.id.top_toolbar)
    BlackStyleBackTitleBar top_toolbar;
    @BindView(R.id.et_phone)
    EditText etPhone;

    /**
     * Starts this screen from any Context with an explicit intent that carries no extras.
     */
    public static void open(Context context) {
        IntentUtil.startActivity(context, LoginAndRegisterActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login_and_register;
    }

    @Override
    protected void initEventAndData() {
        // This registration is what lets the LoginEvent method be called. It is paired with the
        // unregister in onDestroy, without which the bus would keep referring to a destroyed
        // activity.
        EventBus.getDefault().register(this);
        top_toolbar.setTitle("登录");
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public EditText getEtPhone() {
        return etPhone;
    }

    @OnClick({R.id.tv_send_code, R.id.tv_wx_login})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                // The presenter receives the text with its surrounding whitespace trimmed, and
                // that text may be empty.
                mPresenter.sendCode(etPhone.getText().toString().trim());
                break;
            case R.id.tv_wx_login:
                SendAuth.Req req = new SendAuth.Req();
                // snsapi_userinfo asks WeChat for permission to read the user's profile, not just
                // a silent identity.
                req.scope = "snsapi_userinfo";
                // WeChat returns the state value with its authorization response, so the side that
                // receives the response can match it to this request.
                req.state = "login";
                App.api.sendReq(req);
                break;
            default:
                break;
        }
    }

    /**
     * Posted by WXEntryActivity once a WeChat login has stored the profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginEvent(LoginEvent event) {
        // The event's contents are not read here, so any posted LoginEvent closes the screen.
        finish();
    }
}
