/*
 * Dagger members injector for MySignUpFragment. It keeps a presenter provider and, in
 * injectMembers, passes one presenter from it to the base class injector. That injector sets the
 * fragment's mPresenter field.
 */
package com.norrorio.secretterritory.mvp.center.fragment;

import com.norrorio.secretterritory.base.BaseFragment_MembersInjector;
import com.norrorio.secretterritory.mvp.center.presenter.MySignUpFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySignUpFragment_MembersInjector implements MembersInjector<MySignUpFragment> {
  private final Provider<MySignUpFragmentPresenter> mPresenterProvider;

  public MySignUpFragment_MembersInjector(Provider<MySignUpFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MySignUpFragment> create(
      Provider<MySignUpFragmentPresenter> mPresenterProvider) {
    return new MySignUpFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MySignUpFragment instance) {
    // A new get happens on every injection; reuse of one presenter comes only from how the
    // provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
