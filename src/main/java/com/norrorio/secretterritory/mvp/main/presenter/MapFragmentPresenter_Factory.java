/*
 * Supplies Dagger with MapFragmentPresenter objects through one shared factory that builds a new
 * presenter on each request.
 */
package com.norrorio.secretterritory.mvp.main.presenter;

import dagger.internal.Factory;

public final class MapFragmentPresenter_Factory implements Factory<MapFragmentPresenter> {
  /**
   * A single stateless factory object handed out by create(). Presenters are never shared between
   * calls to get().
   */
  private static final MapFragmentPresenter_Factory INSTANCE = new MapFragmentPresenter_Factory();

  @Override
  public MapFragmentPresenter get() {
    return provideInstance();
  }

  public static MapFragmentPresenter provideInstance() {
    return new MapFragmentPresenter();
  }

  public static MapFragmentPresenter_Factory create() {
    return INSTANCE;
  }

  public static MapFragmentPresenter newMapFragmentPresenter() {
    return new MapFragmentPresenter();
  }
}
