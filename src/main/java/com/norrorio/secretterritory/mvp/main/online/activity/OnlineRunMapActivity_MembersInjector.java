/*
 * Supplies an OnlineRunMapActivity with its presenter: create wraps the provider, and
 * injectMembers takes a presenter from it and hands it to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.norrorio.secretterritory.mvp.main.online.activity;

import com.norrorio.secretterritory.base.BaseActivity_MembersInjector;
import com.norrorio.secretterritory.mvp.main.online.presenter.OnlineRunMapActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlineRunMapActivity_MembersInjector implements MembersInjector<OnlineRunMapActivity> {
  private final Provider<OnlineRunMapActivityPresenter> mPresenterProvider;

  public OnlineRunMapActivity_MembersInjector(Provider<OnlineRunMapActivityPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OnlineRunMapActivity> create(Provider<OnlineRunMapActivityPresenter> mPresenterProvider) {
      return new OnlineRunMapActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * get is called at each injection, not when the injector is built, so the injector can be
   * created before any presenter exists.
   */
  @Override
  public void injectMembers(OnlineRunMapActivity instance) {    BaseActivity_MembersInjector.injectMPresenter(instance,mPresenterProvider.get());
  }
}
