package com.norrorio.secretterritory.mvp.main.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.RxPresenter;
import com.norrorio.secretterritory.mvp.main.adapter.MatchRvAdapter;
import com.norrorio.secretterritory.mvp.main.contract.MatchListFragmentContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for one page of the match series by category. Every page shows the same placeholder matches.
 */
public class MatchListFragmentPresenter extends RxPresenter<MatchListFragmentContract.View> implements MatchListFragmentContract.Presenter {

    private LinearLayoutManager layoutManager;
    private MatchRvAdapter adapter;

    @Inject
    public MatchListFragmentPresenter() {
    }

    /**
     * Reads the RecyclerView from mView, so the view must be attached and its views bound.
     */
    public void initView() {
        initRecyclerView(mView.getRecyclerView());
    }

    public void initRecyclerView(RecyclerView recyclerView) {
        // MatchRvAdapter sets an image for rows 0 and 1, so two placeholder rows.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MatchRvAdapter(mContext, R.layout.item_match_rv, list);
        recyclerView.setAdapter(adapter);
    }
}
