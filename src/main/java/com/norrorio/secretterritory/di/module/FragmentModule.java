/*
 * Hands the fragment components the host Activity, read from the wrapped fragment on first
 * provision and then kept for that component by @FragmentScope.
 */
package com.norrorio.secretterritory.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.norrorio.secretterritory.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {
    private Fragment mFragment;

    public FragmentModule(Fragment fragment) {
        this.mFragment = fragment;
    }

    @Provides
    @FragmentScope
    public Activity provideActivity() {
        return mFragment.getActivity();
    }
}
