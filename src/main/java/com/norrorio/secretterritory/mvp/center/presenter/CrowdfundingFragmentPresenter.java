package com.norrorio.secretterritory.mvp.center.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.RxPresenter;
import com.norrorio.secretterritory.mvp.center.contract.CrowdfundingFragmentContract;
import com.norrorio.secretterritory.mvp.main.adapter.MatchRvAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for one page of my crowdfunding. It shows placeholder match rows; no data is loaded.
 */
public class CrowdfundingFragmentPresenter extends RxPresenter<CrowdfundingFragmentContract.View> implements CrowdfundingFragmentContract.Presenter {

    private LinearLayoutManager layoutManager;
    private MatchRvAdapter adapter;

    @Inject
    public CrowdfundingFragmentPresenter() {
    }

    /**
     * Reads the RecyclerView from mView, so the view must be attached and its views bound.
     */
    public void init() {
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
