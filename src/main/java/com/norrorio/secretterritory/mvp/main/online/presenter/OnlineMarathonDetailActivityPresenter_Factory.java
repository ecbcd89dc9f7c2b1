/*
 * Supplies OnlineMarathonDetailActivityPresenter instances through the Dagger Factory interface.
 * create returns a single shared instance of this factory. get and both static methods each build
 * a new presenter with the no-argument constructor, carrying no state from one call to the next.
 */
package com.norrorio.secretterritory.mvp.main.online.presenter;

import dagger.internal.Factory;

public final class OnlineMarathonDetailActivityPresenter_Factory implements Factory<OnlineMarathonDetailActivityPresenter> {
  private static final OnlineMarathonDetailActivityPresenter_Factory INSTANCE = new OnlineMarathonDetailActivityPresenter_Factory();

  @Override
  public OnlineMarathonDetailActivityPresenter get() {
    return provideInstance();
  }

  public static OnlineMarathonDetailActivityPresenter provideInstance() {
    return new OnlineMarathonDetailActivityPresenter();
  }

  public static OnlineMarathonDetailActivityPresenter_Factory create() {
    return INSTANCE;
  }

  public static OnlineMarathonDetailActivityPresenter newOnlineMarathonDetailActivityPresenter() {
    return new OnlineMarathonDetailActivityPresenter();
  }
}
