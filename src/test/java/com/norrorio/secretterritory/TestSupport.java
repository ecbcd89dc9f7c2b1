package com.norrorio.secretterritory;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import backend.Backend;

import com.bumptech.glide.Glide;

import com.norrorio.secretterritory.app.App;
import com.norrorio.secretterritory.manager.UserManager;
import com.norrorio.secretterritory.mvp.model.user.LoginInfo;
import com.norrorio.secretterritory.network.NetApi;
import com.norrorio.secretterritory.network.NetClient;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

/** Shared by the tests: the backend stand-in, a logged-in user, and idling until results arrive. */
public final class TestSupport {

    private TestSupport() {
    }

    private static App lastApp;

    public static NetApi api() {
        Backend.start();
        if (lastApp != App.getInstance()) {
            lastApp = App.getInstance();
            freshStatics();
        }
        return NetClient.getInstance(App.getInstance()).getNetApi();
    }

    /**
     * Drops what outlives a test in the shared sandbox and holds on to that test: Glide's instance
     * (an image load left running waits on the old test's looper, and later loads of the same image
     * wait on it) and FileProvider's paths (the old test's files dir). Runs once per test.
     */
    private static void freshStatics() {
        try {
            Field glide = Glide.class.getDeclaredField("glide");
            glide.setAccessible(true);
            glide.set(null, null);
            Field paths = FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((Map<?, ?>) paths.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs a user in through the backend as the phone path does, and stores the token. */
    public static void login(String mobile) {
        api().getValidateCode(1, mobile).blockingFirst();
        LoginInfo info = api().appLogin(1, null, mobile, Backend.lastCode(mobile)).blockingFirst().getData();
        UserManager.getInstance().setUserId(info.getUsers_id());
        UserManager.getInstance().setUserToken(info.getToken());
    }

    /** The intent through which WeChat hands a response to the app's activity, as the SDK checks it. */
    public static Intent fromWeChat(Class<?> activity, BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        return new Intent(App.getInstance(), activity).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
    }

    /** Points the app's client at a closed port, as if the network were down, or back at the backend. */
    public static void offline(boolean offline) {
        try {
            Constructor<NetClient> client = NetClient.class.getDeclaredConstructor(String.class);
            client.setAccessible(true);
            Field instance = NetClient.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, offline ? client.newInstance("http://127.0.0.1:1/") : null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the given text is the latest toast. */
    public static void toastIs(final String text) {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Runs the main looper until the condition holds, for results posted from other threads. */
    public static void idleUntil(Callable<Boolean> done) {
        ShadowPausedLooper main = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 10000;
        try {
            main.idle();
            while (!done.call()) {
                if (System.currentTimeMillis() > deadline) {
                    throw new AssertionError("timed out");
                }
                main.poll(100);
                main.idle();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
