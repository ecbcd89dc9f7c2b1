/*
 * Injects the countdown screen's presenter with Dagger, taking a presenter from the provider when
 * injection runs.
 */
package com.norrorio.secretterritory.mvp.main.online.activity;

import com.norrorio.secretterritory.base.BaseActivity_MembersInjector;
import com.norrorio.secretterritory.mvp.main.online.presenter.CountDownActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountDownActivity_MembersInjector implements MembersInjector<CountDownActivity> {
    private final Provider<CountDownActivityPresenter> mPresenterProvider;

    public CountDownActivity_MembersInjector(Provider<CountDownActivityPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CountDownActivity> create(Provider<CountDownActivityPresenter> mPresenterProvider) {
        return new CountDownActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CountDownActivity instance) {
        // A presenter is requested from the provider on every injectMembers call and passed to
        // BaseActivity_MembersInjector.injectMPresenter for this activity.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
