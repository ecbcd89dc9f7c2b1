/*
 * Supplies SplashActivityPresenter to Dagger: create() returns one shared, stateless factory,
 * while get(), provideInstance() and newSplashActivityPresenter() each construct a new presenter.
 */
package com.norrorio.secretterritory.mvp.main.presenter;

import dagger.internal.Factory;

public final class SplashActivityPresenter_Factory implements Factory<SplashActivityPresenter> {
  private static final SplashActivityPresenter_Factory INSTANCE = new SplashActivityPresenter_Factory();

  @Override
  public SplashActivityPresenter get() {
    return provideInstance();
  }

  public static SplashActivityPresenter provideInstance() {
    return new SplashActivityPresenter();
  }

  public static SplashActivityPresenter_Factory create() {
    return INSTANCE;
  }

  public static SplashActivityPresenter newSplashActivityPresenter() {
    return new SplashActivityPresenter();
  }
}
