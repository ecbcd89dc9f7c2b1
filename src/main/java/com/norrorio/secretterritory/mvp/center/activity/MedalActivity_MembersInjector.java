/*
 * Gives MedalActivity its presenter by taking one from the stored provider each time injectMembers
 * runs and passing it to BaseActivity's static injector. No presenter is created when the injector
 * is built, only when an activity is injected.
 */
package com.norrorio.secretterritory.mvp.center.activity;

import com.norrorio.secretterritory.base.BaseActivity_MembersInjector;
import com.norrorio.secretterritory.mvp.center.presenter.MedalActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MedalActivity_MembersInjector implements MembersInjector<MedalActivity> {
  private final Provider<MedalActivityPresenter> mPresenterProvider;

  public MedalActivity_MembersInjector(Provider<MedalActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MedalActivity> create(
      Provider<MedalActivityPresenter> mPresenterProvider) {
    return new MedalActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MedalActivity instance) {
    // Delegates the assignment because the presenter field is declared in BaseActivity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
