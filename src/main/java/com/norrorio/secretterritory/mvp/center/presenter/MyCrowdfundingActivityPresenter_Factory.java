/*
 * Dagger factory for MyCrowdfundingActivityPresenter. create returns the single static INSTANCE,
 * which keeps no state. get, provideInstance and newMyCrowdfundingActivityPresenter each build a
 * new presenter through the no-argument constructor.
 */
package com.norrorio.secretterritory.mvp.center.presenter;

import dagger.internal.Factory;

public final class MyCrowdfundingActivityPresenter_Factory implements Factory<MyCrowdfundingActivityPresenter> {
  private static final MyCrowdfundingActivityPresenter_Factory INSTANCE = new MyCrowdfundingActivityPresenter_Factory();

  @Override
  public MyCrowdfundingActivityPresenter get() {
    // Each get returns a new presenter, so its fragmentList starts empty.
    return provideInstance();
  }

  public static MyCrowdfundingActivityPresenter provideInstance() {
    return new MyCrowdfundingActivityPresenter();
  }

  public static MyCrowdfundingActivityPresenter_Factory create() {
    return INSTANCE;
  }

  public static MyCrowdfundingActivityPresenter newMyCrowdfundingActivityPresenter() {
    return new MyCrowdfundingActivityPresenter();
  }
}
