/*
 * Checks the phone number typed into the view and, if it passes, asks the network API for a
 * validation code and then opens the verification screen. sendCode first rejects an empty number,
 * then a badly formed one; each failure shows a toast and puts focus back on the view's phone
 * field. A valid number goes to getValidateCode through two composed transformers, and the
 * inherited mView and mContext are used throughout. A 200 response shows a success toast and opens
 * the verification screen one second later.
 */
package com.norrorio.secretterritory.mvp.user.presenter;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.norrorio.secretterritory.base.BaseResponse;
import com.norrorio.secretterritory.base.RxPresenter;
import com.norrorio.secretterritory.helper.MyObserver;
import com.norrorio.secretterritory.helper.RxUtil;
import com.norrorio.secretterritory.mvp.user.activity.VerifyActivity;
import com.norrorio.secretterritory.mvp.user.contract.LoginAndRegisterActivityContract;
import com.norrorio.secretterritory.network.NetClient;
import com.norrorio.secretterritory.utils.PhoneFormatCheckUtils;
import com.norrorio.secretterritory.utils.ToastUitl;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Description:去注册
 */
public class LoginAndRegisterActivityPresenter extends RxPresenter<LoginAndRegisterActivityContract.View> implements LoginAndRegisterActivityContract.Presenter {

    @Inject
    public LoginAndRegisterActivityPresenter() {
    }

    @Override
    public void sendCode(String phone) {
        // An empty number stops here before the format check, so no request is sent.
        if (TextUtils.isEmpty(phone)) {
            ToastUitl.showShort("请输入手机号码");
            mView.getEtPhone().requestFocus();
        } else {
            if (!PhoneFormatCheckUtils.matchesPhoneNumber(phone)) {
                ToastUitl.showShort("请输入正确的手机号码");
                mView.getEtPhone().requestFocus();
            } else {


                // The call passes 1 as the first argument and the phone string unchanged as the
                // second.
                NetClient.getInstance(mContext)
                        .getNetApi()
                        .getValidateCode(1, phone)
                        .compose(RxUtil.bTSchedulers())
                        .compose(RxUtil.dialogSchedulers(mView, null))
                        .subscribe(new MyObserver<BaseResponse>(mContext) {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(BaseResponse response) {
                                // Only status 200 leads to the toast and navigation; any other
                                // status does nothing in this method.
                                if (response.getStatus() == 200) {
                                    ToastUitl.showShort("发送成功");
                                    // The screen opens 1000 ms after the success toast is shown.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // mContext is cast to Activity, so this presenter must
                                            // be given an Activity context or the cast fails.
                                            VerifyActivity.StartActivity((Activity) mContext, phone);
                                        }
                                    }, 1000);
                                }
                            }
                        });

            }
        }
    }

}
