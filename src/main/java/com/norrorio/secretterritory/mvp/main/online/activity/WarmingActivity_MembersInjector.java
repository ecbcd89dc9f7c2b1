/*
 * Puts the presenter into a WarmingActivity for Dagger: create wraps a presenter Provider, and
 * each injectMembers call takes one instance from it. That instance is stored into the activity's
 * mPresenter through the base activity's injector.
 */
package com.norrorio.secretterritory.mvp.main.online.activity;

import com.norrorio.secretterritory.base.BaseActivity_MembersInjector;
import com.norrorio.secretterritory.mvp.main.online.presenter.WarmingActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WarmingActivity_MembersInjector implements MembersInjector<WarmingActivity> {
  private final Provider<WarmingActivityPresenter> mPresenterProvider;

  public WarmingActivity_MembersInjector(Provider<WarmingActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WarmingActivity> create(
      Provider<WarmingActivityPresenter> mPresenterProvider) {
    return new WarmingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WarmingActivity instance) {
      // Whether each call gets a fresh presenter depends on how the provider is bound.
      BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
