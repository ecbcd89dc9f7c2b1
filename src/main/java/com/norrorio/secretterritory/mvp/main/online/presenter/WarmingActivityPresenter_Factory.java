/*
 * Dagger factory for WarmingActivityPresenter. It holds no state, so create() returns one shared
 * instance, and get, provideInstance and newWarmingActivityPresenter each build a new presenter
 * through the empty constructor.
 */
package com.norrorio.secretterritory.mvp.main.online.presenter;

import dagger.internal.Factory;

public final class WarmingActivityPresenter_Factory implements Factory<WarmingActivityPresenter> {
  private static final WarmingActivityPresenter_Factory INSTANCE = new WarmingActivityPresenter_Factory();

  @Override
  public WarmingActivityPresenter get() {
    return provideInstance();
  }

  public static WarmingActivityPresenter provideInstance() {
    return new WarmingActivityPresenter();
  }

  public static WarmingActivityPresenter_Factory create() {
    return INSTANCE;
  }

  public static WarmingActivityPresenter newWarmingActivityPresenter() {
    return new WarmingActivityPresenter();
  }
}
