/*
 * Wires each screen of the app to its presenter and exposes one shared Activity built from an
 * ActivityModule. A caller gets a Builder from builder(), supplies both an ActivityModule and an
 * AppComponent, and calls build(); only then can getActivity() and the inject overloads be used.
 * The constructor runs initialize, which stores the single provider that getActivity() reads.
 * Every inject overload forwards to a private helper that creates a brand-new presenter with its
 * no-argument constructor and passes it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter, so no two inject calls share a presenter.
 */
package com.norrorio.secretterritory.di.component;

import android.app.Activity;

import com.norrorio.secretterritory.base.BaseActivity_MembersInjector;
import com.norrorio.secretterritory.di.module.ActivityModule;
import com.norrorio.secretterritory.di.module.ActivityModule_ProvideActivityFactory;
import com.norrorio.secretterritory.mvp.center.activity.AllKmActivity;
import com.norrorio.secretterritory.mvp.center.activity.KeFuActivity;
import com.norrorio.secretterritory.mvp.center.activity.MatchLifeActivity;
import com.norrorio.secretterritory.mvp.center.activity.MedalActivity;
import com.norrorio.secretterritory.mvp.center.activity.MyCollectionActivity;
import com.norrorio.secretterritory.mvp.center.activity.MyCrowdfundingActivity;
import com.norrorio.secretterritory.mvp.center.activity.MyDynamicActivity;
import com.norrorio.secretterritory.mvp.center.activity.MyFansActivity;
import com.norrorio.secretterritory.mvp.center.activity.MyFollowActivity;
import com.norrorio.secretterritory.mvp.center.activity.MySignUpActivity;
import com.norrorio.secretterritory.mvp.center.activity.SettingActivity;
import com.norrorio.secretterritory.mvp.center.activity.UpdatePwActivity;
import com.norrorio.secretterritory.mvp.center.presenter.AllKmActivityPresenter;
import com.norrorio.secretterritory.mvp.center.presenter.KeFuActivityPresenter;
import com.norrorio.secretterritory.mvp.center.presenter.MatchLifeActivityPresenter;
import com.norrorio.secretterritory.mvp.center.presenter.MedalActivityPresenter;
import com.norrorio.secretterritory.mvp.center.presenter.MyCollectionActivityPresenter;
import com.norrorio.secretterritory.mvp.center.presenter.MyCrowdfundingActivityPresenter;
import com.norrorio.secretterritory.mvp.center.presenter.MyDynamicActivityPresenter;
import com.norrorio.secretterritory.mvp.center.presenter.MyFansActivityPresenter;
import com.norrorio.secretterritory.mvp.center.presenter.MyFollowActivityPresenter;
import com.norrorio.secretterritory.mvp.center.presenter.MySignUpActivityPresenter;
import com.norrorio.secretterritory.mvp.center.presenter.SettingActivityPresenter;
import com.norrorio.secretterritory.mvp.center.presenter.UpdatePwActivityPresenter;
import com.norrorio.secretterritory.mvp.main.activity.FaceRecognitionActivity;
import com.norrorio.secretterritory.mvp.main.activity.MainActivity;
import com.norrorio.secretterritory.mvp.main.activity.MatchNewsActivity;
import com.norrorio.secretterritory.mvp.main.activity.MatchSeriesActivity;
import com.norrorio.secretterritory.mvp.main.activity.MatchSeriesListActivity;
import com.norrorio.secretterritory.mvp.main.activity.NewsDetailActivity;
import com.norrorio.secretterritory.mvp.main.activity.PersonalInfoActivity;
import com.norrorio.secretterritory.mvp.main.activity.ReviewStatusActivity;
import com.norrorio.secretterritory.mvp.main.activity.SplashActivity;
import com.norrorio.secretterritory.mvp.main.match.activity.MatchSignUpActivity;
import com.norrorio.secretterritory.mvp.main.match.presenter.MatchSignUpActivityPresenter;
import com.norrorio.secretterritory.mvp.main.online.activity.CountDownActivity;
import com.norrorio.secretterritory.mvp.main.online.activity.FinishInfoActivity;
import com.norrorio.secretterritory.mvp.main.online.activity.LeftReportActivity;
import com.norrorio.secretterritory.mvp.main.online.activity.OnlineMarathonActivity;
import com.norrorio.secretterritory.mvp.main.online.activity.OnlineMarathonDetailActivity;
import com.norrorio.secretterritory.mvp.main.online.activity.OnlineRunActivity;
import com.norrorio.secretterritory.mvp.main.online.activity.OnlineRunMapActivity;
import com.norrorio.secretterritory.mvp.main.online.activity.RunningEndActivity;
import com.norrorio.secretterritory.mvp.main.online.activity.WarmingActivity;
import com.norrorio.secretterritory.mvp.main.online.presenter.CountDownActivityPresenter;
import com.norrorio.secretterritory.mvp.main.online.presenter.FinishInfoActivityPresenter;
import com.norrorio.secretterritory.mvp.main.online.presenter.LeftReportActivityPresenter;
import com.norrorio.secretterritory.mvp.main.online.presenter.OnlineMarathonActivityPresenter;
import com.norrorio.secretterritory.mvp.main.online.presenter.OnlineMarathonDetailActivityPresenter;
import com.norrorio.secretterritory.mvp.main.online.presenter.OnlineRunActivityPresenter;
import com.norrorio.secretterritory.mvp.main.online.presenter.OnlineRunMapActivityPresenter;
import com.norrorio.secretterritory.mvp.main.online.presenter.WarmingActivityPresenter;
import com.norrorio.secretterritory.mvp.main.presenter.FaceRecognitionActivityPresenter;
import com.norrorio.secretterritory.mvp.main.presenter.MainActivityPresenter;
import com.norrorio.secretterritory.mvp.main.presenter.MatchNewsActivityPresenter;
import com.norrorio.secretterritory.mvp.main.presenter.MatchSeriesActivityPresenter;
import com.norrorio.secretterritory.mvp.main.presenter.MatchSeriesListActivityPresenter;
import com.norrorio.secretterritory.mvp.main.presenter.NewsDetailActivityPresenter;
import com.norrorio.secretterritory.mvp.main.presenter.PersonalInfoActivityPresenter;
import com.norrorio.secretterritory.mvp.main.presenter.ReviewStatusActivityPresenter;
import com.norrorio.secretterritory.mvp.main.presenter.RunningEndActivityPresenter;
import com.norrorio.secretterritory.mvp.main.presenter.SplashActivityPresenter;
import com.norrorio.secretterritory.mvp.pay.activity.PayResultActivity;
import com.norrorio.secretterritory.mvp.pay.presenter.PayResultActivityPresenter;
import com.norrorio.secretterritory.mvp.user.activity.LoginAndRegisterActivity;
import com.norrorio.secretterritory.mvp.user.activity.PersonalListActivity;
import com.norrorio.secretterritory.mvp.user.activity.VerifyActivity;
import com.norrorio.secretterritory.mvp.user.presenter.LoginAndRegisterActivityPresenter;
import com.norrorio.secretterritory.mvp.user.presenter.PersonalListActivityPresenter;
import com.norrorio.secretterritory.mvp.user.presenter.VerifyActivityPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances can be created only through Builder.build(), because the constructor is private, so
 * the null checks there hold for every instance of this class.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Set once in initialize and never reassigned afterwards; getActivity() is its only reader.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Reached only from Builder.build(), after both builder fields have passed their null checks, so
   * initialize can read builder.activityModule without checking it again.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a new, empty Builder; nothing is shared between builders or between the
   * components they build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the Activity provider once per component: the module's factory is created here and
   * wrapped by DoubleCheck, which runs the factory on the first get() under double-checked locking
   * and caches the result.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Without the DoubleCheck wrapper every getActivity() call would invoke the module's provide
    // method again; with it, the first result is returned on every later call.
    this.provideActivityProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideActivityFactory.create(builder.activityModule));
  }

  /**
   * The first call triggers the module's provide method, and later calls return that same
   * reference for as long as this component object is used.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Like every overload below, this only delegates to its private helper and drops the helper's
   * returned instance; the work happens through injectMPresenter on the caller's own object, so
   * calling it again on the same activity passes a second, newly created presenter.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  @Override
  public void inject(LoginAndRegisterActivity activity) {
    injectLoginAndRegisterActivity(activity);
  }

  @Override
  public void inject(VerifyActivity activity) {
    injectVerifyActivity(activity);
  }

  /**
   * Two different classes are named PersonalInfoActivity; this overload takes the one from
   * mvp.main.activity, and Java picks between the two overloads by the argument's static type, so
   * this one leads to injectPersonalInfoActivity and the main-package presenter.
   */
  @Override
  public void inject(
      com.norrorio.secretterritory.mvp.main.activity.PersonalInfoActivity activity) {
    injectPersonalInfoActivity(activity);
  }

  @Override
  public void inject(MatchSeriesActivity activity) {
    injectMatchSeriesActivity(activity);
  }

  @Override
  public void inject(MatchSeriesListActivity activity) {
    injectMatchSeriesListActivity(activity);
  }

  @Override
  public void inject(MatchNewsActivity activity) {
    injectMatchNewsActivity(activity);
  }

  @Override
  public void inject(MatchSignUpActivity activity) {
    injectMatchSignUpActivity(activity);
  }

  @Override
  public void inject(OnlineMarathonActivity onlineMarathonActivity) {
    injectOnlineMarathonActivity(onlineMarathonActivity);
  }

  @Override
  public void inject(OnlineMarathonDetailActivity onlineMarathonDetailActivity) {
    injectOnlineMarathonDetailActivity(onlineMarathonDetailActivity);
  }

  @Override
  public void inject(FinishInfoActivity finishInfoActivity) {
    injectFinishInfoActivity(finishInfoActivity);
  }

  @Override
  public void inject(CountDownActivity countDownActivity) {
    injectCountDownActivity(countDownActivity);
  }

  @Override
  public void inject(OnlineRunActivity onlineRunActivity) {
    injectOnlineRunActivity(onlineRunActivity);
  }

  @Override
  public void inject(OnlineRunMapActivity onlineRunMapActivity) {
    injectOnlineRunMapActivity(onlineRunMapActivity);
  }

  @Override
  public void inject(FaceRecognitionActivity faceRecognitionActivity) {
    injectFaceRecognitionActivity(faceRecognitionActivity);
  }

  @Override
  public void inject(ReviewStatusActivity reviewStatusActivity) {
    injectReviewStatusActivity(reviewStatusActivity);
  }

  @Override
  public void inject(
      com.norrorio.secretterritory.mvp.center.activity.KeFuActivity keFuActivity) {
    injectKeFuActivity(keFuActivity);
  }

  @Override
  public void inject(
      com.norrorio.secretterritory.mvp.center.activity.SettingActivity settingActivity) {
    injectSettingActivity(settingActivity);
  }

  @Override
  public void inject(AllKmActivity allKmActivity) {
    injectAllKmActivity(allKmActivity);
  }

  @Override
  public void inject(
      com.norrorio.secretterritory.mvp.center.activity.MatchLifeActivity matchLifeActivity) {
    injectMatchLifeActivity(matchLifeActivity);
  }

  @Override
  public void inject(
      com.norrorio.secretterritory.mvp.center.activity.MyFansActivity myFansActivity) {
    injectMyFansActivity(myFansActivity);
  }

  @Override
  public void inject(
      com.norrorio.secretterritory.mvp.center.activity.MyFollowActivity myFollowActivity) {
    injectMyFollowActivity(myFollowActivity);
  }

  @Override
  public void inject(
      com.norrorio.secretterritory.mvp.center.activity.MyDynamicActivity myDynamicActivity) {
    injectMyDynamicActivity(myDynamicActivity);
  }

  @Override
  public void inject(MedalActivity medalActivity) {
    injectMedalActivity(medalActivity);
  }

  @Override
  public void inject(MyCollectionActivity myCollectionActivity) {
    injectMyCollectionActivity(myCollectionActivity);
  }

  /**
   * Takes the PersonalInfoActivity from mvp.center.activity, a different class from the one above;
   * it routes to injectPersonalInfoActivity2, which pairs it with the center-package presenter
   * rather than the main-package one.
   */
  @Override
  public void inject(
      com.norrorio.secretterritory.mvp.center.activity.PersonalInfoActivity personalInfoActivity) {
    injectPersonalInfoActivity2(personalInfoActivity);
  }

  @Override
  public void inject(MySignUpActivity mySignUpActivity) {
    injectMySignUpActivity(mySignUpActivity);
  }

  @Override
  public void inject(
      com.norrorio.secretterritory.mvp.center.activity.MyCrowdfundingActivity myCrowdfundingActivity) {
    injectMyCrowdfundingActivity(myCrowdfundingActivity);
  }

  @Override
  public void inject(NewsDetailActivity newsDetailActivity) {
    injectNewsDetailActivity(newsDetailActivity);
  }

  @Override
  public void inject(PersonalListActivity personalListActivity) {
    injectPersonalListActivity(personalListActivity);
  }

  @Override
  public void inject(
      com.norrorio.secretterritory.mvp.center.activity.UpdatePwActivity updatePwActivity) {
    injectUpdatePwActivity(updatePwActivity);
  }

  @Override
  public void inject(LeftReportActivity leftReportActivity) {
    injectLeftReportActivity(leftReportActivity);
  }

  @Override
  public void inject(WarmingActivity warmingActivity) {
    injectWarmingActivity(warmingActivity);
  }

  @Override
  public void inject(
      com.norrorio.secretterritory.mvp.pay.activity.PayResultActivity payResultActivity) {
    injectPayResultActivity(payResultActivity);
  }

  /**
   * RunningEndActivity is imported from the online activity package, while its presenter comes
   * from mvp.main.presenter; the pairing is fixed by the helper it calls, not by matching
   * packages.
   */
  @Override
  public void inject(RunningEndActivity runningEndActivity) {
    injectRunningEndActivity(runningEndActivity);
  }

  /**
   * Each private helper has this shape: construct one new presenter, hand it with the activity to
   * injectMPresenter, and return the same activity object; the public inject overloads ignore that
   * return value.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    // The presenter is created here rather than taken from a cached provider, so two MainActivity
    // objects injected by one component still receive two separate presenters.
    BaseActivity_MembersInjector.injectMPresenter(instance, new MainActivityPresenter());
    return instance;
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new SplashActivityPresenter());
    return instance;
  }

  private LoginAndRegisterActivity injectLoginAndRegisterActivity(
      LoginAndRegisterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new LoginAndRegisterActivityPresenter());
    return instance;
  }

  private VerifyActivity injectVerifyActivity(VerifyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new VerifyActivityPresenter());
    return instance;
  }

  /**
   * The short names resolve through the imports to mvp.main.activity.PersonalInfoActivity and
   * mvp.main.presenter.PersonalInfoActivityPresenter.
   */
  private PersonalInfoActivity injectPersonalInfoActivity(PersonalInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new PersonalInfoActivityPresenter());
    return instance;
  }

  private MatchSeriesActivity injectMatchSeriesActivity(MatchSeriesActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new MatchSeriesActivityPresenter());
    return instance;
  }

  private MatchSeriesListActivity injectMatchSeriesListActivity(
      MatchSeriesListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new MatchSeriesListActivityPresenter());
    return instance;
  }

  private MatchNewsActivity injectMatchNewsActivity(MatchNewsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new MatchNewsActivityPresenter());
    return instance;
  }

  private MatchSignUpActivity injectMatchSignUpActivity(MatchSignUpActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new MatchSignUpActivityPresenter());
    return instance;
  }

  private OnlineMarathonActivity injectOnlineMarathonActivity(
      OnlineMarathonActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new OnlineMarathonActivityPresenter());
    return instance;
  }

  private OnlineMarathonDetailActivity injectOnlineMarathonDetailActivity(
      OnlineMarathonDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new OnlineMarathonDetailActivityPresenter());
    return instance;
  }

  private FinishInfoActivity injectFinishInfoActivity(FinishInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new FinishInfoActivityPresenter());
    return instance;
  }

  private CountDownActivity injectCountDownActivity(CountDownActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new CountDownActivityPresenter());
    return instance;
  }

  private OnlineRunActivity injectOnlineRunActivity(OnlineRunActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new OnlineRunActivityPresenter());
    return instance;
  }

  private OnlineRunMapActivity injectOnlineRunMapActivity(OnlineRunMapActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new OnlineRunMapActivityPresenter());
    return instance;
  }

  private FaceRecognitionActivity injectFaceRecognitionActivity(
      FaceRecognitionActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new FaceRecognitionActivityPresenter());
    return instance;
  }

  private ReviewStatusActivity injectReviewStatusActivity(ReviewStatusActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new ReviewStatusActivityPresenter());
    return instance;
  }

  private KeFuActivity injectKeFuActivity(KeFuActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new KeFuActivityPresenter());
    return instance;
  }

  private SettingActivity injectSettingActivity(SettingActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new SettingActivityPresenter());
    return instance;
  }

  private AllKmActivity injectAllKmActivity(AllKmActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new AllKmActivityPresenter());
    return instance;
  }

  private MatchLifeActivity injectMatchLifeActivity(MatchLifeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new MatchLifeActivityPresenter());
    return instance;
  }

  private MyFansActivity injectMyFansActivity(MyFansActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new MyFansActivityPresenter());
    return instance;
  }

  private MyFollowActivity injectMyFollowActivity(MyFollowActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new MyFollowActivityPresenter());
    return instance;
  }

  private MyDynamicActivity injectMyDynamicActivity(MyDynamicActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new MyDynamicActivityPresenter());
    return instance;
  }

  private MedalActivity injectMedalActivity(MedalActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new MedalActivityPresenter());
    return instance;
  }

  private MyCollectionActivity injectMyCollectionActivity(MyCollectionActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new MyCollectionActivityPresenter());
    return instance;
  }

  /**
   * Helper for the center-package PersonalInfoActivity; the suffix 2 keeps it apart from the
   * main-package helper above, and its types are spelled out in full because the short names are
   * bound by the imports to the main-package classes.
   */
  private com.norrorio.secretterritory.mvp.center.activity.PersonalInfoActivity injectPersonalInfoActivity2(
      com.norrorio.secretterritory.mvp.center.activity.PersonalInfoActivity instance) {
    // Writing the short name PersonalInfoActivityPresenter here would refer to the imported
    // main-package presenter instead of this center-package one.
    BaseActivity_MembersInjector.injectMPresenter(instance,
        new com.norrorio.secretterritory.mvp.center.presenter.PersonalInfoActivityPresenter());
    return instance;
  }

  private MySignUpActivity injectMySignUpActivity(MySignUpActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new MySignUpActivityPresenter());
    return instance;
  }

  private MyCrowdfundingActivity injectMyCrowdfundingActivity(
      MyCrowdfundingActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new MyCrowdfundingActivityPresenter());
    return instance;
  }

  private NewsDetailActivity injectNewsDetailActivity(NewsDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new NewsDetailActivityPresenter());
    return instance;
  }

  private PersonalListActivity injectPersonalListActivity(PersonalListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new PersonalListActivityPresenter());
    return instance;
  }

  private UpdatePwActivity injectUpdatePwActivity(UpdatePwActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new UpdatePwActivityPresenter());
    return instance;
  }

  private LeftReportActivity injectLeftReportActivity(LeftReportActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new LeftReportActivityPresenter());
    return instance;
  }

  private WarmingActivity injectWarmingActivity(WarmingActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new WarmingActivityPresenter());
    return instance;
  }

  private PayResultActivity injectPayResultActivity(PayResultActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new PayResultActivityPresenter());
    return instance;
  }

  /**
   * A screen is wired by a matching trio: the inject declaration in ActivityComponent that these
   * overrides implement, the public override above, and a private helper like this one that
   * creates its presenter.
   */
  private RunningEndActivity injectRunningEndActivity(RunningEndActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new RunningEndActivityPresenter());
    return instance;
  }

  /**
   * Collects the component's inputs before construction; setters may be called in any order and
   * repeated, with the last value kept, but build() refuses to run until both have been set.
   */
  public static final class Builder {
    /**
     * Required by build(); the factory made from it in initialize supplies the Activity that
     * getActivity() returns.
     */
    private ActivityModule activityModule;

    /**
     * Required by build(), which throws if it was never set.
     */
    private AppComponent appComponent;

    /**
     * Private, so Builders come only from DaggerActivityComponent.builder().
     */
    private Builder() {}

    /**
     * Returns the interface type rather than this class; each call creates a separate component,
     * with its own cached Activity provider, from the builder's current fields.
     */
    public ActivityComponent build() {
      // The checks run in this order, so when neither input was set the exception names
      // ActivityModule; the message is the class's canonical name followed by " must be set".
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Passing the builder itself lets initialize read the fields only after both checks have
      // passed.
      return new DaggerActivityComponent(this);
    }

    /**
     * Rejects null right at the call through Preconditions.checkNotNull, which throws
     * NullPointerException, so the IllegalStateException in build() fires only when this setter
     * was never called at all.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same contract as activityModule(): null throws immediately, a second call replaces the
     * earlier value, and the builder is returned so calls can be chained.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
