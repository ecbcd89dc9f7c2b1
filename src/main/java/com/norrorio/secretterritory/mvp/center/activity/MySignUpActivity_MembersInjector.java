/*
 * Dagger injector for MySignUpActivity that keeps a presenter provider and, on each injectMembers
 * call, writes provider.get() into the presenter field inherited from the base activity.
 */
package com.norrorio.secretterritory.mvp.center.activity;

import com.norrorio.secretterritory.base.BaseActivity_MembersInjector;
import com.norrorio.secretterritory.mvp.center.presenter.MySignUpActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySignUpActivity_MembersInjector implements MembersInjector<MySignUpActivity> {
  private final Provider<MySignUpActivityPresenter> mPresenterProvider;

  /**
   * The provider is stored but not called here; a presenter is obtained only when injectMembers
   * runs.
   */
  public MySignUpActivity_MembersInjector(Provider<MySignUpActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MySignUpActivity> create(
      Provider<MySignUpActivityPresenter> mPresenterProvider) {
    return new MySignUpActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MySignUpActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
