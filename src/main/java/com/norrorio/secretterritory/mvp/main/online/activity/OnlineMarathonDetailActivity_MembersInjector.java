/*
 * Sets the presenter on an OnlineMarathonDetailActivity through Dagger member injection. Each
 * injectMembers call gets one OnlineMarathonDetailActivityPresenter from the Provider kept since
 * construction. It passes that presenter, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.norrorio.secretterritory.mvp.main.online.activity;

import com.norrorio.secretterritory.base.BaseActivity_MembersInjector;
import com.norrorio.secretterritory.mvp.main.online.presenter.OnlineMarathonDetailActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlineMarathonDetailActivity_MembersInjector implements MembersInjector<OnlineMarathonDetailActivity> {
  private final Provider<OnlineMarathonDetailActivityPresenter> mPresenterProvider;

  public OnlineMarathonDetailActivity_MembersInjector(Provider<OnlineMarathonDetailActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor, returning the injector as a plain
   * MembersInjector.
   */
  public static MembersInjector<OnlineMarathonDetailActivity> create(Provider<OnlineMarathonDetailActivityPresenter> mPresenterProvider) {
    return new OnlineMarathonDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OnlineMarathonDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
