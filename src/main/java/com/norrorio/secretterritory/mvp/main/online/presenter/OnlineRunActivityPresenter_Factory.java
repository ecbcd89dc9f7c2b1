/*
 * Dagger factory for OnlineRunActivityPresenter. It holds no state, so create() hands out one
 * shared instance, while get, provideInstance and newOnlineRunActivityPresenter each build a new
 * presenter through the empty constructor.
 */
package com.norrorio.secretterritory.mvp.main.online.presenter;

import dagger.internal.Factory;

public final class OnlineRunActivityPresenter_Factory implements Factory<OnlineRunActivityPresenter> {
  private static final OnlineRunActivityPresenter_Factory INSTANCE = new OnlineRunActivityPresenter_Factory();

  @Override
  public OnlineRunActivityPresenter get() {
    return provideInstance();
  }

  public static OnlineRunActivityPresenter provideInstance() {
    return new OnlineRunActivityPresenter();
  }

  public static OnlineRunActivityPresenter_Factory create() {
    return INSTANCE;
  }

  public static OnlineRunActivityPresenter newOnlineRunActivityPresenter() {
    return new OnlineRunActivityPresenter();
  }
}
