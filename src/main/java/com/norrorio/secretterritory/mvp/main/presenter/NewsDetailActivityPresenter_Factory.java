/*
 * Dagger factory for NewsDetailActivityPresenter: create returns the single static factory
 * instance, and get, provideInstance and newNewsDetailActivityPresenter each build a new presenter
 * through the empty constructor, so no instance is reused.
 */
package com.norrorio.secretterritory.mvp.main.presenter;

import dagger.internal.Factory;

public final class NewsDetailActivityPresenter_Factory implements Factory<NewsDetailActivityPresenter> {
  private static final NewsDetailActivityPresenter_Factory INSTANCE =
      new NewsDetailActivityPresenter_Factory();

  @Override
  public NewsDetailActivityPresenter get() {
    return provideInstance();
  }

  public static NewsDetailActivityPresenter provideInstance() {
    return new NewsDetailActivityPresenter();
  }

  public static NewsDetailActivityPresenter_Factory create() {
    return INSTANCE;
  }

  public static NewsDetailActivityPresenter newNewsDetailActivityPresenter() {
    return new NewsDetailActivityPresenter();
  }
}
