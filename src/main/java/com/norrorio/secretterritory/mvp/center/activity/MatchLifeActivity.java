/*
 * Match-career screen. It sets its toolbar title and then calls the presenter's init. The
 * presenter reaches the RecyclerView and the SmartRefreshLayout only through the two getters. The
 * presenter is injected in initInject and must exist before initEventAndData calls it.
 */
package com.norrorio.secretterritory.mvp.center.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseActivity;
import com.norrorio.secretterritory.mvp.center.contract.MatchLifeActivityContract;
import com.norrorio.secretterritory.mvp.center.presenter.MatchLifeActivityPresenter;
import com.norrorio.secretterritory.utils.IntentUtil;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MatchLifeActivity extends BaseActivity<MatchLifeActivityPresenter>
        implements MatchLifeActivityContract.View {


    @BindView(R.id.top_toolbar)
    BlackStyleBackTitleBar top_toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Pull-to-refresh container; this class only exposes it, and any refresh listeners are set up
     * by the presenter.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    public static void open(Context context) {
        IntentUtil.startActivity(context, MatchLifeActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_match_life;
    }

    @Override
    protected void initEventAndData() {
        top_toolbar.setTitle("赛事生涯");
        // Runs after the title is set; from here the presenter pulls views through
        // getSmartRefreshLayout and getRecyclerView.
        mPresenter.init();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
