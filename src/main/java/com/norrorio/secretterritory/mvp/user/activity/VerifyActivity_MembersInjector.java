/*
 * Wires a presenter into a VerifyActivity. The injector holds a provider from its constructor or
 * from create. On each injectMembers call it fetches a presenter from the provider and hands it to
 * BaseActivity_MembersInjector.injectMPresenter along with the activity.
 */
package com.norrorio.secretterritory.mvp.user.activity;

import com.norrorio.secretterritory.base.BaseActivity_MembersInjector;
import com.norrorio.secretterritory.mvp.user.presenter.VerifyActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyActivity_MembersInjector implements MembersInjector<VerifyActivity>{
  private final Provider<VerifyActivityPresenter> mPresenterProvider;

  public VerifyActivity_MembersInjector(Provider<VerifyActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VerifyActivity> create(
      Provider<VerifyActivityPresenter> mPresenterProvider) {
    return new VerifyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VerifyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
