/*
 * Factory for LeftReportActivityPresenter using its no-argument constructor. get, provideInstance
 * and newLeftReportActivityPresenter each return a new presenter, while create always hands out
 * one shared factory instance.
 */
package com.norrorio.secretterritory.mvp.main.online.presenter;

import dagger.internal.Factory;

public final class LeftReportActivityPresenter_Factory
    implements Factory<LeftReportActivityPresenter> {
  /**
   * Holds no state, so a single instance serves every caller.
   */
  private static final LeftReportActivityPresenter_Factory INSTANCE =
      new LeftReportActivityPresenter_Factory();

  @Override
  public LeftReportActivityPresenter get() {
    return provideInstance();
  }

  public static LeftReportActivityPresenter provideInstance() {
    return new LeftReportActivityPresenter();
  }

  public static LeftReportActivityPresenter_Factory create() {
    return INSTANCE;
  }

  public static LeftReportActivityPresenter newLeftReportActivityPresenter() {
    return new LeftReportActivityPresenter();
  }
}
