/*
 * Crowdfunding screen that holds a non-animating ViewPager and a top RecyclerView. After titling
 * its toolbar it calls the presenter's init. The presenter gets the pager, the list and the
 * activity's support FragmentManager through the three getters. The presenter is injected in
 * initInject before initEventAndData uses it.
 */
package com.norrorio.secretterritory.mvp.center.activity;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseActivity;
import com.norrorio.secretterritory.mvp.center.contract.MyCrowdfundingActivityContract;
import com.norrorio.secretterritory.mvp.center.presenter.MyCrowdfundingActivityPresenter;
import com.norrorio.secretterritory.utils.IntentUtil;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;
import com.norrorio.secretterritory.widget.NoAnimationViewPager;

public class MyCrowdfundingActivity extends BaseActivity<MyCrowdfundingActivityPresenter>
        implements MyCrowdfundingActivityContract.View {


    @BindView(R.id.top_toolbar)
    BlackStyleBackTitleBar top_toolbar;
    @BindView(R.id.view_pager)
    NoAnimationViewPager viewPager;
    /**
     * The field is named recyclerView but is bound to the view with id rv_top.
     */
    @BindView(R.id.rv_top)
    RecyclerView recyclerView;

    public static void open(Context context) {
        IntentUtil.startActivity(context, MyCrowdfundingActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_crowdfunding;
    }

    @Override
    protected void initEventAndData() {
        top_toolbar.setTitle("我的众筹");

        // Runs after the title is set; from here the presenter pulls the pager, list and
        // FragmentManager through the getters.
        mPresenter.init();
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
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public FragmentManager getMainFragmentManager() {
        return getSupportFragmentManager();
    }
}
