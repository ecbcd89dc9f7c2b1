/*
 * Supplies PersonalInfoActivityPresenter for dependency injection: get, provideInstance and
 * newPersonalInfoActivityPresenter each build a new presenter through its no-argument constructor,
 * while create returns the single shared factory.
 */
package com.norrorio.secretterritory.mvp.center.presenter;

import dagger.internal.Factory;

public final class PersonalInfoActivityPresenter_Factory implements Factory<PersonalInfoActivityPresenter> {
  /**
   * The factory holds no state, so one instance serves every caller of create.
   */
  private static final PersonalInfoActivityPresenter_Factory INSTANCE =
      new PersonalInfoActivityPresenter_Factory();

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
