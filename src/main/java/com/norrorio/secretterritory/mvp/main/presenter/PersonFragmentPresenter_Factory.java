/*
 * Dagger factory for PersonFragmentPresenter: create returns the one static factory, and get,
 * provideInstance and newPersonFragmentPresenter each construct a new presenter with the empty
 * constructor, so every request gets its own instance.
 */
package com.norrorio.secretterritory.mvp.main.presenter;

import dagger.internal.Factory;

public final class PersonFragmentPresenter_Factory implements Factory<PersonFragmentPresenter> {
  private static final PersonFragmentPresenter_Factory INSTANCE =
      new PersonFragmentPresenter_Factory();

  @Override
  public PersonFragmentPresenter get() {
    return provideInstance();
  }

  public static PersonFragmentPresenter provideInstance() {
    return new PersonFragmentPresenter();
  }

  public static PersonFragmentPresenter_Factory create() {
    return INSTANCE;
  }

  public static PersonFragmentPresenter newPersonFragmentPresenter() {
    return new PersonFragmentPresenter();
  }
}
