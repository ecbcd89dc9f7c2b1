/*
 * Fills a MatchListFragment's presenter from a Provider. injectMembers passes the presenter to
 * BaseFragment_MembersInjector, which writes it into the field inherited from BaseFragment.
 */
package com.norrorio.secretterritory.mvp.main.fragment;

import com.norrorio.secretterritory.base.BaseFragment_MembersInjector;
import com.norrorio.secretterritory.mvp.main.presenter.MatchListFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchListFragment_MembersInjector implements MembersInjector<MatchListFragment> {
  /**
   * Supplies the presenter. get() is called once for each injectMembers call.
   */
  private final Provider<MatchListFragmentPresenter> mPresenterProvider;

  public MatchListFragment_MembersInjector(
      Provider<MatchListFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MatchListFragment> create(
      Provider<MatchListFragmentPresenter> mPresenterProvider) {
    return new MatchListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MatchListFragment instance) {
    // Each injection takes a presenter from the provider. Its scope decides whether that presenter
    // is shared.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
