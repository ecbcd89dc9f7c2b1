/*
 * Dagger factory for CrowdfundingFragmentPresenter. The single static INSTANCE is what create
 * hands out. Each of get, provideInstance and newCrowdfundingFragmentPresenter returns a new
 * presenter, since its constructor takes nothing.
 */
package com.norrorio.secretterritory.mvp.center.presenter;

import dagger.internal.Factory;

public final class CrowdfundingFragmentPresenter_Factory implements Factory<CrowdfundingFragmentPresenter> {
  private static final CrowdfundingFragmentPresenter_Factory INSTANCE = new CrowdfundingFragmentPresenter_Factory();

  @Override
  public CrowdfundingFragmentPresenter get() {
    // A new presenter comes back on every call, so each fragment injected through this factory
    // gets its own.
    return provideInstance();
  }

  public static CrowdfundingFragmentPresenter provideInstance() {
    return new CrowdfundingFragmentPresenter();
  }

  public static CrowdfundingFragmentPresenter_Factory create() {
    return INSTANCE;
  }

  public static CrowdfundingFragmentPresenter newCrowdfundingFragmentPresenter() {
    return new CrowdfundingFragmentPresenter();
  }
}
