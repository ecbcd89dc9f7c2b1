/*
 * Supplies PersonalInfoActivityPresenter to Dagger: create() returns one shared, stateless
 * factory, and get(), provideInstance() and newPersonalInfoActivityPresenter() each build a new
 * presenter with the no-argument constructor, so no instance is cached.
 */
package com.norrorio.secretterritory.mvp.main.presenter;

import dagger.internal.Factory;

public final class PersonalInfoActivityPresenter_Factory implements Factory<PersonalInfoActivityPresenter> {
  private static final PersonalInfoActivityPresenter_Factory INSTANCE = new PersonalInfoActivityPresenter_Factory();

  @Override
  public PersonalInfoActivityPresenter get() {
    return provideInstance();
  }

  public static PersonalInfoActivityPresenter provideInstance() {
    return new PersonalInfoActivityPresenter();
  }

  public static PersonalInfoActivityPresenter_Factory create() {
    return INSTANCE;
  }

  public static PersonalInfoActivityPresenter newPersonalInfoActivityPresenter() {
    return new PersonalInfoActivityPresenter();
  }
}
