/*
 * Dagger factory for PersonalListActivityPresenter through its no-argument injectable constructor.
 * create always returns one shared factory instance, while get, provideInstance and
 * newPersonalListActivityPresenter each return a new presenter.
 */
package com.norrorio.secretterritory.mvp.user.presenter;

import dagger.internal.Factory;

public final class PersonalListActivityPresenter_Factory
    implements Factory<PersonalListActivityPresenter> {
  private static final PersonalListActivityPresenter_Factory INSTANCE =
      new PersonalListActivityPresenter_Factory();

  @Override
  public PersonalListActivityPresenter get() {
    return provideInstance();
  }

  public static PersonalListActivityPresenter provideInstance() {
    return new PersonalListActivityPresenter();
  }

  public static PersonalListActivityPresenter_Factory create() {
    return INSTANCE;
  }

  public static PersonalListActivityPresenter newPersonalListActivityPresenter() {
    return new PersonalListActivityPresenter();
  }
}
