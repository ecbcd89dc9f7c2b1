/*
 * Supplies MySignUpFragmentPresenter for dependency injection: get, provideInstance and
 * newMySignUpFragmentPresenter each build a new presenter through its no-argument constructor,
 * while create returns the single shared factory.
 */
package com.norrorio.secretterritory.mvp.center.presenter;

import dagger.internal.Factory;

public final class MySignUpFragmentPresenter_Factory implements Factory<MySignUpFragmentPresenter> {
  /**
   * The factory holds no state, so one instance serves every caller of create.
   */
  private static final MySignUpFragmentPresenter_Factory INSTANCE =
      new MySignUpFragmentPresenter_Factory();

  @Override
  public MySignUpFragmentPresenter get() {
    return provideInstance();
  }

  public static MySignUpFragmentPresenter provideInstance() {
    return new MySignUpFragmentPresenter();
  }

  public static MySignUpFragmentPresenter_Factory create() {
    return INSTANCE;
  }

  public static MySignUpFragmentPresenter newMySignUpFragmentPresenter() {
    return new MySignUpFragmentPresenter();
  }
}
