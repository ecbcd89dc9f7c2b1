/*
 * Dagger members injector for MatchNewsActivity. Each injectMembers call gets one presenter from
 * the stored provider and puts it into the activity's mPresenter through
 * BaseActivity_MembersInjector. create() wraps whatever provider it is given.
 */
package com.norrorio.secretterritory.mvp.main.activity;

import com.norrorio.secretterritory.base.BaseActivity_MembersInjector;
import com.norrorio.secretterritory.mvp.main.presenter.MatchNewsActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchNewsActivity_MembersInjector implements MembersInjector<MatchNewsActivity> {
  private final Provider<MatchNewsActivityPresenter> mPresenterProvider;

  public MatchNewsActivity_MembersInjector(
      Provider<MatchNewsActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MatchNewsActivity> create(
      Provider<MatchNewsActivityPresenter> mPresenterProvider) {
    return new MatchNewsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MatchNewsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
