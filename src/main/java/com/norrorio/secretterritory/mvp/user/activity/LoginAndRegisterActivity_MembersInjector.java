/*
 * Sets the presenter of a LoginAndRegisterActivity. The constructor, or the static create
 * shorthand, stores a presenter provider. Every injectMembers call asks that provider for a
 * presenter and hands it, with the activity, to BaseActivity_MembersInjector.injectMPresenter.
 * Whether repeated calls share one presenter depends on the provider passed in.
 */
package com.norrorio.secretterritory.mvp.user.activity;

import com.norrorio.secretterritory.base.BaseActivity_MembersInjector;
import com.norrorio.secretterritory.mvp.user.presenter.LoginAndRegisterActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginAndRegisterActivity_MembersInjector implements MembersInjector<LoginAndRegisterActivity>{
  private final Provider<LoginAndRegisterActivityPresenter> mPresenterProvider;

  public LoginAndRegisterActivity_MembersInjector(
      Provider<LoginAndRegisterActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginAndRegisterActivity> create(
      Provider<LoginAndRegisterActivityPresenter> mPresenterProvider) {
    return new LoginAndRegisterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginAndRegisterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
