/*
 * Outer list in which every row holds a nested RecyclerView. The row's own string is never
 * displayed, and each bind builds a new vertical layout manager and a new AllKmItemRvAdapter for
 * that row's nested list.
 */
package com.norrorio.secretterritory.mvp.center.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrorio.secretterritory.R;

import java.util.ArrayList;
import java.util.List;

public class AllKmRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Both fields are replaced on every bind, so they refer only to the row bound most recently.
     */
    private LinearLayoutManager layoutManager;
    private AllKmItemRvAdapter adapter;

    public AllKmRvAdapter(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        initRecyclerView(helper.getView(R.id.recyclerView));
    }


    /**
     * Fills the nested list with two empty strings, so every nested list has exactly two rows
     * using the item_all_km_item_rv layout.
     */
    public void initRecyclerView(RecyclerView recyclerView) {
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AllKmItemRvAdapter(mContext, R.layout.item_all_km_item_rv, list);
        recyclerView.setAdapter(adapter);
    }

}
