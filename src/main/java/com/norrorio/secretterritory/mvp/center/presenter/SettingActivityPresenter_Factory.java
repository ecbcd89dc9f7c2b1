/*
 * Dagger factory that returns a new SettingActivityPresenter from every get(). create() always
 * hands back the one shared INSTANCE, and each method that supplies a presenter calls its
 * no-argument constructor.
 */
package com.norrorio.secretterritory.mvp.center.presenter;

import dagger.internal.Factory;

public final class SettingActivityPresenter_Factory implements Factory<SettingActivityPresenter> {
  private static final SettingActivityPresenter_Factory INSTANCE =
      new SettingActivityPresenter_Factory();

  @Override
  public SettingActivityPresenter get() {
    return provideInstance();
  }

  public static SettingActivityPresenter provideInstance() {
    return new SettingActivityPresenter();
  }

  public static SettingActivityPresenter_Factory create() {
    return INSTANCE;
  }

  public static SettingActivityPresenter newSettingActivityPresenter() {
    return new SettingActivityPresenter();
  }
}
