/*
 * A single test covers the home tab inside MainActivity. It finds the MainFragment, waits for its
 * four-row list, and checks that the banner advances by itself. It then checks the button grid's
 * unopened and login-gated buttons, the match row's two items, and the news row's links to an
 * article and to the full list. row() scrolls a position into view before reading its holder,
 * because only visible rows are bound, and nextStarted() takes the next recorded intent.
 */
package com.norrorio.secretterritory.mvp.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.TestSupport;
import com.norrorio.secretterritory.app.App;
import com.norrorio.secretterritory.manager.UserManager;
import com.norrorio.secretterritory.mvp.main.activity.MainActivity;
import com.norrorio.secretterritory.mvp.main.activity.MatchNewsActivity;
import com.norrorio.secretterritory.mvp.main.activity.NewsDetailActivity;
import com.norrorio.secretterritory.mvp.main.online.activity.OnlineMarathonActivity;
import com.norrorio.secretterritory.mvp.user.activity.LoginAndRegisterActivity;
import com.youth.banner.Banner;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {


    /** J1: banner, button grid, match row and latest news on the home tab, and where they lead. */
    @Test
    public void homeShowsBannerButtonsMatchesAndNews() {
        TestSupport.api();
        UserManager.getInstance().setUserToken("");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainFragment home = null;
        // If several fragments match, the last one wins. If none matches, home stays null and the
        // next line throws.
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) {
                home = (MainFragment) f;
            }
        }
        RecyclerView list = home.getRecyclerView();
        // The test waits for four rows, a banner bound in row 0, and a banner pager with three
        // pages.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 4 && banner(list) != null
                && ((ViewPager) banner(list).getChildAt(0)).getAdapter().getCount() == 3);
        ViewPager pager = (ViewPager) banner(list).getChildAt(0);
        // frame() inside the condition advances 20 ms per poll until the first banner image has a
        // drawable.
        TestSupport.idleUntil(() -> frame() && ((ImageView) pager.getChildAt(0)).getDrawable() != null);
        int shown = pager.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Three seconds of looper time turns the banner one page, and the modulo wraps around: a
        // banner on page 2 moves to page 0.
        assertEquals((shown + 1) % 3, pager.getCurrentItem());

        // Row 1 is the button grid, with four buttons laid out.
        RecyclerView buttons = row(list, 1).findViewById(R.id.recyclerView);
        assertEquals(4, buttons.getChildCount());
        assertEquals(App.getInstance().getString(R.string.text_races_and_events),
                ((TextView) buttons.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // The third button (index 2) shows a "not open" dialog. Dismissing it and draining the
        // looper clears it away before the next click.
        buttons.getChildAt(2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("该功能暂未开放", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // Before TestSupport.login the second button opens the login screen. After login the same
        // button opens OnlineMarathonActivity.
        buttons.getChildAt(1).performClick();
        assertEquals(LoginAndRegisterActivity.class.getName(), nextStarted().getComponent().getClassName());
        TestSupport.login("13800060001");
        shadowOf(Looper.getMainLooper()).idle();
        buttons.getChildAt(1).performClick();
        assertEquals(OnlineMarathonActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Row 2 is the match row, with two items.
        assertEquals(2, ((RecyclerView) row(list, 2).findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        RecyclerView news = row(list, 3).findViewById(R.id.recyclerView);
        // Row 3 holds the latest news. The second of its four rows opens the article with id 2,
        // and l_more opens the full news list.
        TestSupport.idleUntil(() -> news.getChildCount() == 4);
        assertEquals("春季线上跑报名开启", ((TextView) news.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        news.getChildAt(1).performClick();
        Intent detail = nextStarted();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("id", 0));
        shadowOf(Looper.getMainLooper()).idle();
        row(list, 3).findViewById(R.id.l_more).performClick();
        assertEquals(MatchNewsActivity.class.getName(), nextStarted().getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    private static boolean frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return true;
    }

    private static Banner banner(RecyclerView list) {
        // Returns null while the list has no children, so idleUntil can poll before the first
        // layout.
        return list.getChildCount() > 0 ? list.getChildAt(0).findViewById(R.id.banner) : null;
    }

    private static android.view.View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    private static Intent nextStarted() {
        Intent next = shadowOf(App.getInstance()).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }
}
