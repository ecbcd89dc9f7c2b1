/*
 * Fills two lists on one screen: a horizontal strip of seven fixed month labels where a tap marks
 * the tapped item as selected, and a vertical list of seven rows. Both RecyclerViews come from
 * mView, so mView and mContext must be set before init. Each init call builds new layout managers
 * and adapters and replaces those held in the fields.
 */
package com.norrorio.secretterritory.mvp.center.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.RxPresenter;
import com.norrorio.secretterritory.mvp.center.adapter.AllKmMonthRvAdapter;
import com.norrorio.secretterritory.mvp.center.adapter.AllKmRvAdapter;
import com.norrorio.secretterritory.mvp.center.contract.AllKmActivityContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AllKmActivityPresenter extends RxPresenter<AllKmActivityContract.View> implements AllKmActivityContract.Presenter {


    private LinearLayoutManager layoutManager;
    private LinearLayoutManager layoutManagerTop;
    private AllKmRvAdapter adapter;
    private AllKmMonthRvAdapter mAdapter;

    @Inject
    public AllKmActivityPresenter() {

    }

    /**
     * The strip is set up before the bottom list, but the two are independent; neither reads the
     * other's adapter.
     */
    public void init() {
        initRvTop(mView.getRvTop());
        initRecyclerView(mView.getRecyclerView());
    }

    public void initRvTop(RecyclerView recyclerView) {
        // The labels are added in descending order, so position 0 is the leftmost label.
        List<String> list = new ArrayList<>();
        list.add("10月");
        list.add("9月");
        list.add("8月");
        list.add("7月");
        list.add("6月");
        list.add("5月");
        list.add("4月");

        // Horizontal and not reversed, so list order runs left to right.
        layoutManagerTop = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManagerTop);

        mAdapter = new AllKmMonthRvAdapter(mContext, R.layout.item_all_km_rv, list);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped index goes to the month adapter, and a full rebind redraws every row,
                // which covers both the previously and newly selected items.
                mAdapter.setSelectPos(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    public void initRecyclerView(RecyclerView recyclerView) {
        // Seven entries give the bottom list seven rows, the same count as the labels above. Every
        // entry is an empty string.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");


        // The one-argument constructor gives a vertical layout.
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new AllKmRvAdapter(mContext, R.layout.item_all_km_bottom_rv, list);
        recyclerView.setAdapter(adapter);
    }
}
