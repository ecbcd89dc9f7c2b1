/*
 * Dagger factory for MedalActivityPresenter. create hands back one stateless INSTANCE, and get,
 * provideInstance and newMedalActivityPresenter each construct a new presenter.
 */
package com.norrorio.secretterritory.mvp.center.presenter;

import dagger.internal.Factory;

public final class MedalActivityPresenter_Factory implements Factory<MedalActivityPresenter> {
  private static final MedalActivityPresenter_Factory INSTANCE = new MedalActivityPresenter_Factory();

  @Override
  public MedalActivityPresenter get() {
    // A fresh presenter on each call.
    return provideInstance();
  }

  public static MedalActivityPresenter provideInstance() {
    return new MedalActivityPresenter();
  }

  public static MedalActivityPresenter_Factory create() {
    return INSTANCE;
  }

  public static MedalActivityPresenter newMedalActivityPresenter() {
    return new MedalActivityPresenter();
  }
}
