/*
 * Hands the activity components the screen they were built for; the constructor stores it, and
 * provideActivity returns it, kept once per component by @ActivityScope.
 */
package com.norrorio.secretterritory.di.module;

import android.app.Activity;

import com.norrorio.secretterritory.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityScope
    public Activity provideActivity() {
        return mActivity;
    }
}
