/*
 * Fetches personal info through the second API client and acts on the response status. Status 200
 * stores the avatar and nickname in UserManager and passes the whole response to the view. Status
 * 100 shows the message, logs out through UserManager and opens the login screen. Any other status
 * only shows the message.
 */
package com.norrorio.secretterritory.mvp.main.presenter;

import com.norrorio.secretterritory.base.BaseResponse;
import com.norrorio.secretterritory.base.RxPresenter;
import com.norrorio.secretterritory.helper.MyObserver;
import com.norrorio.secretterritory.helper.RxUtil;
import com.norrorio.secretterritory.manager.UserManager;
import com.norrorio.secretterritory.mvp.main.contract.PersonFragmentContract;
import com.norrorio.secretterritory.mvp.model.center.PersonalInfo;
import com.norrorio.secretterritory.mvp.user.activity.LoginAndRegisterActivity;
import com.norrorio.secretterritory.network.NetClient;
import com.norrorio.secretterritory.utils.ToastUitl;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class PersonFragmentPresenter extends RxPresenter<PersonFragmentContract.View> implements PersonFragmentContract.Presenter {
    @Inject
    public PersonFragmentPresenter() {

    }

    /**
     * Uses plain rxSchedulers with no progress dialog, and the callback does not pass its
     * subscription to the base presenter.
     */
    public void getData(){
        NetClient.getInstance(mContext).getNetApi2().getPersonalInfo()
                .compose(RxUtil.rxSchedulers())
                .subscribe(new MyObserver<BaseResponse<PersonalInfo>>(mContext) {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<PersonalInfo> baseResponse) {
                        if (baseResponse.getStatus()==200){
                            // UserManager is updated before updateUi runs, so the cached avatar
                            // and nickname already hold the new values when the view redraws.
                            UserManager.getInstance().setAvatar(baseResponse.getData().getHead_pic());
                            UserManager.getInstance().setNickname(baseResponse.getData().getNickname());

                            mView.updateUi(baseResponse);
                        } else if (baseResponse.getStatus()==100){
                            ToastUitl.showShort(baseResponse.getMsg());
                            // Logs out before opening the login screen, so the stored user state
                            // is cleared by the time that screen starts.
                            UserManager.getInstance().LoginOut();
                            LoginAndRegisterActivity.open(mContext);
                        } else {
                            ToastUitl.showShort(baseResponse.getMsg());
                        }

                    }
                });
    }
}
