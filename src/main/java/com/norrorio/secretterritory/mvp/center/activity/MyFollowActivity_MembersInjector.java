/*
 * Dagger injector for MyFollowActivity: it is built with a presenter provider and sets the
 * activity's presenter from that provider whenever injectMembers is called.
 */
package com.norrorio.secretterritory.mvp.center.activity;

import com.norrorio.secretterritory.base.BaseActivity_MembersInjector;
import com.norrorio.secretterritory.mvp.center.presenter.MyFollowActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFollowActivity_MembersInjector implements MembersInjector<MyFollowActivity> {
  private final Provider<MyFollowActivityPresenter> mPresenterProvider;

  public MyFollowActivity_MembersInjector(Provider<MyFollowActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyFollowActivity> create(
      Provider<MyFollowActivityPresenter> mPresenterProvider) {
    return new MyFollowActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyFollowActivity instance) {
    // Hands the field write to the base activity's injector, because mPresenter is inherited from
    // BaseActivity; the presenter is taken from the provider at this moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
