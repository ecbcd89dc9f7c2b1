/*
 * Fills a MapFragment's presenter from a Provider. injectMembers hands the presenter to
 * BaseFragment_MembersInjector, which stores it in the field that BaseFragment declares.
 */
package com.norrorio.secretterritory.mvp.main.fragment;

import com.norrorio.secretterritory.base.BaseFragment_MembersInjector;
import com.norrorio.secretterritory.mvp.main.presenter.MapFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  /**
   * Source of the presenter. Each injection calls get() once.
   */
  private final Provider<MapFragmentPresenter> mPresenterProvider;

  public MapFragment_MembersInjector(Provider<MapFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MapFragment> create(
      Provider<MapFragmentPresenter> mPresenterProvider) {
    return new MapFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    // Whether get() returns a new or a shared presenter depends on how the provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
