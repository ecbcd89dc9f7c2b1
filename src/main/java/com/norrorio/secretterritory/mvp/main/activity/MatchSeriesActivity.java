/*
 * Match series list screen, built the same way as the news list. It sets the toolbar title, starts
 * the presenter with init and exposes the SmartRefreshLayout and RecyclerView through its getters.
 * The activity holds no data, so loading, paging and display all happen outside this class.
 */
package com.norrorio.secretterritory.mvp.main.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseActivity;
import com.norrorio.secretterritory.mvp.main.contract.MatchSeriesActivityContract;
import com.norrorio.secretterritory.mvp.main.presenter.MatchSeriesActivityPresenter;
import com.norrorio.secretterritory.utils.IntentUtil;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MatchSeriesActivity extends BaseActivity<MatchSeriesActivityPresenter> implements MatchSeriesActivityContract.View {

    @BindView(R.id.top_toolbar)
    BlackStyleBackTitleBar top_toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Opens the screen through IntentUtil without extras.
     */
    public static void open(Context context) {
        IntentUtil.startActivity(context, MatchSeriesActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_match_series;
    }

    @Override
    protected void initEventAndData() {
        // The title is set from text_match_series before the presenter starts.
        top_toolbar.setTitle(getResources().getString(R.string.text_match_series));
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
