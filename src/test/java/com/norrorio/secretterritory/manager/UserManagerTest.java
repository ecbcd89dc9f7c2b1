/*
 * Checks that UserManager counts as logged in only with a non-empty token. It also checks that
 * LoginOut clears the login, posts exactly one LogoutEvent and keeps the nickname and sex.
 */
package com.norrorio.secretterritory.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norrorio.secretterritory.event.LogoutEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {
    /**
     * Incremented by onLogout for each LogoutEvent delivered while this test object is registered.
     */
    private int logouts;

    @Subscribe
    public void onLogout(LogoutEvent event) {
        logouts++;
    }

    @Test
    public void tokenDecidesLoginAndLogoutKeepsTheProfile() {
        UserManager user = UserManager.getInstance();
        assertFalse(user.isLogin());
        user.setUserToken("");
        assertFalse(user.isLogin());
        user.setUserToken("t1");
        user.setNickname("跑者");
        user.setSex(2);
        assertTrue(user.isLogin());

        // The test is registered only around LoginOut, so logouts counts just the events that call
        // posts.
        EventBus.getDefault().register(this);
        user.LoginOut();
        EventBus.getDefault().unregister(this);

        assertFalse(user.isLogin());
        assertEquals(1, logouts);
        assertEquals("跑者", user.getNickname());
        assertEquals(2, user.getSex());
    }
}
