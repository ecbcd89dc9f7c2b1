/*
 * Sets up a single vertical list with two rows for the MatchLife screen. init takes the
 * RecyclerView from mView, so mView and mContext must be set first. Repeated init calls replace
 * the layoutManager and adapter fields with new ones.
 */
package com.norrorio.secretterritory.mvp.center.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.RxPresenter;
import com.norrorio.secretterritory.mvp.center.adapter.MatchLifeRvAdapter;
import com.norrorio.secretterritory.mvp.center.contract.MatchLifeActivityContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MatchLifeActivityPresenter extends RxPresenter<MatchLifeActivityContract.View> implements MatchLifeActivityContract.Presenter {

    private LinearLayoutManager layoutManager;
    private MatchLifeRvAdapter adapter;

    @Inject
    public MatchLifeActivityPresenter() {

    }

    public void init() {
        initRecyclerView(mView.getRecyclerView());
    }

    public void initRecyclerView(RecyclerView recyclerView) {
        // Two empty-string entries give the list exactly two rows.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");

        // The one-argument constructor gives a vertical layout.
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);

        // The row layout is item_match_life_rv, bound by MatchLifeRvAdapter for each entry.
        adapter = new MatchLifeRvAdapter(mContext, R.layout.item_match_life_rv, list);
        recyclerView.setAdapter(adapter);
    }
}
