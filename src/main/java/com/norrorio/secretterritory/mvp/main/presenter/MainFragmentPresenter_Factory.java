/*
 * Supplies Dagger with MainFragmentPresenter objects through one shared factory that builds a new
 * presenter on each request.
 */
package com.norrorio.secretterritory.mvp.main.presenter;

import dagger.internal.Factory;

public final class MainFragmentPresenter_Factory implements Factory<MainFragmentPresenter> {
  /**
   * The factory has no fields, so this one object is shared through create().
   */
  private static final MainFragmentPresenter_Factory INSTANCE = new MainFragmentPresenter_Factory();

  @Override
  public MainFragmentPresenter get() {
    return provideInstance();
  }

  public static MainFragmentPresenter provideInstance() {
    return new MainFragmentPresenter();
  }

  public static MainFragmentPresenter_Factory create() {
    return INSTANCE;
  }

  public static MainFragmentPresenter newMainFragmentPresenter() {
    return new MainFragmentPresenter();
  }
}
