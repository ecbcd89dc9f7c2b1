/*
 * Supplies MyFollowActivityPresenter for dependency injection: get, provideInstance and
 * newMyFollowActivityPresenter each build a new presenter through its no-argument constructor,
 * while create returns the single shared factory.
 */
package com.norrorio.secretterritory.mvp.center.presenter;

import dagger.internal.Factory;

public final class MyFollowActivityPresenter_Factory implements Factory<MyFollowActivityPresenter> {
  /**
   * The factory holds no state, so one instance serves every caller of create.
   */
  private static final MyFollowActivityPresenter_Factory INSTANCE =
      new MyFollowActivityPresenter_Factory();

  @Override
  public MyFollowActivityPresenter get() {
    return provideInstance();
  }

  public static MyFollowActivityPresenter provideInstance() {
    return new MyFollowActivityPresenter();
  }

  public static MyFollowActivityPresenter_Factory create() {
    return INSTANCE;
  }

  public static MyFollowActivityPresenter newMyFollowActivityPresenter() {
    return new MyFollowActivityPresenter();
  }
}
