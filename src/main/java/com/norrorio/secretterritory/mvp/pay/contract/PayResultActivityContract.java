/*
 * Pairs an empty payment-result view interface with a presenter interface bound to that view type.
 */
package com.norrorio.secretterritory.mvp.pay.contract;

import com.norrorio.secretterritory.base.IBasePresenter;
import com.norrorio.secretterritory.base.IBaseView;

public class PayResultActivityContract {
    public interface View extends IBaseView {

    }

    public interface Presenter extends IBasePresenter<PayResultActivityContract.View> {

    }
}
