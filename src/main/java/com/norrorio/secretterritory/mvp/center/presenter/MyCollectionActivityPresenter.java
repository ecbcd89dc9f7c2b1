/*
 * Sets up the vertical list on the MyCollection screen with three rows. The RecyclerView comes
 * from the view's getSwipeRecyclerView, so mView and mContext must be set before init. A second
 * init replaces the layoutManager and adapter fields.
 */
package com.norrorio.secretterritory.mvp.center.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.RxPresenter;
import com.norrorio.secretterritory.mvp.center.adapter.MyCollectionRvAdapter;
import com.norrorio.secretterritory.mvp.center.contract.MyCollectionActivityContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyCollectionActivityPresenter extends RxPresenter<MyCollectionActivityContract.View> implements MyCollectionActivityContract.Presenter {


    private LinearLayoutManager layoutManager;
    private MyCollectionRvAdapter adapter;

    @Inject
    public MyCollectionActivityPresenter() {

    }

    public void init() {
        initRecyclerView(mView.getSwipeRecyclerView());
    }

    public void initRecyclerView(RecyclerView recyclerView) {
        // Three empty-string entries give the list exactly three rows.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");

        // The one-argument constructor gives a vertical layout.
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);

        // Rows use the item_my_collection_rv layout, bound by MyCollectionRvAdapter for each
        // entry.
        adapter = new MyCollectionRvAdapter(mContext, R.layout.item_my_collection_rv, list);
        recyclerView.setAdapter(adapter);
    }
}
