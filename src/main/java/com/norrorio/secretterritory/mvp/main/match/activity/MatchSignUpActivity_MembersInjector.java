/*
 * Fills a MatchSignUpActivity's presenter from a Provider. injectMembers passes the presenter to
 * BaseActivity_MembersInjector, which stores it in the field that BaseActivity declares.
 */
package com.norrorio.secretterritory.mvp.main.match.activity;

import com.norrorio.secretterritory.base.BaseActivity_MembersInjector;
import com.norrorio.secretterritory.mvp.main.match.presenter.MatchSignUpActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchSignUpActivity_MembersInjector
    implements MembersInjector<MatchSignUpActivity> {
  /**
   * Supplies the presenter. get() is called once for each injectMembers call.
   */
  private final Provider<MatchSignUpActivityPresenter> mPresenterProvider;

  public MatchSignUpActivity_MembersInjector(
      Provider<MatchSignUpActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MatchSignUpActivity> create(
      Provider<MatchSignUpActivityPresenter> mPresenterProvider) {
    return new MatchSignUpActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MatchSignUpActivity instance) {
    // Whether each injection receives a new or a shared presenter depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
