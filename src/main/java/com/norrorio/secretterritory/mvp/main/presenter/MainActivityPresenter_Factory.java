/*
 * Supplies Dagger with MainActivityPresenter objects through one shared factory that builds a new
 * presenter on each request.
 */
package com.norrorio.secretterritory.mvp.main.presenter;

import dagger.internal.Factory;

public final class MainActivityPresenter_Factory implements Factory<MainActivityPresenter> {
  /**
   * A stateless single factory object returned by create(). get() still creates a new presenter
   * every time.
   */
  private static final MainActivityPresenter_Factory INSTANCE = new MainActivityPresenter_Factory();

  @Override
  public MainActivityPresenter get() {
    return provideInstance();
  }

  public static MainActivityPresenter provideInstance() {
    return new MainActivityPresenter();
  }

  public static MainActivityPresenter_Factory create() {
    return INSTANCE;
  }

  public static MainActivityPresenter newMainActivityPresenter() {
    return new MainActivityPresenter();
  }
}
