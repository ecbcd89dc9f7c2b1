/*
 * Presenter for the KeFu screen that adds nothing beyond RxPresenter and an injectable no-argument
 * constructor.
 */
package com.norrorio.secretterritory.mvp.center.presenter;

import com.norrorio.secretterritory.base.RxPresenter;
import com.norrorio.secretterritory.mvp.center.contract.KeFuActivityContract;

import javax.inject.Inject;

public class KeFuActivityPresenter extends RxPresenter<KeFuActivityContract.View> implements KeFuActivityContract.Presenter {

    @Inject
    public KeFuActivityPresenter() {
    }
}
