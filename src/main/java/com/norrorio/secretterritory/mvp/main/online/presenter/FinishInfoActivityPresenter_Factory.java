/*
 * Factory for FinishInfoActivityPresenter using its no-argument constructor. get, provideInstance
 * and newFinishInfoActivityPresenter each return a new presenter, while create always hands out
 * one shared factory instance.
 */
package com.norrorio.secretterritory.mvp.main.online.presenter;

import dagger.internal.Factory;

public final class FinishInfoActivityPresenter_Factory
    implements Factory<FinishInfoActivityPresenter> {
  /**
   * Holds no state, so a single instance serves every caller.
   */
  private static final FinishInfoActivityPresenter_Factory INSTANCE =
      new FinishInfoActivityPresenter_Factory();

  @Override
  public FinishInfoActivityPresenter get() {
    return provideInstance();
  }

  public static FinishInfoActivityPresenter provideInstance() {
    return new FinishInfoActivityPresenter();
  }

  public static FinishInfoActivityPresenter_Factory create() {
    return INSTANCE;
  }

  public static FinishInfoActivityPresenter newFinishInfoActivityPresenter() {
    return new FinishInfoActivityPresenter();
  }
}
