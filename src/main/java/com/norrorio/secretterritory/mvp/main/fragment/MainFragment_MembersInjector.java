/*
 * Injects a MainFragment by taking a presenter from the provider and passing it, with the
 * fragment, to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.norrorio.secretterritory.mvp.main.fragment;

import com.norrorio.secretterritory.base.BaseFragment_MembersInjector;
import com.norrorio.secretterritory.mvp.main.presenter.MainFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
    private final Provider<MainFragmentPresenter> mPresenterProvider;

    public MainFragment_MembersInjector(Provider<MainFragmentPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MainFragment> create(Provider<MainFragmentPresenter> mPresenterProvider) {
        return new MainFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MainFragment instance) {
        // get is called on every injection, so whether two fragments share a presenter depends on
        // the provider's scope.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
