/*
 * Robolectric tests for the news list screen and the article screen, run against the backend that
 * TestSupport.api() prepares. The list test waits for the first page under the progress dialog,
 * then scrolls to the bottom twice: the first time loads a second page and the second reaches the
 * end footer. It then pulls to refresh back to page one, taps a row to open an article, and checks
 * that a failed refresh does not block the next pull. The helpers synthesize touch gestures and
 * advance the main looper's clock, because paging and refresh animations only move on when
 * simulated time passes.
 */
package com.norrorio.secretterritory.mvp.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.tu.loadingdialog.LoadingDialog;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.TestSupport;
import com.norrorio.secretterritory.app.App;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /** J2: first page under the progress dialog, load-more to the end, pull-to-refresh, item opens the article. */
    @Test
    public void newsListPagesRefreshesAndOpensArticle() {
        TestSupport.api();
        ActivityController<MatchNewsActivity> controller = Robolectric.buildActivity(MatchNewsActivity.class).setup();
        MatchNewsActivity activity = controller.get();
        // The loading dialog is read right after setup, while it is still the latest dialog and
        // before anything else can show one.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof LoadingDialog);
        RecyclerView list = activity.getRecyclerView();
        SmartRefreshLayout refresh = activity.getSmartRefreshLayout();
        // The first page holds ten rows, and the progress dialog must be gone once they are bound.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        assertFalse(progress.isShowing());

        // The first load-more adds two rows (10 becomes 12) and leaves the footer hidden. The
        // second finds nothing more, so the footer shows and the count stays at 12.
        loadMore(list);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 12);
        assertFalse(noMore(refresh).isShown());
        loadMore(list);
        TestSupport.idleUntil(() -> noMore(refresh).isShown());
        assertEquals(12, list.getAdapter().getItemCount());

        // The list goes back to its top first, so that the downward drag reaches the refresh
        // header rather than scrolling the list.
        list.scrollToPosition(0);
        frames(100);
        pull(refresh, 300);
        // The refresh restarts from page one, so the count drops from 12 back to 10 and the
        // no-more footer hides again.
        TestSupport.idleUntil(() -> !noMore(refresh).isShown() && list.getAdapter().getItemCount() == 10);
        frames(100);
        // The extra 100 ms lets the refreshed rows be laid out, so the view holder for position 0
        // exists.
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("城市之光线上马拉松今日开跑", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        first.performClick();
        Intent article = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        // Tapping the first row of the refreshed page starts the article screen with id 5.
        assertEquals(5, article.getIntExtra("id", 0));

        // a refresh that fails ends, so the next pull refreshes again
        TestSupport.offline(true);
        pull(refresh, 300);
        TestSupport.toastIs("网络连接失败");
        TestSupport.offline(false);
        // The finished refresh is given time to settle before the second pull, which must then
        // reload the ten rows.
        frames(100);
        pull(refresh, 300);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        controller.pause().stop().destroy();
    }

    /** J3: the article's title, time, image and HTML content. */
    @Test
    public void articleShowsTitleTimeImageAndContent() {
        TestSupport.api();
        Intent intent = new Intent(App.getInstance(), NewsDetailActivity.class).putExtra("id", 1);
        ActivityController<NewsDetailActivity> controller = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup();
        NewsDetailActivity activity = controller.get();
        // The article arrives after setup, so the test waits for a non-empty title before reading
        // any field.
        TestSupport.idleUntil(() -> activity.getTvTitle().length() > 0);
        assertEquals("春季线上跑报名开启", activity.getTvTitle().getText().toString());
        // Only the yyyy-MM-dd shape is checked, so the assertion holds whatever day the time falls
        // on.
        assertTrue(activity.getTvTime().getText().toString().matches("\\d{4}-\\d{2}-\\d{2}"));
        // trim() removes the whitespace around the rendered HTML, leaving the two paragraphs
        // separated by a blank line.
        assertEquals("春季线上跑现已开放报名。\n\n完赛即可领取电子证书。", activity.getTvContent().getText().toString().trim());
        ImageView top = activity.getIvTop();
        // frames(20) sits inside the condition so that each poll advances 20 ms, giving the image
        // loader time to set the drawable.
        TestSupport.idleUntil(() -> frames(20) && top.getDrawable() != null);
        controller.pause().stop().destroy();
    }

    /**
     * The footer is the refresh layout's second child (index 1). Asserting it is non-null makes a
     * layout change fail here rather than as a NullPointerException later.
     */
    private static View noMore(SmartRefreshLayout refresh) {
        View footer = refresh.getChildAt(1);
        assertNotNull(footer);
        return footer;
    }

    /**
     * Scrolling by 100000 px overshoots any list length, so the list lands at its end. The 600 ms
     * that follow let load-more start and its footer animation run.
     */
    private static void loadMore(RecyclerView list) {
        frames(100);
        list.scrollBy(0, 100000);
        frames(600);
    }

    /**
     * All four events share downTime t. The finger goes down at y=10, moves to 10+distance/2 and
     * then to 10+distance, and lifts 150 ms after going down; with distance 300 it ends at y=310.
     */
    private static void pull(View layout, float distance) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 10 + distance / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 10 + distance, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 10 + distance, 0));
    }

    /**
     * Returns true so the call can be chained with && inside idleUntil conditions.
     */
    private static boolean frames(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return true;
    }
}
