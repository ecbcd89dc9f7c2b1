/*
 * Dagger factory for MatchSeriesListActivityPresenter: create always returns the one static
 * factory instance, and get, provideInstance and newMatchSeriesListActivityPresenter each
 * construct a new presenter with its empty constructor, so callers never share a presenter through
 * this class.
 */
package com.norrorio.secretterritory.mvp.main.presenter;

import dagger.internal.Factory;

public final class MatchSeriesListActivityPresenter_Factory implements Factory<MatchSeriesListActivityPresenter> {
  private static final MatchSeriesListActivityPresenter_Factory INSTANCE =
      new MatchSeriesListActivityPresenter_Factory();

  @Override
  public MatchSeriesListActivityPresenter get() {
    return provideInstance();
  }

  public static MatchSeriesListActivityPresenter provideInstance() {
    return new MatchSeriesListActivityPresenter();
  }

  public static MatchSeriesListActivityPresenter_Factory create() {
    return INSTANCE;
  }

  public static MatchSeriesListActivityPresenter newMatchSeriesListActivityPresenter() {
    return new MatchSeriesListActivityPresenter();
  }
}
