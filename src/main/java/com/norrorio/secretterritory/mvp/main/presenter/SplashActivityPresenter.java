/*
 * Moves the splash view on to the main screen: goMain calls MainActivity.openFinishSource with the
 * presenter's context, and the empty @Inject constructor lets Dagger create it.
 */
package com.norrorio.secretterritory.mvp.main.presenter;

import com.norrorio.secretterritory.base.RxPresenter;
import com.norrorio.secretterritory.mvp.main.activity.MainActivity;
import com.norrorio.secretterritory.mvp.main.contract.SplashActivityContract;

import javax.inject.Inject;

public class SplashActivityPresenter extends RxPresenter<SplashActivityContract.View> implements SplashActivityContract.Presenter {


    @Inject
    public SplashActivityPresenter() {
    }


    public void goMain(){
        MainActivity.openFinishSource(mContext);
    }

}
