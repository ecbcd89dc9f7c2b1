/*
 * Sends a logout request for the settings screen and reacts to the status code the server returns.
 * The request goes through RxUtil's scheduler transformer and then a dialog transformer tied to
 * mView. A MyObserver built from mContext handles the reply. mContext must be an Activity, because
 * both the 200 and 100 branches cast it in order to finish the screen. Local login state is
 * cleared through UserManager only on status 200 or 100; any other status just shows the server
 * message.
 */
package com.norrorio.secretterritory.mvp.center.presenter;

import android.app.Activity;

import com.norrorio.secretterritory.base.BaseResponse;
import com.norrorio.secretterritory.base.RxPresenter;
import com.norrorio.secretterritory.helper.MyObserver;
import com.norrorio.secretterritory.helper.RxUtil;
import com.norrorio.secretterritory.manager.UserManager;
import com.norrorio.secretterritory.mvp.center.contract.SettingActivityContract;
import com.norrorio.secretterritory.mvp.user.activity.LoginAndRegisterActivity;
import com.norrorio.secretterritory.network.NetClient;
import com.norrorio.secretterritory.utils.ToastUitl;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class SettingActivityPresenter extends RxPresenter<SettingActivityContract.View> implements SettingActivityContract.Presenter {

    @Inject
    public SettingActivityPresenter() {

    }

    /**
     * 退出
     */
    public void logout() {
        NetClient.getInstance(mContext).getNetApi2()
                .logout()
                .compose(RxUtil.<BaseResponse>bTSchedulers())
                .compose(RxUtil.dialogSchedulers(mView, null))
                .subscribe(new MyObserver<BaseResponse>(mContext) {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Status 200 means the logout succeeded: local user data is cleared, a
                        // toast confirms it and the settings screen is closed.
                        if (baseResponse.getStatus() == 200) {
                            UserManager.getInstance().LoginOut();
                            ToastUitl.showShort("退出成功");
                            ((Activity) mContext).finish();
                        } else if (baseResponse.getStatus() == 100) {
                            // Status 100 shows the server's message, clears the local user and
                            // opens the login/register screen before finishing the current one.
                            ToastUitl.showShort(baseResponse.getMsg());
                            UserManager.getInstance().LoginOut();
                            LoginAndRegisterActivity.open(mContext);
                            ((Activity) mContext).finish();
                        } else {
                            // Any other status leaves local login state as it is and only shows
                            // the server's message.
                            ToastUitl.showShort(baseResponse.getMsg());
                        }
                    }
                });
    }
}
