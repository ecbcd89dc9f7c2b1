/*
 * Dagger factory for MatchLifeActivityPresenter. A single static INSTANCE serves every create
 * call. get, provideInstance and newMatchLifeActivityPresenter each build a separate presenter
 * from the no-argument constructor.
 */
package com.norrorio.secretterritory.mvp.center.presenter;

import dagger.internal.Factory;

public final class MatchLifeActivityPresenter_Factory implements Factory<MatchLifeActivityPresenter> {
  private static final MatchLifeActivityPresenter_Factory INSTANCE = new MatchLifeActivityPresenter_Factory();

  @Override
  public MatchLifeActivityPresenter get() {
    // Not cached: each get yields a new presenter.
    return provideInstance();
  }

  public static MatchLifeActivityPresenter provideInstance() {
    return new MatchLifeActivityPresenter();
  }

  public static MatchLifeActivityPresenter_Factory create() {
    return INSTANCE;
  }

  public static MatchLifeActivityPresenter newMatchLifeActivityPresenter() {
    return new MatchLifeActivityPresenter();
  }
}
