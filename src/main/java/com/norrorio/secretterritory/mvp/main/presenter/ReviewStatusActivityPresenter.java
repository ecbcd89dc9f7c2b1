/*
 * Binds the ReviewStatusActivityContract types to RxPresenter with no behavior of its own; the
 * empty @Inject constructor lets Dagger create it.
 */
package com.norrorio.secretterritory.mvp.main.presenter;

import com.norrorio.secretterritory.base.RxPresenter;
import com.norrorio.secretterritory.mvp.main.contract.ReviewStatusActivityContract;

import javax.inject.Inject;

public class ReviewStatusActivityPresenter extends RxPresenter<ReviewStatusActivityContract.View> implements ReviewStatusActivityContract.Presenter {


    @Inject
    public ReviewStatusActivityPresenter() {
    }
}
