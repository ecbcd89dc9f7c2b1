/*
 * Supplies Dagger with MatchListFragmentPresenter objects. One shared, stateless factory is
 * returned by create(), and get(), provideInstance() and newMatchListFragmentPresenter() each
 * build a new presenter with its no-argument constructor.
 */
package com.norrorio.secretterritory.mvp.main.presenter;

import dagger.internal.Factory;

public final class MatchListFragmentPresenter_Factory implements Factory<MatchListFragmentPresenter> {
  private static final MatchListFragmentPresenter_Factory INSTANCE = new MatchListFragmentPresenter_Factory();

  @Override
  public MatchListFragmentPresenter get() {
    return provideInstance();
  }

  public static MatchListFragmentPresenter provideInstance() {
    return new MatchListFragmentPresenter();
  }

  public static MatchListFragmentPresenter_Factory create() {
    return INSTANCE;
  }

  public static MatchListFragmentPresenter newMatchListFragmentPresenter() {
    return new MatchListFragmentPresenter();
  }
}
