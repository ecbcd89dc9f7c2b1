/*
 * Supplies MySignUpActivityPresenter for dependency injection: get, provideInstance and
 * newMySignUpActivityPresenter each build a new presenter through its no-argument constructor,
 * while create returns the single shared factory.
 */
package com.norrorio.secretterritory.mvp.center.presenter;

import dagger.internal.Factory;

public final class MySignUpActivityPresenter_Factory implements Factory<MySignUpActivityPresenter> {
  /**
   * The factory holds no state, so one instance serves every caller of create.
   */
  private static final MySignUpActivityPresenter_Factory INSTANCE =
      new MySignUpActivityPresenter_Factory();

  @Override
  public MySignUpActivityPresenter get() {
    return provideInstance();
  }

  public static MySignUpActivityPresenter provideInstance() {
    return new MySignUpActivityPresenter();
  }

  public static MySignUpActivityPresenter_Factory create() {
    return INSTANCE;
  }

  public static MySignUpActivityPresenter newMySignUpActivityPresenter() {
    return new MySignUpActivityPresenter();
  }
}
