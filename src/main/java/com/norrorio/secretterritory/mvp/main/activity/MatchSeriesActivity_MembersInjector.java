/*
 * Dagger members injector for MatchSeriesActivity. It holds the presenter provider from create(),
 * and on each injectMembers call it stores one provided presenter into the activity's mPresenter
 * through BaseActivity_MembersInjector.
 */
package com.norrorio.secretterritory.mvp.main.activity;

import com.norrorio.secretterritory.base.BaseActivity_MembersInjector;
import com.norrorio.secretterritory.mvp.main.presenter.MatchSeriesActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchSeriesActivity_MembersInjector implements MembersInjector<MatchSeriesActivity> {
  private final Provider<MatchSeriesActivityPresenter> mPresenterProvider;

  public MatchSeriesActivity_MembersInjector(
      Provider<MatchSeriesActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MatchSeriesActivity> create(
      Provider<MatchSeriesActivityPresenter> mPresenterProvider) {
    return new MatchSeriesActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MatchSeriesActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
