/*
 * Supplies CountDownActivityPresenter instances to Dagger. create returns one shared factory,
 * while get, provideInstance and newCountDownActivityPresenter each build a fresh presenter
 * through its no-argument constructor, so nothing is cached between calls.
 */
package com.norrorio.secretterritory.mvp.main.online.presenter;

import dagger.internal.Factory;

public final class CountDownActivityPresenter_Factory implements Factory<CountDownActivityPresenter> {
    private static final CountDownActivityPresenter_Factory INSTANCE = new CountDownActivityPresenter_Factory();

    @Override
    public CountDownActivityPresenter get() {
        return provideInstance();
    }

    public static CountDownActivityPresenter provideInstance() {
        return new CountDownActivityPresenter();
    }

    public static CountDownActivityPresenter_Factory create() {
        return INSTANCE;
    }

    public static CountDownActivityPresenter newCountDownActivityPresenter() {
        return new CountDownActivityPresenter();
    }
}
