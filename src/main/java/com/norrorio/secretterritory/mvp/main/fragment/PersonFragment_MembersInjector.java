/*
 * Fills a PersonFragment's presenter. injectMembers pulls one from the Provider and passes it to
 * BaseFragment_MembersInjector, which stores it in the inherited field.
 */
package com.norrorio.secretterritory.mvp.main.fragment;

import com.norrorio.secretterritory.base.BaseFragment_MembersInjector;
import com.norrorio.secretterritory.mvp.main.presenter.PersonFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonFragment_MembersInjector implements MembersInjector<PersonFragment> {
  /**
   * Supplies the presenter. get() is called once per injection.
   */
  private final Provider<PersonFragmentPresenter> mPresenterProvider;

  public PersonFragment_MembersInjector(Provider<PersonFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonFragment> create(
      Provider<PersonFragmentPresenter> mPresenterProvider) {
    return new PersonFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonFragment instance) {
    // Whether this presenter is new or shared depends on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
