/*
 * Dagger injector for MyFansActivity whose one job is to pull a presenter from the stored provider
 * and assign it to the activity's presenter field through the base activity injector.
 */
package com.norrorio.secretterritory.mvp.center.activity;

import com.norrorio.secretterritory.base.BaseActivity_MembersInjector;
import com.norrorio.secretterritory.mvp.center.presenter.MyFansActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFansActivity_MembersInjector implements MembersInjector<MyFansActivity> {
  private final Provider<MyFansActivityPresenter> mPresenterProvider;

  public MyFansActivity_MembersInjector(Provider<MyFansActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory that only wraps the provider, giving the same result as calling the constructor.
   */
  public static MembersInjector<MyFansActivity> create(
      Provider<MyFansActivityPresenter> mPresenterProvider) {
    return new MyFansActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyFansActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
