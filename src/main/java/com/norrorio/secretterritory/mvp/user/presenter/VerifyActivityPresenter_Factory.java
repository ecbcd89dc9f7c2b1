/*
 * Supplies VerifyActivityPresenter instances to Dagger. One shared, stateless factory instance is
 * returned by create(), and each get() builds a fresh presenter through the no-argument
 * constructor.
 */
package com.norrorio.secretterritory.mvp.user.presenter;

import dagger.internal.Factory;

public final class VerifyActivityPresenter_Factory implements Factory<VerifyActivityPresenter> {
  private static final VerifyActivityPresenter_Factory INSTANCE = new VerifyActivityPresenter_Factory();

  @Override
  public VerifyActivityPresenter get() {
    return provideInstance();
  }

  public static VerifyActivityPresenter provideInstance() {
    return new VerifyActivityPresenter();
  }

  public static VerifyActivityPresenter_Factory create() {
    return INSTANCE;
  }

  public static VerifyActivityPresenter newVerifyActivityPresenter() {
    return new VerifyActivityPresenter();
  }
}
