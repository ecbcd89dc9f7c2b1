/*
 * Supplies an OnlineRunActivity with its presenter: create wraps the provider, and injectMembers
 * takes a presenter from it and passes it to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.norrorio.secretterritory.mvp.main.online.activity;

import com.norrorio.secretterritory.base.BaseActivity_MembersInjector;
import com.norrorio.secretterritory.mvp.main.online.presenter.OnlineRunActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlineRunActivity_MembersInjector implements MembersInjector<OnlineRunActivity> {
  private final Provider<OnlineRunActivityPresenter> mPresenterProvider;

  public OnlineRunActivity_MembersInjector(Provider<OnlineRunActivityPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OnlineRunActivity> create(Provider<OnlineRunActivityPresenter> mPresenterProvider) {
      return new OnlineRunActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * The provider is queried at each injection, not at construction, so what instance arrives
   * depends on how that provider was built.
   */
  @Override
  public void injectMembers(OnlineRunActivity instance) {    BaseActivity_MembersInjector.injectMPresenter(instance,mPresenterProvider.get());
  }
}
