/*
 * onCreate runs once per process, before any screen, and fills the static holders. These are
 * instance for getInstance, the display size in pixels, the registered WeChat API object, and the
 * component that BaseActivity and BaseFragment pass to their own component builders. A lifecycle
 * callback mirrors the live activities into a list that exitApp walks. Anything that reads these
 * statics before onCreate sees null or zero.
 */
package com.norrorio.secretterritory.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.norrorio.secretterritory.di.component.AppComponent;
import com.norrorio.secretterritory.di.component.DaggerAppComponent;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps the screen size, the WeChat API, the app component and the open screens,
 * so that exitApp can close them all.
 */
public class App extends Application {
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Set in onCreate, so getInstance returns null before that.
     */
    private static App instance;
    public static IWXAPI api;
    /**
     * Read once at startup in pixels; nothing here updates it when the display changes afterwards,
     * for example on rotation.
     */
    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;
    private AppComponent appComponent;
    private final List<Activity> activities = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        SCREEN_WIDTH = metrics.widthPixels;
        SCREEN_HEIGHT = metrics.heightPixels;
        // The third argument asks the SDK to check the app signature; registerApp then registers
        // the same id with WeChat.
        api = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, true);
        api.registerApp(WECHAT_APP_ID);
        appComponent = DaggerAppComponent.create();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Added on creation and removed on destruction, so the list holds only activities
                // not yet destroyed, in creation order.
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Closes every open screen.
     */
    public void exitApp() {
        // Iterates a copy so that an onActivityDestroyed removal during the loop cannot change the
        // list being walked and throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
