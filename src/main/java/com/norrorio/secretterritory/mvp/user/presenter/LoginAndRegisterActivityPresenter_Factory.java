/*
 * A Dagger factory that builds the presenter through its no-argument constructor. create() returns
 * one shared factory instance, while get(), provideInstance() and
 * newLoginAndRegisterActivityPresenter() each build a new presenter on every call.
 */
package com.norrorio.secretterritory.mvp.user.presenter;

import dagger.internal.Factory;

public final class LoginAndRegisterActivityPresenter_Factory
    implements Factory<LoginAndRegisterActivityPresenter> {
  private static final LoginAndRegisterActivityPresenter_Factory INSTANCE =
      new LoginAndRegisterActivityPresenter_Factory();

  /**
   * get() delegates to provideInstance(), so each injection receives a fresh presenter.
   */
  @Override
  public LoginAndRegisterActivityPresenter get() {
    return provideInstance();
  }

  public static LoginAndRegisterActivityPresenter provideInstance() {
    return new LoginAndRegisterActivityPresenter();
  }

  public static LoginAndRegisterActivityPresenter_Factory create() {
    return INSTANCE;
  }

  public static LoginAndRegisterActivityPresenter newLoginAndRegisterActivityPresenter() {
    return new LoginAndRegisterActivityPresenter();
  }
}
