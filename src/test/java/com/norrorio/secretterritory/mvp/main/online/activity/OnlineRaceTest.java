/*
 * Tests for the online race flow: the race list, the race detail, the sign-up form and the pay
 * sheet, each run against TestSupport's backend and logged in with its own phone number.
 * PaidPayTask shadows PayTask.payV2, so that while the static flag paid is set an Alipay payment
 * reports success; otherwise the call goes through to the real method. Events that other screens
 * would send, such as info submitted, face verified or payment succeeded, are posted straight to
 * EventBus. tearDown resets the token, the paid flag and sticky events so that no test leaks state
 * into the next. Helpers wrap looper idling, scrolled row lookup, touch drags and opening the pay
 * sheet.
 */
package com.norrorio.secretterritory.mvp.main.online.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.TestSupport;
import com.norrorio.secretterritory.app.App;
import com.norrorio.secretterritory.event.HadVerify;
import com.norrorio.secretterritory.event.IfVerifyEvent;
import com.norrorio.secretterritory.event.OrderPaySuccessEvent;
import com.norrorio.secretterritory.event.OrderTypeEvent;
import com.norrorio.secretterritory.event.ProductsDeliveryEvent;
import com.norrorio.secretterritory.event.StartRunEvent;
import com.norrorio.secretterritory.event.SubmitInfoSuccessEvent;
import com.norrorio.secretterritory.manager.UserManager;
import com.norrorio.secretterritory.mvp.user.activity.LoginAndRegisterActivity;
import com.norrorio.secretterritory.mvp.user.activity.PersonalListActivity;
import com.norrorio.secretterritory.network.NetApi;
import com.norrorio.secretterritory.network.NetClient;
import com.norrorio.secretterritory.widget.BottomDialog;
import com.norrorio.secretterritory.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** J6 race list, J7 race detail, J8 sign-up form, J9 pay sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OnlineRaceTest.PaidPayTask.class)
public class OnlineRaceTest {
    /**
     * Kept static because Robolectric, not the test, creates the shadow instances. tearDown sets
     * it back to false.
     */
    private static boolean paid;

