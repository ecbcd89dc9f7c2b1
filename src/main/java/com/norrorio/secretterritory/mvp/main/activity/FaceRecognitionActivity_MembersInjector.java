/*
 * Dagger members injector for FaceRecognitionActivity. It keeps the presenter provider given to
 * create(). On each injectMembers call it takes one presenter from that provider and stores it in
 * the activity's mPresenter through BaseActivity_MembersInjector.injectMPresenter. Whether
 * repeated calls share one presenter depends on the provider that was passed in.
 */
package com.norrorio.secretterritory.mvp.main.activity;

import com.norrorio.secretterritory.base.BaseActivity_MembersInjector;
import com.norrorio.secretterritory.mvp.main.presenter.FaceRecognitionActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaceRecognitionActivity_MembersInjector implements MembersInjector<FaceRecognitionActivity> {
  private final Provider<FaceRecognitionActivityPresenter> mPresenterProvider;

  public FaceRecognitionActivity_MembersInjector(
      Provider<FaceRecognitionActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FaceRecognitionActivity> create(
      Provider<FaceRecognitionActivityPresenter> mPresenterProvider) {
    return new FaceRecognitionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FaceRecognitionActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
