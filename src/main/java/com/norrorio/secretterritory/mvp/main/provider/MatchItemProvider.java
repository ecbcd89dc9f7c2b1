/*
 * Binds the home list's match section. It fills a vertical list through MatchRvAdapter, sets the
 * section title from a string resource, and attaches a click listener to the l_more view. The list
 * handed to the adapter always holds two empty strings, so the section always shows exactly two
 * rows.
 */
package com.norrorio.secretterritory.mvp.main.provider;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.mvp.main.adapter.MatchRvAdapter;
import com.norrorio.secretterritory.mvp.model.main.HomeMultipleEntity;

import java.util.ArrayList;
import java.util.List;

public class MatchItemProvider extends BaseItemProvider<HomeMultipleEntity,BaseViewHolder> {

    private MatchRvAdapter adapter;
    private LinearLayoutManager layoutManager;

    public MatchItemProvider(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int viewType() {
        return HomeMultipleEntity.TYPE_MATCH;
    }

    @Override
    public int layout() {
        return R.layout.layout_match_view;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeMultipleEntity data, int position) {
        initRecyclerView((RecyclerView) helper.getView(R.id.recyclerView));
        helper.setText(R.id.tv_title,R.string.text_match_sign_up);
        helper.getView(R.id.l_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Creates a new layout manager and adapter on each bind, replacing whatever the recycler view
     * held before.
     */
    public void initRecyclerView(RecyclerView recyclerView) {

        // The two entries fix the row count at two, and both carry empty text.
        List<String> list=new ArrayList<>();
        list.add("");
        list.add("");
        layoutManager = new LinearLayoutManager(mContext);
        //设置布局管理器为纵向列表
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MatchRvAdapter(mContext,R.layout.item_match_rv,list);
        recyclerView.setAdapter(adapter);
    }
}
