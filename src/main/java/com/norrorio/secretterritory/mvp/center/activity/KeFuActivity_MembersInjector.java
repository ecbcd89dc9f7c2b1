/*
 * Gives KeFuActivity its presenter by taking one from the stored provider on each injectMembers
 * call and passing it to the base activity's static injector. The injector keeps only the
 * provider, so no presenter exists until injection is requested.
 */
package com.norrorio.secretterritory.mvp.center.activity;

import com.norrorio.secretterritory.base.BaseActivity_MembersInjector;
import com.norrorio.secretterritory.mvp.center.presenter.KeFuActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KeFuActivity_MembersInjector implements MembersInjector<KeFuActivity> {
  private final Provider<KeFuActivityPresenter> mPresenterProvider;

  public KeFuActivity_MembersInjector(Provider<KeFuActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KeFuActivity> create(
      Provider<KeFuActivityPresenter> mPresenterProvider) {
    return new KeFuActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(KeFuActivity instance) {
    // The presenter field lives in BaseActivity, so the base class injector assigns it instead of
    // this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
