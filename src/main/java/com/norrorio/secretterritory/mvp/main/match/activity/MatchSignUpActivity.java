/*
 * Shows the match sign-up screen. It sets the title bar's title and action icon, and a listener
 * that shows a toast when the action is tapped. It then calls presenter init. The presenter
 * reaches the tab RecyclerView, the image, the ViewPager and the support FragmentManager through
 * the contract getters to build the screen, so all of these must already be bound.
 */
package com.norrorio.secretterritory.mvp.main.match.activity;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseActivity;
import com.norrorio.secretterritory.mvp.main.match.contract.MatchSignUpActivityContract;
import com.norrorio.secretterritory.mvp.main.match.presenter.MatchSignUpActivityPresenter;
import com.norrorio.secretterritory.utils.IntentUtil;
import com.norrorio.secretterritory.utils.ToastUitl;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;

/**
 * 比赛报名
 */

public class MatchSignUpActivity extends BaseActivity<MatchSignUpActivityPresenter>
        implements MatchSignUpActivityContract.View {

    /**
     * Entry point for other screens. It starts this activity through IntentUtil.
     */
    public static void open(Context context) {
        IntentUtil.startActivity(context, MatchSignUpActivity.class);
    }

    @BindView(R.id.rv_tab)
    RecyclerView rvTab;
    @BindView(R.id.image)
    ImageView imageView;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.top_toolbar)
    BlackStyleBackTitleBar top_toolbar;


    @Override
    protected int getLayout() {
        return R.layout.activity_match_sign_up;
    }

    @Override
    protected void initEventAndData() {
        top_toolbar.setTitle(getResources().getString(R.string.text_match_series));
        // The second argument is passed through as given.
        top_toolbar.setActionIcon(R.mipmap.fenxiang, 0);
        // Only the action-text callback is overridden. Tapping the share icon shows a long toast
        // reading "share" and does nothing else.
        top_toolbar.setOnBackTitleListener(new BlackStyleBackTitleBar.OnBackTitleListener() {
            @Override
            public void onClickActionText(BlackStyleBackTitleBar titleBar, TextView tvAction) {
                ToastUitl.showLong("分享");
            }
        });
        // Called last, after the title bar is set up. mPresenter must already be injected by
        // initInject, or this throws a NullPointerException.
        mPresenter.init();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    public RecyclerView getRvTab() {
        return rvTab;
    }

    @Override
    public ImageView getImageView() {
        return imageView;
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public FragmentManager getFm() {
        // Returns the support FragmentManager, so any fragments the presenter adds through it
        // belong to this activity.
        return getSupportFragmentManager();
    }
}
