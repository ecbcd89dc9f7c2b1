/*
 * Dagger members injector for CrowdfundingFragment. create wraps a presenter provider, and each
 * injectMembers call asks that provider for a presenter. It then hands the presenter to the base
 * class's injector, which stores it as the fragment's mPresenter.
 */
package com.norrorio.secretterritory.mvp.center.fragment;

import com.norrorio.secretterritory.base.BaseFragment_MembersInjector;
import com.norrorio.secretterritory.mvp.center.presenter.CrowdfundingFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CrowdfundingFragment_MembersInjector implements MembersInjector<CrowdfundingFragment> {
  private final Provider<CrowdfundingFragmentPresenter> mPresenterProvider;

  public CrowdfundingFragment_MembersInjector(
      Provider<CrowdfundingFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CrowdfundingFragment> create(
      Provider<CrowdfundingFragmentPresenter> mPresenterProvider) {
    return new CrowdfundingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CrowdfundingFragment instance) {
    // The provider's get is called once per injection, so whether two fragments share a presenter
    // depends only on the provider it was given.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
