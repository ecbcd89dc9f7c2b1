/*
 * Injects the order-info screen's presenter with Dagger, taking a presenter from the provider when
 * injection runs.
 */
package com.norrorio.secretterritory.mvp.main.online.activity;

import com.norrorio.secretterritory.base.BaseActivity_MembersInjector;
import com.norrorio.secretterritory.mvp.main.online.presenter.FinishInfoActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinishInfoActivity_MembersInjector implements MembersInjector<FinishInfoActivity> {
    private final Provider<FinishInfoActivityPresenter> mPresenterProvider;

    public FinishInfoActivity_MembersInjector(
            Provider<FinishInfoActivityPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<FinishInfoActivity> create(
            Provider<FinishInfoActivityPresenter> mPresenterProvider) {
        return new FinishInfoActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(FinishInfoActivity instance) {
        // A presenter is requested from the provider on each injectMembers call and passed to
        // BaseActivity_MembersInjector.injectMPresenter for this activity.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
