/*
 * Supplies ReviewStatusActivityPresenter to Dagger: create() returns one shared, stateless
 * factory, and get(), provideInstance() and newReviewStatusActivityPresenter() each build a new
 * presenter with the no-argument constructor, caching nothing.
 */
package com.norrorio.secretterritory.mvp.main.presenter;

import dagger.internal.Factory;

public final class ReviewStatusActivityPresenter_Factory implements Factory<ReviewStatusActivityPresenter> {
  private static final ReviewStatusActivityPresenter_Factory INSTANCE = new ReviewStatusActivityPresenter_Factory();

  @Override
  public ReviewStatusActivityPresenter get() {
    return provideInstance();
  }

  public static ReviewStatusActivityPresenter provideInstance() {
    return new ReviewStatusActivityPresenter();
  }

  public static ReviewStatusActivityPresenter_Factory create() {
    return INSTANCE;
  }

  public static ReviewStatusActivityPresenter newReviewStatusActivityPresenter() {
    return new ReviewStatusActivityPresenter();
  }
}
