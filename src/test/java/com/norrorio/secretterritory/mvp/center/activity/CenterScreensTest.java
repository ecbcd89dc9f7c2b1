/*
 * Robolectric tests that start the personal-centre activities through their static open entries,
 * using helpers shared from UnopenedScreensTest. They check titles, row counts, tab switching and
 * pull-to-refresh. One test walks a table of plain screens, one drives the tabbed sign-up and
 * crowdfunding screens, and one covers the mileage screen with its month strip and nested lists.
 */
package com.norrorio.secretterritory.mvp.center.activity;

import static com.norrorio.secretterritory.mvp.main.activity.UnopenedScreensTest.caller;
import static com.norrorio.secretterritory.mvp.main.activity.UnopenedScreensTest.idle;
import static com.norrorio.secretterritory.mvp.main.activity.UnopenedScreensTest.pullDown;
import static com.norrorio.secretterritory.mvp.main.activity.UnopenedScreensTest.rows;
import static com.norrorio.secretterritory.mvp.main.activity.UnopenedScreensTest.started;
import static com.norrorio.secretterritory.mvp.main.activity.UnopenedScreensTest.tapRow;
import static com.norrorio.secretterritory.mvp.main.activity.UnopenedScreensTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.mvp.center.fragment.CrowdfundingFragment;
import com.norrorio.secretterritory.mvp.center.fragment.MySignUpFragment;
import com.norrorio.secretterritory.mvp.pay.activity.PayResultActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The personal-centre screens that the menus don't open yet (J28-J35), each started by its own entry. */
@RunWith(RobolectricTestRunner.class)
public class CenterScreensTest {

    @Test
    public void allKmShowsMonthsNestedRowsAndTheStatisticsAction() {
        AllKmActivity.open(caller());
        AllKmActivity activity = started(AllKmActivity.class);
        assertEquals("总运动路程", title(activity));
        RecyclerView months = activity.getRvTop();
        assertEquals("10月", ((TextView) months.getChildAt(0).findViewById(R.id.tv_month)).getText().toString());
        // Tapping the third month puts the marker view on that row and hides it on the first row,
        // so the selection has moved.
        tapRow(months, 2);
        assertEquals(View.VISIBLE, months.getChildAt(2).findViewById(R.id.view).getVisibility());
        assertEquals(View.GONE, months.getChildAt(0).findViewById(R.id.view).getVisibility());
        View firstRow = activity.getRecyclerView().getChildAt(0);
        // Each row of the main list holds its own RecyclerView, and the first one must show two
        // child rows.
        assertEquals(2, ((RecyclerView) firstRow.findViewById(R.id.recyclerView)).getChildCount());
        activity.findViewById(R.id.tv_action).performClick();
        assertEquals("统计", ShadowToast.getTextOfLatestToast());
    }

    /** Plain lists (J29-J31) and title-only screens (J34, J35): title, rows, pull-to-refresh. */
    @SuppressWarnings("unchecked")
    @Test
    public void plainScreensShowTheirTitlesRowsAndRefresh() {
        // Each entry holds the screen class, its expected title and the number of rows its
        // recyclerView should show. A count of 0 skips the row check for screens without a list.
        Object[][] screens = {{MatchLifeActivity.class, "赛事生涯", 2}, {MyFansActivity.class, "我的粉丝", 3},
                {MyFollowActivity.class, "我的关注", 3}, {MyDynamicActivity.class, "我的动态", 3},
                {MyCollectionActivity.class, "我的收藏", 3}, {UpdatePwActivity.class, "设置", 0},
                {PayResultActivity.class, "支付成功", 0}};
        for (Object[] screen : screens) {
            Class<? extends Activity> cls = (Class<? extends Activity>) screen[0];
            // open is static on each class and is not declared on Activity, so it is reached by
            // reflection with the caller as the Context argument.
            ReflectionHelpers.callStaticMethod(cls, "open", ReflectionHelpers.ClassParameter.from(Context.class, caller()));
            Activity activity = started(cls);
            assertEquals(screen[1], title(activity));
            if ((int) screen[2] > 0) {
                // The class name is the assertion message, so a failing count names the screen.
                assertEquals(cls.getName(), screen[2], rows(activity, R.id.recyclerView));
            }
            SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
            // Only screens whose layout has a refreshLayout get the pull check, because
            // findViewById gives null for the rest.
            if (refresh != null) {
                // The pull must move the layout and leave it in its refreshing state.
                assertTrue(pullDown(refresh) > 0);
                assertTrue((Boolean) ReflectionHelpers.getField(refresh, "refreshing"));
                // Advances simulated time on the paused main looper by three seconds, running any
                // posted work due in that window. Refreshing must be over afterwards.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                assertFalse((Boolean) ReflectionHelpers.getField(refresh, "refreshing"));
            }
            activity.finish();
        }
    }

    /** My sign-ups (J32, 4 tabs) and my crowdfunding (J33, 2 tabs), a page per tab: a tab tap turns the page. */
    @Test
    public void signUpsAndCrowdfundingTabsTurnTheirListPages() {
        MySignUpActivity.open(caller());
        MySignUpActivity signUps = started(MySignUpActivity.class);
        MyCrowdfundingActivity.open(caller());
        MyCrowdfundingActivity crowdfunding = started(MyCrowdfundingActivity.class);
        // Both screens are started before either is checked. These arrays pair each screen with
        // its page fragment class and its tab count.
        Activity[] screens = {signUps, crowdfunding};
        Class<?>[] pageClasses = {MySignUpFragment.class, CrowdfundingFragment.class};
        int[] tabs = {4, 2};
        for (int s = 0; s < 2; s++) {
            Activity activity = screens[s];
            RecyclerView tabStrip = activity.findViewById(R.id.rv_top);
            // The tab strip shows one child per tab: 4 for sign-ups and 2 for crowdfunding.
            assertEquals(tabs[s], tabStrip.getChildCount());
            int pages = 0;
            // Only fragments of the screen's page class are counted. Each one's list must show two
            // rows, and there must be exactly one page per tab.
            for (Fragment page : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (pageClasses[s].isInstance(page)) {
                    assertEquals(2, ((RecyclerView) page.getView().findViewById(R.id.recyclerView)).getChildCount());
                    pages++;
                }
            }
            assertEquals(tabs[s], pages);
            // Tapping the second tab must turn the ViewPager to index 1 and show that tab's
            // marker.
            tapRow(tabStrip, 1);
            assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
            assertEquals(View.VISIBLE, tabStrip.getChildAt(1).findViewById(R.id.view).getVisibility());
        }
    }
}
