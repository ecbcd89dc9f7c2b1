/*
 * Dagger factory for AllKmActivityPresenter. create returns one shared, stateless factory object,
 * while get, provideInstance and newAllKmActivityPresenter each construct a new presenter with no
 * dependencies.
 */
package com.norrorio.secretterritory.mvp.center.presenter;

import dagger.internal.Factory;

public final class AllKmActivityPresenter_Factory implements Factory<AllKmActivityPresenter> {
  private static final AllKmActivityPresenter_Factory INSTANCE = new AllKmActivityPresenter_Factory();

  @Override
  public AllKmActivityPresenter get() {
    // Every get builds a separate presenter, so any sharing must come from a scoped binding
    // elsewhere.
    return provideInstance();
  }

  public static AllKmActivityPresenter provideInstance() {
    return new AllKmActivityPresenter();
  }

  public static AllKmActivityPresenter_Factory create() {
    return INSTANCE;
  }

  public static AllKmActivityPresenter newAllKmActivityPresenter() {
    return new AllKmActivityPresenter();
  }
}
