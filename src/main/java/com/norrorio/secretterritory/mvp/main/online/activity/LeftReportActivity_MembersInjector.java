/*
 * Sets the presenter on a LeftReportActivity through Dagger member injection. Each injectMembers
 * call takes one LeftReportActivityPresenter from the Provider given at construction and passes
 * it, with the activity, to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.norrorio.secretterritory.mvp.main.online.activity;

import com.norrorio.secretterritory.base.BaseActivity_MembersInjector;
import com.norrorio.secretterritory.mvp.main.online.presenter.LeftReportActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeftReportActivity_MembersInjector implements MembersInjector<LeftReportActivity> {
  private final Provider<LeftReportActivityPresenter> mPresenterProvider;

  public LeftReportActivity_MembersInjector(Provider<LeftReportActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the result typed as
   * MembersInjector, so callers depend only on the interface.
   */
  public static MembersInjector<LeftReportActivity> create(Provider<LeftReportActivityPresenter> mPresenterProvider) {
    return new LeftReportActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LeftReportActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
