/*
 * Supplies MatchSignUpActivityPresenter instances to Dagger; the presenter needs no dependencies,
 * so one shared factory is enough and every get() builds a fresh presenter through its no-argument
 * constructor.
 */
package com.norrorio.secretterritory.mvp.main.match.presenter;

import dagger.internal.Factory;

public final class MatchSignUpActivityPresenter_Factory implements Factory<MatchSignUpActivityPresenter> {
    /**
     * Holds no state, which is why create() can hand out this one instance to every caller.
     */
    private static final MatchSignUpActivityPresenter_Factory INSTANCE = new MatchSignUpActivityPresenter_Factory();

    @Override
    public MatchSignUpActivityPresenter get() {
        return provideInstance();
    }

    public static MatchSignUpActivityPresenter provideInstance() {
        return new MatchSignUpActivityPresenter();
    }

    public static MatchSignUpActivityPresenter_Factory create() {
        return INSTANCE;
    }

    public static MatchSignUpActivityPresenter newMatchSignUpActivityPresenter() {
        return new MatchSignUpActivityPresenter();
    }
}
