/*
 * Fills the view's RecyclerView with a vertical list of three rows, bound through
 * MyDynamicRvAdapter with the item_my_dynamic_rv layout. init reads the RecyclerView from mView,
 * so mView and mContext must be set before it runs.
 */
package com.norrorio.secretterritory.mvp.center.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.RxPresenter;
import com.norrorio.secretterritory.mvp.center.adapter.MyDynamicRvAdapter;
import com.norrorio.secretterritory.mvp.center.contract.MyDynamicActivityContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyDynamicActivityPresenter extends RxPresenter<MyDynamicActivityContract.View> implements MyDynamicActivityContract.Presenter {
    private LinearLayoutManager layoutManager;
    private MyDynamicRvAdapter adapter;


    @Inject
    public MyDynamicActivityPresenter() {

    }

    public void init() {
        initRecyclerView(mView.getRecyclerView());
    }

    public void initRecyclerView(RecyclerView recyclerView) {
        // Three empty strings make the list three rows long; the strings themselves carry no text.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        // A LinearLayoutManager built from a context alone lays rows out vertically, top to
        // bottom.
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MyDynamicRvAdapter(mContext, R.layout.item_my_dynamic_rv, list);
        recyclerView.setAdapter(adapter);
    }
}
