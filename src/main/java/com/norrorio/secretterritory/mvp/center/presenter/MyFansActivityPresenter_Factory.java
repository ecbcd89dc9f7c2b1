/*
 * Supplies MyFansActivityPresenter for dependency injection: get, provideInstance and
 * newMyFansActivityPresenter each build a new presenter through its no-argument constructor, while
 * create returns the single shared factory.
 */
package com.norrorio.secretterritory.mvp.center.presenter;

import dagger.internal.Factory;

public final class MyFansActivityPresenter_Factory implements Factory<MyFansActivityPresenter> {
  /**
   * The factory holds no state, so one instance serves every caller of create.
   */
  private static final MyFansActivityPresenter_Factory INSTANCE =
      new MyFansActivityPresenter_Factory();

  @Override
  public MyFansActivityPresenter get() {
    return provideInstance();
  }

  public static MyFansActivityPresenter provideInstance() {
    return new MyFansActivityPresenter();
  }

  public static MyFansActivityPresenter_Factory create() {
    return INSTANCE;
  }

  public static MyFansActivityPresenter newMyFansActivityPresenter() {
    return new MyFansActivityPresenter();
  }
}
