/*
 * Binds a section of the online match detail list that holds a vertical nested list of peripheral
 * products, built from the goods list and time type given at construction. Each bind hands both
 * values unchanged to a new OnlineDCenterRvAdapter, which decides how the items render.
 */
package com.norrorio.secretterritory.mvp.main.online.provider;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.mvp.main.online.adapter.OnlineDCenterRvAdapter;
import com.norrorio.secretterritory.mvp.model.online.OnlineDetailMultipleEntity;
import com.norrorio.secretterritory.mvp.model.online.PeripheralProductInfo;

import java.util.List;

public class OnlineCenterRvItemProvider extends BaseItemProvider<OnlineDetailMultipleEntity, BaseViewHolder> {
    private LinearLayoutManager layoutManager;
    private OnlineDCenterRvAdapter adapter;
    private List<PeripheralProductInfo> goodsInfo;
    /**
     * Passed through to the item adapter on every bind; this provider does not read it otherwise.
     */
    int timeType;

    public OnlineCenterRvItemProvider(Context context, List<PeripheralProductInfo> goodsInfo,int timeType) {
        this.mContext = context;
        this.goodsInfo = goodsInfo;
        this.timeType = timeType;
    }


    @Override
    public int viewType() {
        return OnlineDetailMultipleEntity.TYPE_CENTER_RV;
    }

    @Override
    public int layout() {
        return R.layout.item_online_detail_center_rv;
    }

    @Override
    public void convert(BaseViewHolder helper, OnlineDetailMultipleEntity data, int position) {
        initRecycler(helper.getView(R.id.recyclerView));
    }
    /**
     * Called on every bind and replaces both fields, so a recycled row gets a fresh adapter over
     * the same list.
     */
    public void initRecycler(RecyclerView recyclerView){
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OnlineDCenterRvAdapter(mContext,R.layout.item_online_detail_center_rv_item,goodsInfo,timeType);
        recyclerView.setAdapter(adapter);
    }
}
