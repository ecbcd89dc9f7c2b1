/*
 * Supplies SettingActivity's presenter: create wraps a provider, and injectMembers takes a
 * presenter from it on each call and hands it to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.norrorio.secretterritory.mvp.center.activity;

import com.norrorio.secretterritory.base.BaseActivity_MembersInjector;
import com.norrorio.secretterritory.mvp.center.presenter.SettingActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector
    implements MembersInjector<SettingActivity> {
  private final Provider<SettingActivityPresenter> mPresenterProvider;

  public SettingActivity_MembersInjector(Provider<SettingActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<SettingActivityPresenter> mPresenterProvider) {
    return new SettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // Calls get on each injection; whether that yields a new presenter depends on the provider's
    // scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
