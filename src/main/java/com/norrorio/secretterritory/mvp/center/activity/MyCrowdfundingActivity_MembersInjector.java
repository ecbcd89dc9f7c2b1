/*
 * Gives MyCrowdfundingActivity its presenter. The stored provider is asked for one instance on
 * each injectMembers call, and the base activity's static injector assigns it. Whether that
 * instance is shared depends on the provider's scope, not on this class.
 */
package com.norrorio.secretterritory.mvp.center.activity;

import com.norrorio.secretterritory.base.BaseActivity_MembersInjector;
import com.norrorio.secretterritory.mvp.center.presenter.MyCrowdfundingActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCrowdfundingActivity_MembersInjector implements MembersInjector<MyCrowdfundingActivity> {
  private final Provider<MyCrowdfundingActivityPresenter> mPresenterProvider;

  public MyCrowdfundingActivity_MembersInjector(Provider<MyCrowdfundingActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCrowdfundingActivity> create(
      Provider<MyCrowdfundingActivityPresenter> mPresenterProvider) {
    return new MyCrowdfundingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCrowdfundingActivity instance) {
    // The provider is queried only here, at injection time.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
