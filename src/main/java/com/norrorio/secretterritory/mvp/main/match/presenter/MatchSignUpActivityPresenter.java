/*
 * Drives the match sign-up screen: init loads a header image into the view's ImageView and then
 * builds a three-column tab strip in the view's RecyclerView. mContext and mView come from
 * RxPresenter and are dereferenced directly, so they must be set before init runs. The tab adapter
 * keeps the selected position, and each click moves it and redraws the strip.
 */
package com.norrorio.secretterritory.mvp.main.match.presenter;

import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.RxPresenter;
import com.norrorio.secretterritory.mvp.main.adapter.TabRvAdapter;
import com.norrorio.secretterritory.mvp.main.match.contract.MatchSignUpActivityContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MatchSignUpActivityPresenter extends RxPresenter<MatchSignUpActivityContract.View> implements MatchSignUpActivityContract.Presenter {
    private List<String> tabList = new ArrayList<>();
    private TabRvAdapter tabRvAdapter;
    private GridLayoutManager gridLayoutManager;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Inject
    public MatchSignUpActivityPresenter() {

    }

    /**
     * Glide decodes the image as a bitmap, and DiskCacheStrategy.SOURCE keeps the downloaded
     * source data on disk, so later loads of the same address can skip the network. The tab setup
     * then runs on the view's tab RecyclerView.
     */
    public void init() {
        Glide.with(mContext).load("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=3599184871,268111485&fm=26&gp=0.jpg")
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(mView.getImageView());
        initRvTab(mView.getRvTab());
    }

    public void initRvTab(RecyclerView recyclerView) {
        tabList.add("赛事详情");
        tabList.add("报名须知");
        tabList.add("众筹须知");
        // Three grid spans match the three labels added above, so every tab sits in one row of
        // equal width.
        gridLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        tabRvAdapter = new TabRvAdapter(mContext, R.layout.item_tab_rv, tabList);
        tabRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the adapter's selected position changes here; notifyDataSetChanged rebinds
                // every item so the old tab loses its highlight and the new one gains it.
                tabRvAdapter.setSelectPos(position);
                tabRvAdapter.notifyDataSetChanged();

            }
        });
        recyclerView.setAdapter(tabRvAdapter);

    }
}