    /** While {@link #paid} is set the payment is reported made; otherwise the billing stand-in answers. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        /**
         * Robolectric injects the PayTask being shadowed here, which is needed to call the real
         * method.
         */
        @RealObject
        private PayTask real;

        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
            // Unless paid is set, the call goes to the real implementation. Otherwise it returns a
            // map holding only resultStatus 9000.
            if (!paid) {
                // The reflector calls the un-shadowed payV2. Calling real.payV2 directly would
                // land back in this shadow.
                return reflector(PayTaskReflector.class, real).payV2(orderInfo, showLoading);
            }
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            return result;
        }
    }

    @ForType(PayTask.class)
    interface PayTaskReflector {
        @Direct
        Map<String, String> payV2(String orderInfo, boolean showLoading);
    }

    @After
    public void tearDown() {
        // All three are shared across tests: the login token, the payment flag and EventBus's
        // sticky events.
        UserManager.getInstance().setUserToken("");
        paid = false;
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Fills the logged-in user's personal information through the backend, as the form would. */
    public static void fillForm(String mobile) {
        Map<String, Object> form = new HashMap<>();
        // Flat key-value pairs read two at a time: 24 entries make 12 form fields.
        String[] kv = {"realname", "张三", "sex", "1", "idcard", "110101199001011234", "birthday", "631123200",
                "mobile", mobile, "emergency_contact", "李四", "emergency_mobile", "13800080999", "city", "10101",
                "address", "长安街1号", "health_img", "h.jpg", "idcard_front_img", "f.jpg", "idcard_back_img", "b.jpg"};
        for (int i = 0; i < kv.length; i += 2) {
            form.put(kv[i], kv[i + 1]);
        }
        // blockingFirst waits synchronously for the response, and status 200 is required before
        // the test goes on.
        assertEquals(200, api().submitInfo(form).blockingFirst().getStatus());
    }

    private static NetApi api() {
        return NetClient.getInstance(App.getInstance()).getNetApi2();
    }

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The row at position of a list, scrolled into view. */
    public static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        // The 50 ms let the scrolled-to row be laid out. Without it,
        // findViewHolderForAdapterPosition could return null and the next step would throw.
        idle(50);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    /**
     * A drag is one move 10 ms after the down and an up 10 ms later. Going from 600 to 10 pulls up
     * to load more, and going from 10 to 600 pulls down to refresh. The idle(10) first lets
     * pending layout finish.
     */
    private static void drag(View layout, float fromY, float toY) {
        idle(10);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, toY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    private static ActivityController<OnlineMarathonDetailActivity> detail(int matchId, int timeType) {
        Intent intent = new Intent(App.getInstance(), OnlineMarathonDetailActivity.class).putExtra("match_id", matchId).putExtra("timeType", timeType);
        ActivityController<OnlineMarathonDetailActivity> c = Robolectric.buildActivity(OnlineMarathonDetailActivity.class, intent).setup();
        // The detail loads after setup, so the test waits until an adapter is set and has at least
        // one row.
        TestSupport.idleUntil(() -> list(c.get()).getAdapter() != null && list(c.get()).getAdapter().getItemCount() > 0);
        return c;
    }

    /**
     * Lists the view type of every adapter position, so a whole row layout can be compared with
     * assertArrayEquals.
     */
    public static int[] types(RecyclerView rv) {
        int[] types = new int[rv.getAdapter().getItemCount()];
        for (int i = 0; i < types.length; i++) {
            types[i] = rv.getAdapter().getItemViewType(i);
        }
        return types;
    }

    /** The sign-up button of a goods row on the detail. */
    private static View signUp(RecyclerView detail, int goods) {
        // The goods form a nested list inside row 2 of the detail.
        RecyclerView rows = row(detail, 2).findViewById(R.id.recyclerView);
        return rows.findViewHolderForAdapterPosition(goods).itemView.findViewById(R.id.tv_sign_up);
    }

    private static void submit(Activity a, String toast) {
        idle(10);
        a.findViewById(R.id.tv_submit).performClick();
        // Waits until the latest toast matches, so each submit() checks for one specific message.
        TestSupport.idleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static View paySheet(Activity form) {
        idle(10);
        form.findViewById(R.id.tv_submit).performClick();
        // Waits until a BottomDialog is both latest and showing, then returns its decor view so
        // the sheet's buttons can be found.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static String started() {
        // Takes the next recorded start; it throws when nothing was started.
        return shadowOf(App.getInstance()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void raceListPagesRefreshesAndOpensDetail() {
        TestSupport.api();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Without a login, open() leads to the login screen. After TestSupport.login, the same
        // call starts the race list.
        OnlineMarathonActivity.open(home);
        assertEquals(LoginAndRegisterActivity.class.getName(), started());
        TestSupport.login("13800080001");
        OnlineMarathonActivity.open(home);
        ActivityController<OnlineMarathonActivity> c = Robolectric.buildActivity(OnlineMarathonActivity.class,
                shadowOf(App.getInstance()).getNextStartedActivity()).setup();
        RecyclerView rv = list(c.get());
        // The first page holds ten races.
        TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 10);
        View open = row(rv, 0);
        assertEquals("城市之光线上马拉松", text(open, R.id.tv_match_title));
        assertTrue(text(open, R.id.tv_sign_up_time).matches("报名时间:\\d{4}\\.\\d\\d\\.\\d\\d-\\d{4}\\.\\d\\d\\.\\d\\d"));
        assertTrue(text(open, R.id.tv_enter_num).matches("报名人数\\d+人"));
        assertEquals(View.VISIBLE, open.findViewById(R.id.tv_end_red).getVisibility());
        // each open card counts down to its own enrolment end (seed: 10 and 7 days ahead)
        idle(1000);
        assertEquals("赛事截止时间还剩 10天", text(row(rv, 0), R.id.tv_end_red));
        assertEquals("赛事截止时间还剩 7天", text(row(rv, 1), R.id.tv_end_red));
        TestSupport.idleUntil(() -> ((ImageView) row(rv, 0).findViewById(R.id.iv_thum)).getDrawable() != null);
        // Rows 2 and 3 show the blue label and the gray label instead of the red countdown.
        assertEquals(View.VISIBLE, row(rv, 2).findViewById(R.id.tv_end_blue).getVisibility());
        assertEquals("赛事即将开始", text(row(rv, 2), R.id.tv_end_blue));
        assertEquals(View.VISIBLE, row(rv, 3).findViewById(R.id.tv_end_gray).getVisibility());
        assertEquals("赛事已结束", text(row(rv, 3), R.id.tv_end_gray));

        // pulling up at the end loads page 2; pulling down refreshes from page 1
        View layout = c.get().findViewById(R.id.refreshLayout);
        // Scrolling to the last row first lets the upward drag reach the footer. Page 2 adds three
        // rows (10 becomes 13).
        rv.scrollToPosition(9);
        drag(layout, 600, 10);
        idle(600);
        TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 13);
        rv.scrollToPosition(0);
        // The downward drag refreshes from page one, so the count returns to ten.
        drag(layout, 10, 600);
        TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 10);
        // a refresh that fails ends, so the next pull refreshes again
        TestSupport.offline(true);
        drag(layout, 10, 600);
        TestSupport.toastIs("网络连接失败");
        TestSupport.offline(false);
        drag(layout, 10, 600);
        TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 10);

        // Row 2 opens the detail for match 3 with timeType 0, the race whose sign-up is not yet
        // open.
        row(rv, 2).performClick();
        Intent detail = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(OnlineMarathonDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("match_id", 0));
        assertEquals(0, detail.getIntExtra("timeType", -1));
        // The label is kept before the screen is destroyed. It is then blanked after one tick has
        // passed, and because it stays blank for 2 more seconds, nothing writes to it after
        // destroy.
        TextView label = row(rv, 0).findViewById(R.id.tv_end_red);
        c.destroy();
        // the countdown stops with the screen
        idle(1100);
        label.setText("");
        idle(2000);
        assertEquals("", label.getText().toString());
    }

    @Test
    public void detailShowsGoodsBeforeAndOrderCardAfterSignUp() {
        TestSupport.api();
        TestSupport.login("13800080002");
        ActivityController<OnlineMarathonDetailActivity> c = detail(1, 1);
        RecyclerView rv = list(c.get());
        // Before sign-up the rows have types 0, 1, 2 and 4: the image, the mode, the goods list
        // and the HTML row.
        assertArrayEquals(new int[]{0, 1, 2, 4}, types(rv));
        TestSupport.idleUntil(() -> ((ImageView) row(rv, 0).findViewById(R.id.image)).getDrawable() != null);
        assertEquals("参赛模式：线上赛", text(row(rv, 1), R.id.tv_match_mode));
        RecyclerView goods = row(rv, 2).findViewById(R.id.recyclerView);
        assertEquals(3, goods.getAdapter().getItemCount());
        // The first goods item is free and the second costs 59.00. The free one's sign-up button
        // has white text.
        assertEquals("免费", text(goods.getChildAt(0), R.id.tv_goods_prrice));
        assertEquals("￥59.00", text(goods.getChildAt(1), R.id.tv_goods_prrice));
        assertEquals(Color.WHITE, ((TextView) signUp(rv, 0)).getCurrentTextColor());
        // the HTML row: a WebView has no content height here, so it is bound off screen
        RecyclerView.ViewHolder html = rv.getAdapter().createViewHolder(rv, 4);
        // Binding position 3 into a holder made by hand fills the WebView without it needing a
        // height on screen.
        rv.getAdapter().bindViewHolder(html, 3);
        assertTrue(shadowOf((WebView) html.itemView.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("完赛奖品"));

        // sign-up not yet open: the button is dimmed and does nothing
        ActivityController<OnlineMarathonDetailActivity> soon = detail(3, 0);
        // For match 3 the button's text is not white, and a click records no started activity.
        TextView dimmed = (TextView) signUp(list(soon.get()), 0);
        assertTrue(dimmed.getCurrentTextColor() != Color.WHITE);
        dimmed.performClick();
        assertNull(shadowOf(App.getInstance()).getNextStartedActivity());
        soon.destroy();

        // signed up (free goods, paid at once): the payment event reloads into the order card
        fillForm("13800080002");
        // The order is placed directly through the API, and its serial number is kept to compare
        // with the order card.
        String sn = api().addOrder(1, 1, 1).blockingFirst().getData().getOrder_sn();
        // The payment event makes the open detail reload. Afterwards it has two rows, and the
        // second has type 5, the order card.
        EventBus.getDefault().post(new OrderPaySuccessEvent());
        TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 2 && rv.getAdapter().getItemViewType(1) == 5);
        View order = row(rv, 1);
        assertEquals(sn, text(order, R.id.tv_order_id));
        assertEquals("已支付", text(order, R.id.tv_pay_status));
        assertEquals("电子参赛证书", text(order, R.id.tv_name));
        assertEquals("全程马拉松 42.195公里", text(order, R.id.tv_distance));
        assertEquals("￥0.00", text(order, R.id.tv_all_price));
        assertEquals("开始比赛", text(order, R.id.tv_start_run));
        order.findViewById(R.id.tv_start_run).performClick();
        assertEquals(CountDownActivity.class.getName(), started());
        // Starting the run leaves a sticky StartRunEvent holding the match id as the string "1".
        assertEquals("1", EventBus.getDefault().getStickyEvent(StartRunEvent.class).getMatch_id());
        order.findViewById(R.id.r_detail).performClick();
        // r_detail opens HadSignDetailActivity, which is built from that intent and lays out rows
        // of types 0, 1 and 4.
        ActivityController<HadSignDetailActivity> h = Robolectric.buildActivity(HadSignDetailActivity.class,
                shadowOf(App.getInstance()).getNextStartedActivity()).setup();
        TestSupport.idleUntil(() -> list(h.get()).getAdapter() != null);
        assertArrayEquals(new int[]{0, 1, 4}, types(list(h.get())));
        h.destroy();
        c.destroy();
    }

    @Test
    public void signUpFormChecksInOrderThenOrders() {
        TestSupport.api();
        TestSupport.login("13800080003");
        ActivityController<OnlineMarathonDetailActivity> d = detail(1, 1);
        RecyclerView rv = list(d.get());
        // Goods item 1 is the priced entry, and its sign-up intent carries match_id 1.
        signUp(rv, 1).performClick();
        Intent intent = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("match_id", 0));
        ActivityController<FinishInfoActivity> c = Robolectric.buildActivity(FinishInfoActivity.class, intent).setup();
        FinishInfoActivity f = c.get();
        View v = f.getWindow().getDecorView();
        RecyclerView entries = list(f);
        // The form shows three entries. With a price of 59.00 and postage of 10.0, the total reads
        // 69.0.
        TestSupport.idleUntil(() -> entries.getAdapter().getItemCount() == 3);
        assertEquals("完赛奖牌", text(v, R.id.product_name));
        assertEquals("￥59.00", text(v, R.id.product_price));
        assertEquals("￥10.0", text(v, R.id.tv_postage));
        assertEquals("￥69.0", text(v, R.id.tv_all_price));
        TestSupport.idleUntil(() -> ((ImageView) f.findViewById(R.id.image)).getDrawable() != null);
        assertEquals(View.VISIBLE, f.findViewById(R.id.r_no_address).getVisibility());
        // Without personal information the first check fails. r_no_address then leaves a sticky
        // IfVerifyEvent set to true and opens PersonalListActivity.
        submit(f, "请完善参赛信息");
        f.findViewById(R.id.r_no_address).performClick();
        assertTrue(EventBus.getDefault().getStickyEvent(IfVerifyEvent.class).isIfVerify());
        assertEquals(PersonalListActivity.class.getName(), started());

        // the information filled in there: the address shows
        fillForm("13800080003");
        // This event makes the form reload the filled information, so the address block replaces
        // the no-address row.
        EventBus.getDefault().post(new SubmitInfoSuccessEvent());
        TestSupport.idleUntil(() -> f.findViewById(R.id.l_had_address).getVisibility() == View.VISIBLE);
        assertEquals("北京市北京市东城区长安街1号", text(v, R.id.tv_address));
        // The checks fire one at a time in this order: the disclaimer has to be agreed, then the
        // face verification done, each failed submit naming the next missing step.
        submit(f, "请阅读免责条款");
        f.findViewById(R.id.r_check).performClick();
        submit(f, "请进行人脸验证");
        EventBus.getDefault().post(new HadVerify());
        // The third entry is picked before paying. Opening the sheet is enough for the backend's
        // match order to carry that entry's name.
        entries.getChildAt(2).performClick();
        paySheet(f);
        assertTrue(api().getMatchDetail(1).blockingFirst().getData().getMatch_order().getEntries_name().startsWith("欢乐跑"));
        c.destroy();

        // free goods are paid at once: the form closes and the detail reloads into the order card
        signUp(rv, 0).performClick();
        ActivityController<FinishInfoActivity> free = Robolectric.buildActivity(FinishInfoActivity.class,
                shadowOf(App.getInstance()).getNextStartedActivity()).setup();
        // The address shows right away because this user's information was filled earlier.
        TestSupport.idleUntil(() -> free.get().findViewById(R.id.l_had_address).getVisibility() == View.VISIBLE);
        free.get().findViewById(R.id.r_check).performClick();
        EventBus.getDefault().post(new HadVerify());
        submit(free.get(), "支付成功");
        assertTrue(free.get().isFinishing());
        TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("已支付", text(row(rv, 1), R.id.tv_pay_status));
        free.destroy();
        d.destroy();
    }

    /** A new user's sign-up form for a priced entry, agreed and verified, ready to pay. */
    private static ActivityController<FinishInfoActivity> readyToPay(String mobile) {
        TestSupport.api();
        TestSupport.login(mobile);
        fillForm(mobile);
        // The delivery event is posted sticky before the form is built. It carries the second
        // goods item of match 2.
        EventBus.getDefault().postSticky(new ProductsDeliveryEvent(api().getMatchGoods(2).blockingFirst().getData().get(1)));
        Intent intent = new Intent(App.getInstance(), FinishInfoActivity.class).putExtra("match_id", 2);
        ActivityController<FinishInfoActivity> c = Robolectric.buildActivity(FinishInfoActivity.class, intent).setup();
        FinishInfoActivity f = c.get();
        // The test waits for both the address block and the entries before agreeing to the terms
        // and posting HadVerify, which clears the form's checks.
        TestSupport.idleUntil(() -> f.findViewById(R.id.l_had_address).getVisibility() == View.VISIBLE && list(f).getAdapter().getItemCount() > 0);
        f.findViewById(R.id.r_check).performClick();
        EventBus.getDefault().post(new HadVerify());
        return c;
    }

    /** Pays through the sheet's 微信支付, up to the request handed to WeChat. */
    private static View payByWeChat(Activity form) {
        View sheet = paySheet(form);
        // r_wecaht selects WeChat before tv_pay. The sticky OrderTypeEvent then shows that the
        // request was handed over.
        sheet.findViewById(R.id.r_wecaht).performClick();
        sheet.findViewById(R.id.tv_pay).performClick();
        TestSupport.idleUntil(() -> EventBus.getDefault().getStickyEvent(OrderTypeEvent.class) != null);
        return sheet;
    }

    @Test
    public void paySheetAlipayUnpaidWechatWithoutAppAndPaid() {
        ActivityController<FinishInfoActivity> c = readyToPay("13800080004");
        FinishInfoActivity f = c.get();

        // The default method is paid with paid still false, so the real payV2 answers and the
        // payment-failed toast appears.
        paySheet(f).findViewById(R.id.tv_pay).performClick();
        TestSupport.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        // WeChat stays selected and the form stays open, because no payment result has come back.
        assertEquals(View.VISIBLE, payByWeChat(f).findViewById(R.id.iv_wechat_gou).getVisibility());
        assertFalse(f.isFinishing());

        // With paid set, the shadowed Alipay call reports success, so the form shows the paid
        // toast and finishes.
        paid = true;
        View sheet = paySheet(f);
        sheet.findViewById(R.id.r_ali).performClick();
        sheet.findViewById(R.id.tv_pay).performClick();
        TestSupport.idleUntil(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(f.isFinishing());
        c.destroy();
    }

    /** WeChat's answer to a payment, through WXPayEntryActivity: cancelled keeps the form, paid closes it. */
    @Test
    public void weChatPayResultClosesTheFormOnlyWhenPaid() {
        ActivityController<FinishInfoActivity> c = readyToPay("13800080007");
        FinishInfoActivity f = c.get();
        payByWeChat(f);
        PayResp resp = new PayResp();
        // A cancelled response makes WXPayEntryActivity finish itself, show the failure toast and
        // remove the sticky OrderTypeEvent, leaving the form open.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, TestSupport.fromWeChat(WXPayEntryActivity.class, resp)).setup().get().isFinishing());
        TestSupport.toastIs("支付失败");
        assertNull(EventBus.getDefault().getStickyEvent(OrderTypeEvent.class));
        assertFalse(f.isFinishing());

        payByWeChat(f);
        // ERR_OK closes the form with the paid toast and also clears the sticky OrderTypeEvent.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Robolectric.buildActivity(WXPayEntryActivity.class, TestSupport.fromWeChat(WXPayEntryActivity.class, resp)).setup();
        TestSupport.idleUntil(f::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertNull(EventBus.getDefault().getStickyEvent(OrderTypeEvent.class));
        c.destroy();
    }
}
