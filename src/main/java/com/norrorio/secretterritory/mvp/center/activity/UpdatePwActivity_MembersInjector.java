/*
 * Gives an UpdatePwActivity its presenter. It keeps a Provider, and on each injectMembers call it
 * takes one presenter from that Provider and passes it with the instance to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.norrorio.secretterritory.mvp.center.activity;

import com.norrorio.secretterritory.base.BaseActivity_MembersInjector;
import com.norrorio.secretterritory.mvp.center.presenter.UpdatePwActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdatePwActivity_MembersInjector implements MembersInjector<UpdatePwActivity> {
  private final Provider<UpdatePwActivityPresenter> mPresenterProvider;

  public UpdatePwActivity_MembersInjector(Provider<UpdatePwActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UpdatePwActivity> create(
      Provider<UpdatePwActivityPresenter> mPresenterProvider) {
    return new UpdatePwActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * get() is called once per injection, so each injection takes whatever presenter the provider
   * yields at that moment.
   */
  @Override
  public void injectMembers(UpdatePwActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
