/*
 * Dagger factory for MyCollectionActivityPresenter. One static INSTANCE answers every create call.
 * Each of the builder methods creates a separate presenter through the no-argument constructor,
 * which needs no dependencies.
 */
package com.norrorio.secretterritory.mvp.center.presenter;

import dagger.internal.Factory;

public final class MyCollectionActivityPresenter_Factory implements Factory<MyCollectionActivityPresenter> {
  private static final MyCollectionActivityPresenter_Factory INSTANCE = new MyCollectionActivityPresenter_Factory();

  @Override
  public MyCollectionActivityPresenter get() {
    // Never cached, so two gets yield two presenters.
    return provideInstance();
  }

  public static MyCollectionActivityPresenter provideInstance() {
    return new MyCollectionActivityPresenter();
  }

  public static MyCollectionActivityPresenter_Factory create() {
    return INSTANCE;
  }

  public static MyCollectionActivityPresenter newMyCollectionActivityPresenter() {
    return new MyCollectionActivityPresenter();
  }
}
