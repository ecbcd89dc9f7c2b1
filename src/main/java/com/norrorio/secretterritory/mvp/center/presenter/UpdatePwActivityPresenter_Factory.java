/*
 * Dagger factory for UpdatePwActivityPresenter. create() always returns the single shared
 * INSTANCE, and get(), provideInstance() and newUpdatePwActivityPresenter() each build a fresh
 * presenter with its no-argument constructor.
 */
package com.norrorio.secretterritory.mvp.center.presenter;

import dagger.internal.Factory;

public final class UpdatePwActivityPresenter_Factory implements Factory<UpdatePwActivityPresenter> {
  private static final UpdatePwActivityPresenter_Factory INSTANCE =
      new UpdatePwActivityPresenter_Factory();

  @Override
  public UpdatePwActivityPresenter get() {
    return provideInstance();
  }

  public static UpdatePwActivityPresenter provideInstance() {
    return new UpdatePwActivityPresenter();
  }

  public static UpdatePwActivityPresenter_Factory create() {
    return INSTANCE;
  }

  public static UpdatePwActivityPresenter newUpdatePwActivityPresenter() {
    return new UpdatePwActivityPresenter();
  }
}
