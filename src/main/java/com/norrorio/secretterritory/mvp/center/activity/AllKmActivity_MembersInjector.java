/*
 * Gives AllKmActivity its presenter. The provider passed at construction is queried on each
 * injectMembers call, and the result is stored through the base activity's static injector.
 * Whether each call makes a new presenter depends on the provider's scope.
 */
package com.norrorio.secretterritory.mvp.center.activity;

import com.norrorio.secretterritory.base.BaseActivity_MembersInjector;
import com.norrorio.secretterritory.mvp.center.presenter.AllKmActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllKmActivity_MembersInjector implements MembersInjector<AllKmActivity> {
  private final Provider<AllKmActivityPresenter> mPresenterProvider;

  public AllKmActivity_MembersInjector(Provider<AllKmActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor; the injector keeps the provider and defers get()
   * to injection time.
   */
  public static MembersInjector<AllKmActivity> create(
      Provider<AllKmActivityPresenter> mPresenterProvider) {
    return new AllKmActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AllKmActivity instance) {
    // Hands the field assignment to the base class injector, because the presenter field belongs
    // to BaseActivity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
