/*
 * Dagger members injector for MyDynamicActivity. It holds a presenter provider, and on each
 * injectMembers call it asks the provider for a presenter and stores it through the base
 * activity's injector.
 */
package com.norrorio.secretterritory.mvp.center.activity;

import com.norrorio.secretterritory.base.BaseActivity_MembersInjector;
import com.norrorio.secretterritory.mvp.center.presenter.MyDynamicActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyDynamicActivity_MembersInjector implements MembersInjector<MyDynamicActivity> {
  private final Provider<MyDynamicActivityPresenter> mPresenterProvider;

  public MyDynamicActivity_MembersInjector(Provider<MyDynamicActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyDynamicActivity> create(
      Provider<MyDynamicActivityPresenter> mPresenterProvider) {
    return new MyDynamicActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyDynamicActivity instance) {
    // Calls get() once per call; whether that yields a new or a shared presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
