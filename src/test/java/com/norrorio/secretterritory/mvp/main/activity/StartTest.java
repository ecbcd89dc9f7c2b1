/*
 * A single test launches the app through its launcher intent and follows it from the splash screen
 * into the main screen. After three simulated seconds the splash must have started MainActivity
 * and be finishing. The main screen is then built from that same intent, its five tabs and five
 * pager pages are checked, and two back presses must finish it where one does not.
 */
package com.norrorio.secretterritory.mvp.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.norrorio.secretterritory.TestSupport;
import com.norrorio.secretterritory.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashLeadsToFiveTabsAndTwoBacksExit() {
        TestSupport.api();
        App app = App.getInstance();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // Three seconds of looper time lets the splash's delay elapse, so the start of the next
        // screen is recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        // Building the main screen from the recorded intent keeps whatever extras the splash put
        // on it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        assertEquals(5, main.getTabLayout().getChildCount());
        assertEquals(5, main.getViewPager().getAdapter().getCount());
        // Clicking the fifth tab (index 4) must move the pager to page 4, which shows that tabs
        // and pages are wired together.
        main.getTabLayout().getChildAt(4).performClick();
        assertEquals(4, main.getViewPager().getCurrentItem());

        // The first back press only leaves the screen open. The second, sent with no time
        // advanced, must finish it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        controller.destroy();
        splash.destroy();
    }
}
