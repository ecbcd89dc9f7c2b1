/*
 * Builds payment-result presenters. create returns one shared factory that holds no state, while
 * get, provideInstance and newPayResultActivityPresenter each return a fresh presenter on every
 * call.
 */
package com.norrorio.secretterritory.mvp.pay.presenter;

import dagger.internal.Factory;

public final class PayResultActivityPresenter_Factory implements Factory<PayResultActivityPresenter>{
  private static final PayResultActivityPresenter_Factory INSTANCE = new PayResultActivityPresenter_Factory();

  @Override
  public PayResultActivityPresenter get() {
    return provideInstance();
  }

  public static PayResultActivityPresenter provideInstance() {
    return new PayResultActivityPresenter();
  }

  public static PayResultActivityPresenter_Factory create() {
    return INSTANCE;
  }

  public static PayResultActivityPresenter newPayResultActivityPresenter() {
    return new PayResultActivityPresenter();
  }
}
