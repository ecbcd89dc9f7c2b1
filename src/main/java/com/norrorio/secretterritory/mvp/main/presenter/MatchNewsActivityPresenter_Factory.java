/*
 * Dagger factory for MatchNewsActivityPresenter: create returns one shared factory instance, and
 * get, provideInstance and newMatchNewsActivityPresenter each build a new presenter through its
 * empty constructor, so this factory never reuses a presenter.
 */
package com.norrorio.secretterritory.mvp.main.presenter;

import dagger.internal.Factory;

public final class MatchNewsActivityPresenter_Factory implements Factory<MatchNewsActivityPresenter> {
  private static final MatchNewsActivityPresenter_Factory INSTANCE =
      new MatchNewsActivityPresenter_Factory();

  @Override
  public MatchNewsActivityPresenter get() {
    return provideInstance();
  }

  public static MatchNewsActivityPresenter provideInstance() {
    return new MatchNewsActivityPresenter();
  }

  public static MatchNewsActivityPresenter_Factory create() {
    return INSTANCE;
  }

  public static MatchNewsActivityPresenter newMatchNewsActivityPresenter() {
    return new MatchNewsActivityPresenter();
  }
}
