/*
 * Declares a fragment-scoped Dagger component that depends on AppComponent and uses
 * FragmentModule. It exposes the module's Activity and has one inject overload for each supported
 * fragment class. Callers build it first, then pass a fragment whose static type picks the
 * overload that fills its presenter.
 */
package com.norrorio.secretterritory.di.component;

import android.app.Activity;

import com.norrorio.secretterritory.di.module.FragmentModule;
import com.norrorio.secretterritory.di.scope.FragmentScope;
import com.norrorio.secretterritory.mvp.center.fragment.CrowdfundingFragment;
import com.norrorio.secretterritory.mvp.center.fragment.MySignUpFragment;
import com.norrorio.secretterritory.mvp.main.fragment.MainFragment;
import com.norrorio.secretterritory.mvp.main.fragment.MapFragment;
import com.norrorio.secretterritory.mvp.main.fragment.MatchListFragment;
import com.norrorio.secretterritory.mvp.main.fragment.PersonFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {
    /**
     * Gives the Activity supplied by FragmentModule, and the same instance for the component's
     * whole life.
     */
    Activity getActivity();

    void inject(MainFragment fragment);

    void inject(MatchListFragment fragment);

    void inject(PersonFragment personFragment);

    void inject(MySignUpFragment mySignUpFragment);

    void inject(CrowdfundingFragment crowdfundingFragment);

    void inject(MapFragment mapFragment);
}
