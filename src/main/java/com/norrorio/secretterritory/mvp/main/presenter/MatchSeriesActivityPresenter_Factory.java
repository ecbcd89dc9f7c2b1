/*
 * Dagger factory for MatchSeriesActivityPresenter: create hands out a single static factory
 * instance, while get, provideInstance and newMatchSeriesActivityPresenter each return a new
 * presenter built with the no-argument constructor, so every call yields a separate object.
 */
package com.norrorio.secretterritory.mvp.main.presenter;

import dagger.internal.Factory;

public final class MatchSeriesActivityPresenter_Factory implements Factory<MatchSeriesActivityPresenter> {
  private static final MatchSeriesActivityPresenter_Factory INSTANCE =
      new MatchSeriesActivityPresenter_Factory();

  @Override
  public MatchSeriesActivityPresenter get() {
    return provideInstance();
  }

  public static MatchSeriesActivityPresenter provideInstance() {
    return new MatchSeriesActivityPresenter();
  }

  public static MatchSeriesActivityPresenter_Factory create() {
    return INSTANCE;
  }

  public static MatchSeriesActivityPresenter newMatchSeriesActivityPresenter() {
    return new MatchSeriesActivityPresenter();
  }
}
