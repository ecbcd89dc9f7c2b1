package com.norrorio.secretterritory;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.Backend;

import com.norrorio.secretterritory.app.App;
import com.norrorio.secretterritory.manager.UserManager;
import com.norrorio.secretterritory.mvp.model.user.LoginInfo;
import com.norrorio.secretterritory.network.NetApi;
import com.norrorio.secretterritory.network.NetClient;

import org.robolectric.shadows.ShadowPausedLooper;

import java.util.concurrent.Callable;

/** Shared by the tests: the backend stand-in, a logged-in user, and idling until results arrive. */
public final class TestSupport {

    private TestSupport() {
    }

    public static NetApi api() {
        Backend.start();
        return NetClient.getInstance(App.getInstance()).getNetApi();
    }

    /** Logs a user in through the backend as the phone path does, and stores the token. */
    public static void login(String mobile) {
        api().getValidateCode(1, mobile).blockingFirst();
        LoginInfo info = api().appLogin(1, null, mobile, Backend.lastCode(mobile)).blockingFirst().getData();
        UserManager.getInstance().setUserId(info.getUsers_id());
        UserManager.getInstance().setUserToken(info.getToken());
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
