/*
 * Supplies a ReviewStatusActivity with its presenter. It keeps the Provider given at creation, and
 * on each injectMembers call it asks the Provider for an instance and stores it in mPresenter
 * through the shared BaseActivity injector.
 */
package com.norrorio.secretterritory.mvp.main.activity;

import com.norrorio.secretterritory.base.BaseActivity_MembersInjector;
import com.norrorio.secretterritory.mvp.main.presenter.ReviewStatusActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewStatusActivity_MembersInjector
    implements MembersInjector<ReviewStatusActivity> {
  private final Provider<ReviewStatusActivityPresenter> mPresenterProvider;

  public ReviewStatusActivity_MembersInjector(
      Provider<ReviewStatusActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReviewStatusActivity> create(
      Provider<ReviewStatusActivityPresenter> mPresenterProvider) {
    return new ReviewStatusActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReviewStatusActivity instance) {
    // Calls get() once per injection. Whether that returns a new or a shared presenter depends on
    // how the Provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
