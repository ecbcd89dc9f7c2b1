/*
 * Supplies a RunningEndActivity with its presenter: create wraps the provider, and injectMembers
 * takes a presenter from it and passes it to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.norrorio.secretterritory.mvp.main.online.activity;

import com.norrorio.secretterritory.base.BaseActivity_MembersInjector;
import com.norrorio.secretterritory.mvp.main.presenter.RunningEndActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RunningEndActivity_MembersInjector implements MembersInjector<RunningEndActivity> {
  private final Provider<RunningEndActivityPresenter> mPresenterProvider;

  public RunningEndActivity_MembersInjector(Provider<RunningEndActivityPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RunningEndActivity> create(Provider<RunningEndActivityPresenter> mPresenterProvider) {
      return new RunningEndActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Must run before initEventAndData calls mPresenter.init, or that call finds no presenter; the
   * provider is queried at this moment.
   */
  @Override
  public void injectMembers(RunningEndActivity instance) {    BaseActivity_MembersInjector.injectMPresenter(instance,mPresenterProvider.get());
  }
}
