/*
 * Dagger factory for OnlineRunMapActivityPresenter. It holds no state, so create() returns one
 * shared instance, and get, provideInstance and newOnlineRunMapActivityPresenter each build a new
 * presenter with the no-argument constructor.
 */
package com.norrorio.secretterritory.mvp.main.online.presenter;

import dagger.internal.Factory;

public final class OnlineRunMapActivityPresenter_Factory implements Factory<OnlineRunMapActivityPresenter> {
  private static final OnlineRunMapActivityPresenter_Factory INSTANCE = new OnlineRunMapActivityPresenter_Factory();

  @Override
  public OnlineRunMapActivityPresenter get() {
    return provideInstance();
  }

  public static OnlineRunMapActivityPresenter provideInstance() {
    return new OnlineRunMapActivityPresenter();
  }

  public static OnlineRunMapActivityPresenter_Factory create() {
    return INSTANCE;
  }

  public static OnlineRunMapActivityPresenter newOnlineRunMapActivityPresenter() {
    return new OnlineRunMapActivityPresenter();
  }
}
