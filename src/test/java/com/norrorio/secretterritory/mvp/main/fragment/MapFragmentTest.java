/*
 * Tests for the map tab of MainActivity, opened by clicking the third tab and then looked up among
 * the fragments. One test checks the category strip, the location dot drawn after a simulated GPS
 * update, and the tips video URL. The other turns both location providers off to get the settings
 * prompt, then turns GPS on and goes through the countdown screen into a run screen. tearDown
 * removes sticky EventBus events so that one test's sticky state does not reach the next.
 */
package com.norrorio.secretterritory.mvp.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.TestSupport;
import com.norrorio.secretterritory.app.App;
import com.norrorio.secretterritory.mvp.main.activity.MainActivity;
import com.norrorio.secretterritory.mvp.main.online.activity.CountDownActivity;
import com.norrorio.secretterritory.mvp.main.online.activity.OnlineRunActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MapFragmentTest {

    private final App app = App.getInstance();
    /**
     * JUnit builds a fresh test instance for each test, so these fields refer to that test's
     * application and location service.
     */
    private final LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

    @After
    public void tearDown() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MapFragment openMapTab(MainActivity main) {
        // Index 2 is the map tab. Draining the looper lets the fragment attach before the search.
        main.getTabLayout().getChildAt(2).performClick();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MapFragment) {
                return (MapFragment) f;
            }
        }
        // Reached only when the pager holds no MapFragment, so the test fails with a message
        // rather than a NullPointerException.
        throw new AssertionError("no map tab");
    }

    /** J17: category strip, my-location dot from a GPS fix, tips video from getSingleIndex(4). */
    @Test
    public void mapTabShowsCategoriesLocationAndTipsVideo() {
        TestSupport.api();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MapFragment map = openMapTab(main.get());
        // The wait ends once the player's data source points at img/tips.mp4, which means the
        // tab's data has arrived.
        TestSupport.idleUntil(() -> map.getPlayer().jzDataSource.getCurrentUrl().toString().endsWith("img/tips.mp4"));

        RecyclerView strip = map.getRecyclerView();
        // Five categories are laid out, and the third shows its name in tv_month.
        assertEquals(5, strip.getChildCount());
        assertEquals("登山", ((TextView) strip.getChildAt(2).findViewById(R.id.tv_month)).getText());
        // Selecting the third category shows its marker view and hides the first one's.
        strip.getChildAt(2).performClick();
        idle();
        assertEquals(View.VISIBLE, strip.getChildAt(2).findViewById(R.id.view).getVisibility());
        assertEquals(View.GONE, strip.getChildAt(0).findViewById(R.id.view).getVisibility());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.16);
        shadowOf(locations).simulateLocation(fix);
        idle();
        // The map is drawn onto a 100x100 bitmap. The canvas shadow counts drawCircle calls, and
        // exactly one circle stands for the single location dot.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        map.getMapView().draw(canvas);
        assertEquals(1, shadowOf(canvas).getCirclePaintHistoryCount());
        main.destroy();
    }

    /** J11b: location off asks for the settings; with permissions, countdown, then a run without match buttons. */
    @Test
    public void freeRunNeedsLocationThenCountsDownToRunWithoutMatchButtons() {
        TestSupport.api();
        // With both providers off, the start button shows a dialog, and its positive button must
        // open the location source settings.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View start = openMapTab(main.get()).getView().findViewById(R.id.iv_start);
        start.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        // With GPS back on and permissions granted, the same button goes straight to the
        // countdown.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        start.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CountDownActivity.class.getName(), next.getComponent().getClassName());
        CountDownActivity countDown = Robolectric.buildActivity(CountDownActivity.class, next).setup().get();
        // The test waits until the count shows "1". One more second must finish the countdown
        // screen and start OnlineRunActivity.
        TestSupport.idleUntil(() -> "1".equals(countDown.getTvCount().getText().toString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(countDown.isFinishing());
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(OnlineRunActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<OnlineRunActivity> run = Robolectric.buildActivity(OnlineRunActivity.class, next).setup();
        // A run started from the map hides both rows of match buttons.
        assertEquals(View.GONE, run.get().findViewById(R.id.l_three_btn).getVisibility());
        assertEquals(View.GONE, run.get().findViewById(R.id.l_three_btn1).getVisibility());
        run.destroy();
        main.destroy();
    }
}
