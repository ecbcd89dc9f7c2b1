/*
 * Each screen here is started through its static open() from a bare activity. started() then takes
 * the recorded intent, checks its target class and builds that activity the way the system would,
 * draining the looper afterwards. Helpers read bar titles, count laid-out rows, tap rows and fake
 * a pull-down. The tests cover list refresh, tab and pager sync, bottom-sheet pickers, the date
 * and city pickers, dialogs that chain into follow-up screens, the run map's location and two of
 * the main screen's tabs.
 */
package com.norrorio.secretterritory.mvp.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.TestSupport;
import com.norrorio.secretterritory.app.App;
import com.norrorio.secretterritory.mvp.main.fragment.CommunityFragment;
import com.norrorio.secretterritory.mvp.main.fragment.MallFragment;
import com.norrorio.secretterritory.mvp.main.fragment.MatchListFragment;
import com.norrorio.secretterritory.mvp.main.match.activity.MatchSignUpActivity;
import com.norrorio.secretterritory.mvp.main.online.activity.OnlineRunMapActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The screens that nothing in the app opens yet (J23-J27, J36, J37), each started by its own entry. */
@RunWith(RobolectricTestRunner.class)
public class UnopenedScreensTest {

    /** A plain screen to open the others from. */
    public static Activity caller() {
        // A blank Activity gives open() a real context, so the intent it starts is recorded by the
        // application shadow.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Starts the activity that the last open() call asked for, as Android would. */
    public static <T extends Activity> T started(Class<T> cls) {
        // getNextStartedActivity removes the intent from the recorded queue, so each started()
        // call consumes one start. Checking the class first gives a clear failure when a different
        // screen was asked for.
        Intent intent = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Draining the looper lets work posted during setup, such as list binding, finish before
        // the caller checks anything.
        idle();
        return activity;
    }

    public static void idle() {
        // Runs only the tasks already due, without moving the clock, unlike the idleFor calls
        // elsewhere.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_bar_title)).getText().toString();
    }

    /** Taps a list row and lets the frame pass (ButterKnife and redraws). */
    public static void tapRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** The rows that a list has laid out. */
    public static int rows(Activity activity, int listId) {
        // getChildCount counts attached row views, not adapter items, so it equals the data size
        // only when every row fits on screen.
        return ((RecyclerView) activity.findViewById(listId)).getChildCount();
    }

    /** Pulls the list down by hand; returns how far the list followed the finger. */
    public static float pullDown(SmartRefreshLayout layout) {
        // Every event carries the same timestamp. The finger goes down at y=10 and moves to 300
        // and then 900, a drag of 890 px downward.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, 900, 0));
        // The content's offset is read before ACTION_UP, because releasing lets the layout spring
        // back and change the translation.
        float followed = layout.getChildAt(0).getTranslationY();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 900, 0));
        idle();
        return followed;
    }

    /** True while the tab at position is the highlighted one. */
    private static boolean highlighted(RecyclerView tabs, int position, int markId) {
        // markId is a view shown only on the selected tab, so its visibility is taken as the
        // selection.
        return tabs.findViewHolderForAdapterPosition(position).itemView.findViewById(markId).getVisibility() == View.VISIBLE;
    }

    @Test
    public void matchSeriesListsThreeSeriesAndRefreshes() {
        MatchSeriesActivity.open(caller());
        MatchSeriesActivity activity = started(MatchSeriesActivity.class);
        assertEquals("系列赛事", title(activity));
        assertEquals(3, rows(activity, R.id.recyclerView));
        // A positive offset means the content followed the finger. The reflected refreshing flag
        // must already be false after the drain, so the refresh has ended.
        assertTrue(pullDown(activity.getSmartRefreshLayout()) > 0);
        assertFalse((Boolean) ReflectionHelpers.getField(activity.getSmartRefreshLayout(), "refreshing"));
        // The three series are still there after the refresh.
        assertEquals(3, rows(activity, R.id.recyclerView));
    }

    @Test
    public void matchSeriesByCategoryKeepsTabsAndPagesInStep() {
        MatchSeriesListActivity.open(caller());
        MatchSeriesListActivity activity = started(MatchSeriesListActivity.class);
        ViewPager pager = activity.getViewPager();
        assertEquals(4, pager.getAdapter().getCount());
        // Counts the MatchListFragment pages. Each must lay out two rows, and four pages matches
        // the adapter's count of four.
        int pages = 0;
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof MatchListFragment) {
                assertEquals(2, ((RecyclerView) page.getView().findViewById(R.id.recyclerView)).getChildCount());
                pages++;
            }
        }
        assertEquals(4, pages);
        // Tapping the third tab moves the pager to it. Paging with setCurrentItem afterwards must
        // move the highlight the other way.
        tapRow(activity.getRvTab(), 2);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(highlighted(activity.getRvTab(), 2, R.id.v_bottom));
        pager.setCurrentItem(3);
        idle();
        assertTrue(highlighted(activity.getRvTab(), 3, R.id.v_bottom));
        assertFalse(highlighted(activity.getRvTab(), 2, R.id.v_bottom));
    }

    @Test
    public void matchSignUpTabsMoveTheHighlightAndShareToasts() {
        MatchSignUpActivity.open(caller());
        MatchSignUpActivity activity = started(MatchSignUpActivity.class);
        assertEquals(3, activity.getRvTab().getChildCount());
        tapRow(activity.getRvTab(), 1);
        assertTrue(highlighted(activity.getRvTab(), 1, R.id.v_bottom));
        assertFalse(highlighted(activity.getRvTab(), 0, R.id.v_bottom));
        // The share icon in the bar only shows a toast.
        activity.findViewById(R.id.iv_right).performClick();
        assertEquals("分享", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void personalInfoRowsPickAndSubmitShowsTheDisclaimer() {
        TestSupport.api();
        PersonalInfoActivity.open(caller());
        PersonalInfoActivity activity = started(PersonalInfoActivity.class);
        // Each entry holds the row to click, the position to tap in the sheet's list, and the text
        // view that shows the choice. picked[i] is the text expected for row i.
        int[][] sheets = {{R.id.r_sex, 1, R.id.tv_sex}, {R.id.r_cert_type, 0, R.id.tv_cert_type},
                {R.id.r_blood_type, 3, R.id.tv_blood_type}, {R.id.r_clothing_size, 3, R.id.tv_size},
                {R.id.r_education, 2, R.id.tv_education}};
        String[] picked = {"女", "身份证号码", "AB型", "XL", "本科"};
        for (int i = 0; i < sheets.length; i++) {
            activity.findViewById(sheets[i][0]).performClick();
            idle();
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet.isShowing());
            // Tapping a sheet row must both close the sheet and write the choice into the form.
            tapRow((RecyclerView) sheet.findViewById(R.id.recyclerView), sheets[i][1]);
            assertFalse(sheet.isShowing());
            assertEquals(picked[i], ((TextView) activity.findViewById(sheets[i][2])).getText().toString());
        }

        activity.findViewById(R.id.r_birth).performClick();
        idle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument of updateDate is zero-based, so index 4 shows up as month 05 in the
        // text.
        date.updateDate(1990, 4, 7);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("1990年05月07日", activity.getTvBirth().getText().toString());

        activity.findViewById(R.id.r_permanent_city).performClick();
        Dialog cities = ShadowDialog.getLatestDialog();
        for (String name : new String[]{"广东省", "深圳市", "南山区"}) {
            // The city list is found by structure: the close icon's grandparent holds it as its
            // second child. It is looked up again for each level, because every pick reloads it.
            ListView list = (ListView) ((ViewGroup) cities.findViewById(R.id.iv_close).getParent().getParent()).getChildAt(1);
            // Items can still be null right after a level opens, so the search waits until the
            // first one is present.
            TestSupport.idleUntil(() -> list.getCount() > 0 && list.getAdapter().getItem(0) != null);
            int i = 0;
            while (!list.getAdapter().getItem(i).equals(name)) {
                i++;
            }
            // The three picks go province, then city, then district, and the form joins the three
            // names into one text.
            list.performItemClick(null, i, i);
            idle();
        }
        assertEquals("广东省深圳市南山区", activity.getTvCity().getText().toString());
        assertFalse(cities.isShowing());

        activity.findViewById(R.id.tv_submit).performClick();
        // Submitting may go through other dialogs first, so the test waits until an AlertDialog is
        // the latest one.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog disclaimer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) disclaimer.findViewById(android.R.id.message)).getText().toString().startsWith("参赛者应确认身体状况"));
        disclaimer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming the disclaimer must start FaceRecognitionActivity, which started() asserts.
        started(FaceRecognitionActivity.class);
    }

    @Test
    public void faceCheckSucceedsAndLeadsToTheReviewStatus() {
        FaceRecognitionActivity.open(caller());
        FaceRecognitionActivity activity = started(FaceRecognitionActivity.class);
        activity.findViewById(R.id.tv_check).performClick();
        idle();
        // The check shows a success dialog, and its positive button leads on to the review status
        // screen.
        AlertDialog success = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(success.isShowing());
        success.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ReviewStatusActivity status = started(ReviewStatusActivity.class);
        assertEquals("审核状态", title(status));
        assertNotNull(status.findViewById(R.id.r_failed));
    }

    @Test
    public void runMapShowsMyLocationAndGoesBack() {
        // Location permission is granted before the screen starts, so it can listen for updates
        // from the start.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        OnlineRunMapActivity.open(caller());
        OnlineRunMapActivity activity = started(OnlineRunMapActivity.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(25.04);
        fix.setLongitude(102.71);
        fix.setTime(System.currentTimeMillis());
        // simulateLocation delivers the location to the listeners registered with this
        // LocationManager.
        shadowOf((LocationManager) activity.getSystemService(LocationManager.class)).simulateLocation(fix);
        idle();
        // The map's myLocation field is read through reflection and compared to within 1e-9 of the
        // simulated latitude.
        Location shown = ReflectionHelpers.getField(activity.getAMap(), "myLocation");
        assertEquals(25.04, shown.getLatitude(), 1e-9);
        activity.findViewById(R.id.iv_back).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void communityAndMallTabsShowTheirPages() {
        Intent intent = new Intent(App.getInstance(), MainActivity.class);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity main = controller.get();
        // Tabs at 2*i+1, that is 1 and 3, hold the community and mall pages. names[i] is set to
        // null once the matching fragment is found, so assertNull proves that the page existed.
        Class<?>[] pages = {CommunityFragment.class, MallFragment.class};
        String[] names = {"社区", "商城"};
        for (int i = 0; i < 2; i++) {
            main.getTabLayout().getChildAt(2 * i + 1).performClick();
            idle();
            assertEquals(2 * i + 1, main.getViewPager().getCurrentItem());
            for (Fragment page : main.getSupportFragmentManager().getFragments()) {
                if (pages[i].isInstance(page)) {
                    // The page's root view has the page name as its first child.
                    assertEquals(names[i], ((TextView) ((ViewGroup) page.getView()).getChildAt(0)).getText().toString());
                    names[i] = null;
                }
            }
            assertNull(names[i]);
        }
        controller.destroy();
    }
}
