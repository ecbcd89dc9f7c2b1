/*
 * Supplies MyCollectionActivity with its presenter. The provider is kept at construction, and one
 * instance is taken from it on each injectMembers call and stored through the base activity's
 * static injector. Repeated injection may give a new presenter, depending on the provider's scope.
 */
package com.norrorio.secretterritory.mvp.center.activity;

import com.norrorio.secretterritory.base.BaseActivity_MembersInjector;
import com.norrorio.secretterritory.mvp.center.presenter.MyCollectionActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCollectionActivity_MembersInjector implements MembersInjector<MyCollectionActivity> {
  private final Provider<MyCollectionActivityPresenter> mPresenterProvider;

  public MyCollectionActivity_MembersInjector(Provider<MyCollectionActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCollectionActivity> create(
      Provider<MyCollectionActivityPresenter> mPresenterProvider) {
    return new MyCollectionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCollectionActivity instance) {
    // BaseActivity owns the presenter field, so its injector performs the assignment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
