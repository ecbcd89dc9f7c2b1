/*
 * Supplies MyDynamicActivityPresenter for dependency injection: get, provideInstance and
 * newMyDynamicActivityPresenter each build a new presenter through its no-argument constructor,
 * while create returns the single shared factory.
 */
package com.norrorio.secretterritory.mvp.center.presenter;

import dagger.internal.Factory;

public final class MyDynamicActivityPresenter_Factory implements Factory<MyDynamicActivityPresenter> {
  /**
   * The factory holds no state, so one instance serves every caller of create.
   */
  private static final MyDynamicActivityPresenter_Factory INSTANCE =
      new MyDynamicActivityPresenter_Factory();

  @Override
  public MyDynamicActivityPresenter get() {
    return provideInstance();
  }

  public static MyDynamicActivityPresenter provideInstance() {
    return new MyDynamicActivityPresenter();
  }

  public static MyDynamicActivityPresenter_Factory create() {
    return INSTANCE;
  }

  public static MyDynamicActivityPresenter newMyDynamicActivityPresenter() {
    return new MyDynamicActivityPresenter();
  }
}
