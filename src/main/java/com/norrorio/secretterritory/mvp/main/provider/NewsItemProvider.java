/*
 * Binds the home list's news section using the same layout as the match section. It fills a
 * vertical list with the caller-supplied items and sets the news title. Tapping l_more opens
 * MatchNewsActivity. Tapping an item opens NewsDetailActivity with that item's information id,
 * taken from the same list the adapter shows.
 */
package com.norrorio.secretterritory.mvp.main.provider;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.mvp.main.activity.MatchNewsActivity;
import com.norrorio.secretterritory.mvp.main.activity.NewsDetailActivity;
import com.norrorio.secretterritory.mvp.main.adapter.NewsRvAdapter;
import com.norrorio.secretterritory.mvp.model.main.HomeMultipleEntity;
import com.norrorio.secretterritory.mvp.model.main.InformationInfo;

import java.util.List;

public class NewsItemProvider extends BaseItemProvider<HomeMultipleEntity,BaseViewHolder> {

    private NewsRvAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * The caller's list, shared with the adapter, and indexed by adapter position in the click
     * handler, so both must see the same contents.
     */
    private List<InformationInfo.InfoData> infoList;

    public NewsItemProvider(Context mContext,List<InformationInfo.InfoData> infoList) {
        this.mContext = mContext;
        this.infoList=infoList;
    }

    @Override
    public int viewType() {
        return HomeMultipleEntity.TYPE_NEWS;
    }

    @Override
    public int layout() {
        // Reuses the match layout, which is why the ids tv_title, recyclerView and l_more resolve
        // here too.
        return R.layout.layout_match_view;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeMultipleEntity data, int position) {
        initRecyclerView((RecyclerView) helper.getView(R.id.recyclerView));
        helper.setText(R.id.tv_title, R.string.text_news);
        helper.getView(R.id.l_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MatchNewsActivity.open(mContext);
            }
        });
    }

    public void initRecyclerView(RecyclerView recyclerView) {
        layoutManager = new LinearLayoutManager(mContext);
        //设置布局管理器为纵向列表
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NewsRvAdapter(mContext,R.layout.item_news_rv,infoList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Casts mContext to Activity, so the provider must be built with an Activity
                // context, or this throws ClassCastException on tap.
                NewsDetailActivity.StartActivity((Activity) mContext,infoList.get(position).getInformation_id());
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
