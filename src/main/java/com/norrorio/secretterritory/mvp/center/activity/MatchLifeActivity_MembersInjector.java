/*
 * Supplies MatchLifeActivity with its presenter. Each injectMembers call takes one instance from
 * the provider and stores it through the base activity's static injector. Whether that instance is
 * shared or new depends on how the provider is scoped.
 */
package com.norrorio.secretterritory.mvp.center.activity;

import com.norrorio.secretterritory.base.BaseActivity_MembersInjector;
import com.norrorio.secretterritory.mvp.center.presenter.MatchLifeActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchLifeActivity_MembersInjector implements MembersInjector<MatchLifeActivity> {
  private final Provider<MatchLifeActivityPresenter> mPresenterProvider;

  public MatchLifeActivity_MembersInjector(Provider<MatchLifeActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MatchLifeActivity> create(
      Provider<MatchLifeActivityPresenter> mPresenterProvider) {
    return new MatchLifeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MatchLifeActivity instance) {
    // The provider is queried here, at injection time, not when the injector is created.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
