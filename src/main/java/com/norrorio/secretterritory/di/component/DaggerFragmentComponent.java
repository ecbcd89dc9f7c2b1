/*
 * Implements FragmentComponent with Dagger. The nested Builder collects a FragmentModule and an
 * AppComponent, and build() refuses to continue until both are set. The constructor then wraps the
 * module's Activity factory in DoubleCheck. Each public inject overload hands off to a private
 * helper, which makes a new presenter of the matching type and gives it to the fragment through
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.norrorio.secretterritory.di.component;

import android.app.Activity;

import com.norrorio.secretterritory.base.BaseFragment_MembersInjector;
import com.norrorio.secretterritory.di.module.FragmentModule;
import com.norrorio.secretterritory.di.module.FragmentModule_ProvideActivityFactory;
import com.norrorio.secretterritory.mvp.center.fragment.CrowdfundingFragment;
import com.norrorio.secretterritory.mvp.center.fragment.MySignUpFragment;
import com.norrorio.secretterritory.mvp.center.presenter.CrowdfundingFragmentPresenter;
import com.norrorio.secretterritory.mvp.center.presenter.MySignUpFragmentPresenter;
import com.norrorio.secretterritory.mvp.main.fragment.MainFragment;
import com.norrorio.secretterritory.mvp.main.fragment.MapFragment;
import com.norrorio.secretterritory.mvp.main.fragment.MatchListFragment;
import com.norrorio.secretterritory.mvp.main.fragment.PersonFragment;
import com.norrorio.secretterritory.mvp.main.presenter.MainFragmentPresenter;
import com.norrorio.secretterritory.mvp.main.presenter.MapFragmentPresenter;
import com.norrorio.secretterritory.mvp.main.presenter.MatchListFragmentPresenter;
import com.norrorio.secretterritory.mvp.main.presenter.PersonFragmentPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Assigned once in initialize. DoubleCheck caches the first result, so the module's Activity
   * provider runs at most once per component and every later get returns that same instance.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Reachable only through Builder.build, which has already checked that fragmentModule is
   * non-null before initialize passes it to the factory.
   */
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers must set both fragmentModule and appComponent on the returned Builder before calling
   * build, or build throws IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideActivityProvider =
        DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
  }

  @Override
  public Activity getActivity() {
    // The first call runs the module's provider. Later calls return the cached Activity, not a
    // fresh lookup.
    return provideActivityProvider.get();
  }

  @Override
  public void inject(MainFragment fragment) {
    injectMainFragment(fragment);
  }

  @Override
  public void inject(MatchListFragment fragment) {
    injectMatchListFragment(fragment);
  }

  @Override
  public void inject(PersonFragment personFragment) {
    injectPersonFragment(personFragment);
  }

  @Override
  public void inject(MySignUpFragment mySignUpFragment) {
    injectMySignUpFragment(mySignUpFragment);
  }

  @Override
  public void inject(CrowdfundingFragment crowdfundingFragment) {
    injectCrowdfundingFragment(crowdfundingFragment);
  }

  @Override
  public void inject(MapFragment mapFragment) {
    injectMapFragment(mapFragment);
  }

  private MainFragment injectMainFragment(MainFragment instance) {
    // Each call makes its own MainFragmentPresenter, so no two fragments share a presenter, and
    // calling inject again on one fragment hands it another new presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, new MainFragmentPresenter());
    return instance;
  }

  private MatchListFragment injectMatchListFragment(MatchListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new MatchListFragmentPresenter());
    return instance;
  }

  private PersonFragment injectPersonFragment(PersonFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new PersonFragmentPresenter());
    return instance;
  }

  private MySignUpFragment injectMySignUpFragment(MySignUpFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new MySignUpFragmentPresenter());
    return instance;
  }

  private CrowdfundingFragment injectCrowdfundingFragment(CrowdfundingFragment instance) {
    // The same pattern applies here: a new CrowdfundingFragmentPresenter is created on every
    // inject call.
    BaseFragment_MembersInjector.injectMPresenter(instance, new CrowdfundingFragmentPresenter());
    return instance;
  }

  private MapFragment injectMapFragment(MapFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new MapFragmentPresenter());
    return instance;
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    public FragmentComponent build() {
      // fragmentModule is checked first. If neither value was set, the exception names
      // FragmentModule, and only after that is supplied does the AppComponent message appear.
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Preconditions.checkNotNull rejects null right here at the setter, so a null module fails
      // at this call rather than later in build.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent is likewise rejected at once. Calling the setter again replaces the
      // stored component.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
