/*
 * Sets the presenter on an OnlineMarathonActivity through Dagger member injection. Each
 * injectMembers call takes one OnlineMarathonActivityPresenter from the Provider stored at
 * construction and hands it, together with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.norrorio.secretterritory.mvp.main.online.activity;

import com.norrorio.secretterritory.base.BaseActivity_MembersInjector;
import com.norrorio.secretterritory.mvp.main.online.presenter.OnlineMarathonActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlineMarathonActivity_MembersInjector implements MembersInjector<OnlineMarathonActivity> {
  private final Provider<OnlineMarathonActivityPresenter> mPresenterProvider;

  public OnlineMarathonActivity_MembersInjector(Provider<OnlineMarathonActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that mirrors the constructor but returns the plain MembersInjector type.
   */
  public static MembersInjector<OnlineMarathonActivity> create(Provider<OnlineMarathonActivityPresenter> mPresenterProvider) {
    return new OnlineMarathonActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OnlineMarathonActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
