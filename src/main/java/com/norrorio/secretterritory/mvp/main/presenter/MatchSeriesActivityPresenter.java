/*
 * Sets up the match series screen: a pull-to-refresh layout and a list of three empty rows shown
 * through MatchSeriesRvAdapter. init must run after the view is attached, because both steps read
 * their widgets from mView. It configures the refresh layout first and then builds the list.
 */
package com.norrorio.secretterritory.mvp.main.presenter;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.RxPresenter;
import com.norrorio.secretterritory.mvp.main.adapter.MatchSeriesRvAdapter;
import com.norrorio.secretterritory.mvp.main.contract.MatchSeriesActivityContract;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for the match series list. The rows are fixed placeholders, so a refresh only ends the
 * refresh and there is nothing more to load.
 */
public class MatchSeriesActivityPresenter extends RxPresenter<MatchSeriesActivityContract.View> implements MatchSeriesActivityContract.Presenter {

    private LinearLayoutManager layoutManager;
    private MatchSeriesRvAdapter adapter;

    @Inject
    public MatchSeriesActivityPresenter() {
    }

    public void init() {
        initSmartRefreshLayout();
        initRecyclerView(mView.getRecyclerView());
    }

    public void initSmartRefreshLayout() {
        // Load-more is disabled here, and pull-to-refresh stays on.
        mView.getSmartRefreshLayout().setEnableLoadMore(false);
        mView.getSmartRefreshLayout().setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh is called at once and no data is fetched, so the indicator closes
                // right after the pull and the list stays as it was.
                mView.getSmartRefreshLayout().finishRefresh();
            }
        });
    }

    public void initRecyclerView(RecyclerView recyclerView) {
        // Three empty strings give three rows, and the adapter receives them as its data list.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // The row layout item_match_rv is also used by the match list page with MatchRvAdapter.
        adapter = new MatchSeriesRvAdapter(mContext, R.layout.item_match_rv, list);
        recyclerView.setAdapter(adapter);
    }
}
