/*
 * Supplies Dagger with FaceRecognitionActivityPresenter objects through one shared, stateless
 * factory.
 */
package com.norrorio.secretterritory.mvp.main.presenter;

import dagger.internal.Factory;

public final class FaceRecognitionActivityPresenter_Factory implements Factory<FaceRecognitionActivityPresenter> {
  /**
   * The factory holds no state, so create() can return this one object to every caller, while
   * get() still builds a new presenter on each call.
   */
  private static final FaceRecognitionActivityPresenter_Factory INSTANCE = new FaceRecognitionActivityPresenter_Factory();

  @Override
  public FaceRecognitionActivityPresenter get() {
    return provideInstance();
  }

  public static FaceRecognitionActivityPresenter provideInstance() {
    return new FaceRecognitionActivityPresenter();
  }

  public static FaceRecognitionActivityPresenter_Factory create() {
    return INSTANCE;
  }

  /**
   * Builds a presenter the same way as provideInstance().
   */
  public static FaceRecognitionActivityPresenter newFaceRecognitionActivityPresenter() {
    return new FaceRecognitionActivityPresenter();
  }
}
