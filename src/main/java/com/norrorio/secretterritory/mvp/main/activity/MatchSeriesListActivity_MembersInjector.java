/*
 * Dagger members injector for MatchSeriesListActivity. Each injectMembers call takes one presenter
 * from the provider passed to create() and writes it into the activity's mPresenter through
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.norrorio.secretterritory.mvp.main.activity;

import com.norrorio.secretterritory.base.BaseActivity_MembersInjector;
import com.norrorio.secretterritory.mvp.main.presenter.MatchSeriesListActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchSeriesListActivity_MembersInjector implements MembersInjector<MatchSeriesListActivity> {
  private final Provider<MatchSeriesListActivityPresenter> mPresenterProvider;

  public MatchSeriesListActivity_MembersInjector(
      Provider<MatchSeriesListActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MatchSeriesListActivity> create(
      Provider<MatchSeriesListActivityPresenter> mPresenterProvider) {
    return new MatchSeriesListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MatchSeriesListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
