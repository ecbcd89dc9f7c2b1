/*
 * Receives WeChat SDK callbacks through the shared App.api and turns a successful auth code into
 * an app login. The login response supplies the user id and token. getUserInfo is called only
 * after those are stored. It then stores the profile fields, posts UpdateInfoEvent and LoginEvent,
 * and finishes. Network callbacks reach the UI only through handler messages: 1 shows the loading
 * dialog, 0 toasts msg.obj, and 2 dismisses the dialog.
 */
package com.norrorio.secretterritory.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.android.tu.loadingdialog.LoadingDialog;
import com.norrorio.secretterritory.app.App;
import com.norrorio.secretterritory.base.BaseResponse;
import com.norrorio.secretterritory.event.LoginEvent;
import com.norrorio.secretterritory.event.UpdateInfoEvent;
import com.norrorio.secretterritory.helper.MyObserver;
import com.norrorio.secretterritory.helper.RxUtil;
import com.norrorio.secretterritory.manager.UserManager;
import com.norrorio.secretterritory.mvp.model.user.LoginInfo;
import com.norrorio.secretterritory.mvp.model.user.UserInfo;
import com.norrorio.secretterritory.network.NetClient;
import com.norrorio.secretterritory.utils.LogUtil;
import com.norrorio.secretterritory.utils.ToastUitl;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Taken from App.api in onCreate, which must already be set before this activity starts.
     */
    private IWXAPI api;

    /**
     * Rebuilt on every showProgressDialog call, although only the first build creates a dialog.
     */
    LoadingDialog.Builder builder;
    public LoadingDialog dialog;


    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so these
     * messages run on the main thread.
     */
    Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    showProgressDialog("");
                    break;
                case 0:
                    // Code 0 requires obj to be set, since toString is called on it.
                    ToastUitl.showShort(msg.obj.toString());
                    break;
                case 2:
                    dimissProgressDialog();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = App.api;
        // Dispatches the launching intent to onReq or onResp on this object.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * 微信认证后回调
     */
    @Override
    public void onResp(BaseResp resp) {
        Log.d("devtag--->",resp.errCode+"---->"+resp.errStr);
        // Result codes other than the three below, and an empty code, close this activity too.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                LogUtil.d("devtag--->用户拒绝授权");
                // No further handling is needed, so the activity is simply closed.
                onBackPressed();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                LogUtil.d("devtag--->用户取消");
                onBackPressed();
                break;
            case BaseResp.ErrCode.ERR_OK:
                switch (resp.getType()) {
                    case ConstantsAPI.COMMAND_SENDAUTH:
                        String code = ((SendAuth.Resp) resp).code;
                        LogUtil.d("devtag--->成功---微信返回的code--->"+code);
                        // An empty code skips the server login and closes this activity.
                        if (!TextUtils.isEmpty(code)) {
                            wxLogin(code);    //登录
                        } else {
                            onBackPressed();
                        }
                        break;
                    // A share result needs no server call and just closes the activity.
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                        onBackPressed();
                        break;
                }
                break;
            default:
                onBackPressed();
                break;
        }
    }

    public void wxLogin(String code){
        // Shows the dialog before the request. Every later outcome sends 2 to dismiss it.
        handler.sendEmptyMessage(1);
        NetClient.getInstance(this).getNetApi().appLogin(2,code,null,null).compose(RxUtil.rxSchedulers())
                .subscribe(new MyObserver<BaseResponse<LoginInfo>>(this) {
                    // Overridden with an empty body and no super call, so the Disposable is not
                    // stored here.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<LoginInfo> baseResponse) {
                        // Only status 200 counts as success. Any other status dismisses the dialog
                        // and toasts the server message, leaving the activity open.
                        if (baseResponse.getStatus() == 200){
                            UserManager.getInstance().setUserId(baseResponse.getData().getUsers_id());
                            UserManager.getInstance().setUserToken(baseResponse.getData().getToken());
                            // The dialog stays up across the second request and is dismissed by
                            // getUserInfo.
                            getUserInfo();
                        } else {
                            handler.sendEmptyMessage(2);
                            Message message = new Message();
                            message.what = 0;
                            message.obj = baseResponse.getMsg();
                            handler.sendMessage(message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Keeps MyObserver's own error handling, then sends 2 so the dialog does
                        // not stay on screen.
                        super.onError(e);
                        handler.sendEmptyMessage(2);
                    }
                });
    }

    public void getUserInfo(){
        NetClient.getInstance(this).getNetApi2().getUserInfo()
                .compose(RxUtil.rxSchedulers())
                .subscribe(new MyObserver<BaseResponse<UserInfo>>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<UserInfo> baseResponse) {
                        if (baseResponse.getStatus() == 200){
                            // Posted before the profile fields below are stored.
                            EventBus.getDefault().post(new UpdateInfoEvent());
                            Message message = new Message();
                            message.what = 0;
                            message.obj ="登录成功";
                            handler.sendMessage(message);
                            UserManager.getInstance().setAvatar(baseResponse.getData().getHead_pic());
                            UserManager.getInstance().setMobile(baseResponse.getData().getMobile());
                            UserManager.getInstance().setNickname(baseResponse.getData().getNickname());
                            UserManager.getInstance().setSex(baseResponse.getData().getSex());
                            handler.sendEmptyMessage(2);
                            // Posted after all profile fields are stored; the activity then
                            // closes.
                            EventBus.getDefault().post(new LoginEvent());
                            finish();
                        } else {
                            // On failure the activity stays open with only a toast.
                            handler.sendEmptyMessage(2);
                            Message message = new Message();
                            message.what = 0;
                            message.obj =baseResponse.getMsg();
                            handler.sendMessage(message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dismisses the dialog after MyObserver handles the error. The activity is
                        // not finished.
                        super.onError(e);
                        handler.sendEmptyMessage(2);
                    }
                });
    }

    /**
     * Synchronized on the activity. An empty message becomes the default text, but once the dialog
     * exists, later calls only reshow it, so a new message never replaces the first one.
     */
    public synchronized void showProgressDialog(String messege) {
        if(TextUtils.isEmpty(messege)){
            messege="加载中...";
        }
        builder = new LoadingDialog.Builder(this)
                .setMessage(messege)
                .setCancelable(false);
        if(dialog==null){
            dialog = builder.create();
            dialog.show();
        }else{
            dialog.show();
        }
    }

    public synchronized void dimissProgressDialog() {
        // The null check covers a dismiss message that arrives before any dialog was shown.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
