/*
 * Gives a PersonalListActivity its presenter. A provider is stored once, through the constructor
 * or the static create. Each injectMembers call pulls a presenter from that provider and writes it
 * into the activity via BaseActivity_MembersInjector.injectMPresenter. Whether calls share one
 * instance is up to the provider.
 */
package com.norrorio.secretterritory.mvp.user.activity;

import com.norrorio.secretterritory.base.BaseActivity_MembersInjector;
import com.norrorio.secretterritory.mvp.user.presenter.PersonalListActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalListActivity_MembersInjector implements MembersInjector<PersonalListActivity>{
  private final Provider<PersonalListActivityPresenter> mPresenterProvider;

  public PersonalListActivity_MembersInjector(
      Provider<PersonalListActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonalListActivity> create(
      Provider<PersonalListActivityPresenter> mPresenterProvider) {
    return new PersonalListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonalListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
