/*
 * Receives the result of a WeChat payment. The SDK dispatches the launching intent to onResp,
 * which pairs a pay response with the order type left as a sticky event. On success it posts
 * OrderPaySuccessEvent and shows a toast, and the activity then closes itself. App.api must
 * already be set when the activity is created, because handleIntent is called on it right away.
 */
package com.norrorio.secretterritory.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.norrorio.secretterritory.app.App;
import com.norrorio.secretterritory.event.OrderPaySuccessEvent;
import com.norrorio.secretterritory.event.OrderTypeEvent;
import com.norrorio.secretterritory.utils.ToastUitl;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = App.api;
        // Hands the launching intent to the SDK, which calls onReq or onResp on this activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * 微信支付后回调
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The order type was posted sticky just before the payment was sent.
            OrderTypeEvent orderType = EventBus.getDefault().removeStickyEvent(OrderTypeEvent.class);
            // Removing the sticky event consumes it, so a later response cannot reuse it. Only
            // order type 1 counts as success: an ERR_OK response with no sticky order type, or
            // with another type, still shows the failure toast.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK && orderType != null && orderType.getType() == 1) {
                EventBus.getDefault().post(new OrderPaySuccessEvent());
                ToastUitl.showShort("支付成功");
            } else {
                ToastUitl.showShort("支付失败");
            }
        }
        // Finishes for every response, including non-pay ones, so this screen never stays open.
        finish();
    }
}
