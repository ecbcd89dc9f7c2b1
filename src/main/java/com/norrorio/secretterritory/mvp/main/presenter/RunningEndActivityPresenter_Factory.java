/*
 * Supplies RunningEndActivityPresenter to Dagger: create() returns one shared, stateless factory,
 * while get(), provideInstance() and newRunningEndActivityPresenter() each construct a fresh
 * presenter, so no instance is cached.
 */
package com.norrorio.secretterritory.mvp.main.presenter;

import dagger.internal.Factory;

public final class RunningEndActivityPresenter_Factory implements Factory<RunningEndActivityPresenter> {
  private static final RunningEndActivityPresenter_Factory INSTANCE = new RunningEndActivityPresenter_Factory();

  @Override
  public RunningEndActivityPresenter get() {
    return provideInstance();
  }

  public static RunningEndActivityPresenter provideInstance() {
    return new RunningEndActivityPresenter();
  }

  public static RunningEndActivityPresenter_Factory create() {
    return INSTANCE;
  }

  public static RunningEndActivityPresenter newRunningEndActivityPresenter() {
    return new RunningEndActivityPresenter();
  }
}
