/*
 * Dagger generates DaggerActivityComponent from this interface. BaseActivity.getActivityComponent
 * builds a new one on each call from App's AppComponent and an ActivityModule wrapping the screen.
 * A subclass's initInject then passes itself to its matching inject overload, which fills its
 * @Inject fields, mPresenter among them. @ActivityScope bindings such as the module's Activity are
 * created once per component instance, so separate getActivityComponent calls do not share them. A
 * screen without its own overload either fails to compile or, if it extends a listed screen,
 * resolves to that screen's overload, and its own fields stay unset.
 */
package com.norrorio.secretterritory.di.component;

import android.app.Activity;

import com.norrorio.secretterritory.di.module.ActivityModule;
import com.norrorio.secretterritory.di.scope.ActivityScope;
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
import com.norrorio.secretterritory.mvp.main.activity.FaceRecognitionActivity;
import com.norrorio.secretterritory.mvp.main.activity.MainActivity;
import com.norrorio.secretterritory.mvp.main.activity.MatchNewsActivity;
import com.norrorio.secretterritory.mvp.main.activity.MatchSeriesActivity;
import com.norrorio.secretterritory.mvp.main.activity.MatchSeriesListActivity;
import com.norrorio.secretterritory.mvp.main.activity.NewsDetailActivity;
import com.norrorio.secretterritory.mvp.main.activity.ReviewStatusActivity;
import com.norrorio.secretterritory.mvp.main.activity.SplashActivity;
import com.norrorio.secretterritory.mvp.main.match.activity.MatchSignUpActivity;
import com.norrorio.secretterritory.mvp.main.online.activity.CountDownActivity;
import com.norrorio.secretterritory.mvp.main.online.activity.FinishInfoActivity;
import com.norrorio.secretterritory.mvp.main.online.activity.LeftReportActivity;
import com.norrorio.secretterritory.mvp.main.online.activity.OnlineMarathonActivity;
import com.norrorio.secretterritory.mvp.main.online.activity.OnlineMarathonDetailActivity;
import com.norrorio.secretterritory.mvp.main.online.activity.OnlineRunActivity;
import com.norrorio.secretterritory.mvp.main.online.activity.OnlineRunMapActivity;
import com.norrorio.secretterritory.mvp.main.online.activity.RunningEndActivity;
import com.norrorio.secretterritory.mvp.main.online.activity.WarmingActivity;
import com.norrorio.secretterritory.mvp.pay.activity.PayResultActivity;
import com.norrorio.secretterritory.mvp.user.activity.LoginAndRegisterActivity;
import com.norrorio.secretterritory.mvp.user.activity.PersonalListActivity;
import com.norrorio.secretterritory.mvp.user.activity.VerifyActivity;

import dagger.Component;

/**
 * Activity-level component: the module's Activity and one inject method per screen whose presenter
 * it sets. Builds need an AppComponent besides ActivityModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    /**
     * Provision method: whoever holds the component can get the Activity that ActivityModule
     * wraps, created once for this component because of its scope.
     */
    Activity getActivity();

    void inject(MainActivity mainActivity);

    void inject(SplashActivity activity);

    void inject(LoginAndRegisterActivity activity);

    void inject(VerifyActivity activity);

    /**
     * Written with its package because mvp.center.activity declares another PersonalInfoActivity,
     * injected further down; importing one by simple name would clash with the other.
     */
    void inject(com.norrorio.secretterritory.mvp.main.activity.PersonalInfoActivity activity);

    void inject(MatchSeriesActivity activity);

    void inject(MatchSeriesListActivity activity);

    void inject(MatchNewsActivity activity);

    void inject(MatchSignUpActivity activity);

    void inject(OnlineMarathonActivity onlineMarathonActivity);

    void inject(OnlineMarathonDetailActivity onlineMarathonDetailActivity);

    void inject(FinishInfoActivity finishInfoActivity);

    void inject(CountDownActivity countDownActivity);

    void inject(OnlineRunActivity onlineRunActivity);

    void inject(OnlineRunMapActivity onlineRunMapActivity);

    void inject(FaceRecognitionActivity faceRecognitionActivity);

    void inject(ReviewStatusActivity reviewStatusActivity);

    void inject(com.norrorio.secretterritory.mvp.center.activity.KeFuActivity keFuActivity);

    void inject(com.norrorio.secretterritory.mvp.center.activity.SettingActivity settingActivity);

    void inject(AllKmActivity allKmActivity);

    void inject(com.norrorio.secretterritory.mvp.center.activity.MatchLifeActivity matchLifeActivity);

    void inject(com.norrorio.secretterritory.mvp.center.activity.MyFansActivity myFansActivity);

    void inject(com.norrorio.secretterritory.mvp.center.activity.MyFollowActivity myFollowActivity);

    void inject(com.norrorio.secretterritory.mvp.center.activity.MyDynamicActivity myDynamicActivity);

    void inject(MedalActivity medalActivity);

    void inject(MyCollectionActivity myCollectionActivity);

    /**
     * The mvp.center.activity class of the same simple name as the one above; the two overloads
     * differ only by package, and each caller reaches its own by static type.
     */
    void inject(com.norrorio.secretterritory.mvp.center.activity.PersonalInfoActivity personalInfoActivity);

    void inject(MySignUpActivity mySignUpActivity);

    void inject(com.norrorio.secretterritory.mvp.center.activity.MyCrowdfundingActivity myCrowdfundingActivity);

    void inject(NewsDetailActivity newsDetailActivity);

    void inject(PersonalListActivity personalListActivity);

    void inject(com.norrorio.secretterritory.mvp.center.activity.UpdatePwActivity updatePwActivity);

    void inject(LeftReportActivity leftReportActivity);

    void inject(WarmingActivity warmingActivity);

    void inject(com.norrorio.secretterritory.mvp.pay.activity.PayResultActivity payResultActivity);

    void inject(RunningEndActivity runningEndActivity);
}
