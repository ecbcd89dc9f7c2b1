/*
 * Presenter for the payment-result screen with no behavior of its own; the @Inject constructor
 * lets injection build it, and the rest comes from RxPresenter.
 */
package com.norrorio.secretterritory.mvp.pay.presenter;

import com.norrorio.secretterritory.base.RxPresenter;
import com.norrorio.secretterritory.mvp.pay.contract.PayResultActivityContract;

import javax.inject.Inject;

public class PayResultActivityPresenter extends RxPresenter<PayResultActivityContract.View> implements PayResultActivityContract.Presenter {

    @Inject
    public PayResultActivityPresenter() {
        super();
    }

}
