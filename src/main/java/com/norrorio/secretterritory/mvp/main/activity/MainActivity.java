/*
 * Main tabbed screen. It passes its view pager, tab layout and support FragmentManager to the
 * presenter, whose initView builds the page, and it turns the back key into press-twice-to-exit.
 * The first back press sets isExit, shows a toast and schedules a Timer that clears the flag after
 * 2000 ms. A second press inside that window calls App.exitApp. isExit is the only state, and both
 * the UI thread and the Timer thread write it.
 */
package com.norrorio.secretterritory.mvp.main.activity;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.app.App;
import com.norrorio.secretterritory.base.BaseActivity;
import com.norrorio.secretterritory.mvp.main.contract.MainActivityContract;
import com.norrorio.secretterritory.mvp.main.presenter.MainActivityPresenter;
import com.norrorio.secretterritory.utils.IntentUtil;
import com.norrorio.secretterritory.utils.ToastUitl;
import com.norrorio.secretterritory.widget.NoAnimationViewPager;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity<MainActivityPresenter> implements MainActivityContract.View {
    @BindView(R.id.view_pager)
    NoAnimationViewPager viewPager;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    private boolean isExit = false;

    /**
     * Opens MainActivity and then finishes the calling screen with its exit transition. The
     * context must be a FragmentActivity, or the cast throws ClassCastException.
     */
    public static void openFinishSource(Context context) {
        IntentUtil.startActivity(context, MainActivity.class);
        ((FragmentActivity) context).supportFinishAfterTransition();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initEventAndData() {
        mPresenter.initView();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public NoAnimationViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CommonTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public FragmentManager getMainFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key, back included, falls through to return false, and super.onKeyDown is not
        // called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        return false;
    }

    /**
     * Example: a back press at t=0 sets isExit and schedules the reset for t=2000 ms. A second
     * press at t=1500 still finds isExit true and exits the app. A press at t=2500 finds it false
     * again and only shows the toast once more.
     */
    private void exitBy2Click() {
        if (isExit == false) {
            isExit = true;
            ToastUitl.show("再按一次退出程序", Toast.LENGTH_SHORT);
            // The TimerTask runs on the Timer's background thread, not the UI thread, when it
            // resets isExit, and then ends that thread.
            Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                    tExit.cancel();
                }
            }, 2000);
        } else {
            App.getInstance().exitApp();
        }
    }
}
