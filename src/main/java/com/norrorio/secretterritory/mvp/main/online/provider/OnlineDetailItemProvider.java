/*
 * Binds the detail section of an online match detail list as a vertical list of images. It takes
 * no data at construction: each bind builds a fresh list of two fixed image addresses and gives it
 * to a new OnlineDImageRvAdapter, so the rows shown do not depend on the bound entity.
 */
package com.norrorio.secretterritory.mvp.main.online.provider;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.mvp.main.online.adapter.OnlineDImageRvAdapter;
import com.norrorio.secretterritory.mvp.model.online.OnlineDetailMultipleEntity;

import java.util.ArrayList;
import java.util.List;

public class OnlineDetailItemProvider extends BaseItemProvider<OnlineDetailMultipleEntity, BaseViewHolder> {
    private LinearLayoutManager layoutManager;
    private OnlineDImageRvAdapter adapter;


    public OnlineDetailItemProvider(Context context) {
        this.mContext = context;
    }

    @Override
    public int viewType() {
        return OnlineDetailMultipleEntity.TYPE_DETAIL;
    }

    @Override
    public int layout() {
        return R.layout.item_online_detail_detail;
    }

    @Override
    public void convert(BaseViewHolder helper, OnlineDetailMultipleEntity data, int position) {
        initRecycler(helper.getView(R.id.recyclerView));
    }
    /**
     * Runs on every bind and replaces layoutManager and adapter; the list is local, so each bind
     * allocates a new one with the same two entries.
     */
    public void initRecycler(RecyclerView recyclerView){
        List<String> list  = new ArrayList<>();
        list.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1570446617097&di=fbd4a6a7197a843b613a2d0e4cad10ac&imgtype=0&src=http%3A%2F%2Fimg3.redocn.com%2Ftupian%2F20150319%2Fpaobuyundongdenvhaizikatongrenwuchahua_4027352.jpg");
        list.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1570446654839&di=147601aa08d9ba6071e66535e334259a&imgtype=0&src=http%3A%2F%2Fimg01.tooopen.com%2FDowns%2Fimages%2F2011%2F5%2F23%2Fsy_2011052319050840485.jpg");
        // A LinearLayoutManager built with only a context lays items out vertically.
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OnlineDImageRvAdapter(mContext,R.layout.item_online_detail_detail_image_item,list);
        recyclerView.setAdapter(adapter);
    }
}
