/*
 * Drives the login screens under Robolectric and checks the results on UserManager, on toasts and
 * on the EventBus. The phone test walks the send-code input checks and follows the started intent
 * into VerifyActivity. It then enters codes read back from Backend.lastCode and waits for the
 * verify screen to finish. The WeChat test feeds WXEntryActivity a cancelled SendAuth response and
 * then a successful one. setUp registers this instance with EventBus, so the events list records
 * what the screens post, in delivery order.
 */
package com.norrorio.secretterritory.mvp.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import backend.Backend;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.TestSupport;
import com.norrorio.secretterritory.app.App;
import com.norrorio.secretterritory.event.LoginEvent;
import com.norrorio.secretterritory.event.UpdateInfoEvent;
import com.norrorio.secretterritory.manager.UserManager;
import com.norrorio.secretterritory.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** J4 phone login with its input checks, J5 the WeChat login callback. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Filled by the two subscriber methods in delivery order. JUnit makes a new instance for each
     * test, so index 0 is the first event of the running test.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void on(UpdateInfoEvent event) {
        events.add(event);
    }

    @Subscribe
    public void on(LoginEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        TestSupport.api();
        // Registering is what lets the on methods receive events. tearDown unregisters so the
        // default bus stops delivering to this instance once the test ends.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private static void click(TextView view) {
        // Runs whatever the main looper has queued, such as posted results of an earlier step, so
        // the view reacts to up-to-date state when clicked.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    @Test
    public void phoneAndCodeLogIn() {
        String mobile = "13800070001";
        ActivityController<LoginAndRegisterActivity> screen = Robolectric.buildActivity(LoginAndRegisterActivity.class).setup();
        LoginAndRegisterActivity login = screen.get();
        TextView send = login.findViewById(R.id.tv_send_code);
        click(send);
        TestSupport.toastIs("请输入手机号码");
        // Ten digits, one short of the eleven-digit number used below, so the format check rejects
        // it.
        login.getEtPhone().setText("1380007000");
        click(send);
        TestSupport.toastIs("请输入正确的手机号码");
        login.getEtPhone().setText(mobile);
        click(send);
        TestSupport.toastIs("发送成功");
        // Advances the looper clock by a second so that work scheduled for later, here the move to
        // the next screen, has run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(VerifyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());

        // Built from the very intent the login screen started, so the verify screen sees whatever
        // the login screen put into it.
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class, next).setup().get();
        TextView validate = verify.findViewById(R.id.tv_validate);
        click(validate);
        TestSupport.toastIs("请输入验证码");
        String first = Backend.lastCode(mobile);
        // Enters only five of the code's characters. The fifth box then shows the character at
        // index 4, and validating must fail the six-digit length check.
        verify.getEtCode().setText(first.substring(0, 5));
        assertEquals(first.substring(4, 5), ((TextView) verify.findViewById(R.id.tv_code5)).getText().toString());
        click(validate);
        TestSupport.toastIs("请输入6位验证码");

        // Clears the recorded toasts, so only a toast shown after the re-send can match the same
        // send-success text that was checked earlier.
        ShadowToast.reset();
        click(verify.findViewById(R.id.tv_reget));
        TestSupport.toastIs("发送成功");
        // Read again after the re-send so that the latest code for the number is the one entered.
        String code = Backend.lastCode(mobile);
        verify.getEtCode().setText(code);
        // With all six characters entered, the sixth box holds the last one, code.substring(5).
        assertEquals(code.substring(5), ((TextView) verify.findViewById(R.id.tv_code6)).getText().toString());
        click(validate);
        TestSupport.idleUntil(verify::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals(mobile, UserManager.getInstance().getMobile());
        // The expected nickname ends in 0001, the last four digits of the number used in this
        // test.
        assertEquals("跑友0001", UserManager.getInstance().getNickname());
        assertTrue(events.get(0) instanceof UpdateInfoEvent);
        screen.destroy();
    }

    /** What WeChat sends back to the app's WXEntryActivity after an auth request. */
    private static Intent fromWeChat(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        return TestSupport.fromWeChat(WXEntryActivity.class, resp);
    }

    @Test
    public void weChatAnswerLogsInAndClosesLogin() {
        ActivityController<LoginAndRegisterActivity> screen = Robolectric.buildActivity(LoginAndRegisterActivity.class).setup();
        LoginAndRegisterActivity login = screen.get();
        // Tapping the WeChat button leaves the login screen open, so the end of the test can check
        // that a successful callback closes it.
        click(login.findViewById(R.id.tv_wx_login));

        // A user-cancelled answer carries no code. The entry activity finishes at once and nobody
        // is logged in.
        WXEntryActivity cancelled = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(BaseResp.ErrCode.ERR_USER_CANCEL, null)).setup().get();
        assertTrue(cancelled.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());

        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(BaseResp.ErrCode.ERR_OK, "wx-13800070002")).setup().get();
        // The success path finishes asynchronously, so the test idles until the entry activity
        // finishes before checking UserManager.
        TestSupport.idleUntil(wx::isFinishing);
        assertTrue(UserManager.getInstance().isLogin());
        assertTrue(UserManager.getInstance().getNickname().startsWith("微信用户"));
        assertTrue(events.get(0) instanceof UpdateInfoEvent);
        // Checks delivery order: the info update arrives before the login event.
        assertTrue(events.get(1) instanceof LoginEvent);
        assertTrue(login.isFinishing());
        screen.destroy();
    }
}
