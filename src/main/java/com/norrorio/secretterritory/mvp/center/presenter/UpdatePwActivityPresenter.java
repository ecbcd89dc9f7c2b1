/*
 * Presenter for the password update screen with no members of its own; all of its behaviour comes
 * from RxPresenter.
 */
package com.norrorio.secretterritory.mvp.center.presenter;

import com.norrorio.secretterritory.base.RxPresenter;
import com.norrorio.secretterritory.mvp.center.contract.UpdatePwActivityContract;

import javax.inject.Inject;

public class UpdatePwActivityPresenter extends RxPresenter<UpdatePwActivityContract.View> implements UpdatePwActivityContract.Presenter {

    @Inject
    public UpdatePwActivityPresenter() {

    }
}
