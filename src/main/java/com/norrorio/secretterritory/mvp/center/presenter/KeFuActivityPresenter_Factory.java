/*
 * Dagger factory for KeFuActivityPresenter. create always yields the same stateless INSTANCE, and
 * each of the three builder methods returns a freshly constructed presenter with no arguments.
 */
package com.norrorio.secretterritory.mvp.center.presenter;

import dagger.internal.Factory;

public final class KeFuActivityPresenter_Factory implements Factory<KeFuActivityPresenter> {
  private static final KeFuActivityPresenter_Factory INSTANCE = new KeFuActivityPresenter_Factory();

  @Override
  public KeFuActivityPresenter get() {
    // Delegates to provideInstance, so each get is a new object.
    return provideInstance();
  }

  public static KeFuActivityPresenter provideInstance() {
    return new KeFuActivityPresenter();
  }

  public static KeFuActivityPresenter_Factory create() {
    return INSTANCE;
  }

  public static KeFuActivityPresenter newKeFuActivityPresenter() {
    return new KeFuActivityPresenter();
  }
}
