/*
 * Supplies OnlineMarathonActivityPresenter instances through the Dagger Factory interface. create
 * returns a single shared instance of this factory. get and both static methods each build a new
 * presenter with the no-argument constructor.
 */
package com.norrorio.secretterritory.mvp.main.online.presenter;

import dagger.internal.Factory;

public final class OnlineMarathonActivityPresenter_Factory implements Factory<OnlineMarathonActivityPresenter> {
  private static final OnlineMarathonActivityPresenter_Factory INSTANCE = new OnlineMarathonActivityPresenter_Factory();

  @Override
  public OnlineMarathonActivityPresenter get() {
    return provideInstance();
  }

  public static OnlineMarathonActivityPresenter provideInstance() {
    return new OnlineMarathonActivityPresenter();
  }

  public static OnlineMarathonActivityPresenter_Factory create() {
    return INSTANCE;
  }

  public static OnlineMarathonActivityPresenter newOnlineMarathonActivityPresenter() {
    return new OnlineMarathonActivityPresenter();
  }
}
