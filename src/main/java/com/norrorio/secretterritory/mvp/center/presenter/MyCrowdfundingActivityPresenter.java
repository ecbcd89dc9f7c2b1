/*
 * Links a horizontal strip of two tab labels to a view pager of two CrowdfundingFragment pages.
 * Tapping a tab marks it selected and moves the pager to the page at the same index. That link
 * holds only while the label count and order match the fragment list. init pulls both widgets from
 * mView, so mView and mContext must be set first.
 */
package com.norrorio.secretterritory.mvp.center.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.RxPresenter;
import com.norrorio.secretterritory.mvp.center.adapter.CrowdfundingRvAdapter;
import com.norrorio.secretterritory.mvp.center.contract.MyCrowdfundingActivityContract;
import com.norrorio.secretterritory.mvp.center.fragment.CrowdfundingFragment;
import com.norrorio.secretterritory.widget.NoAnimationViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyCrowdfundingActivityPresenter extends RxPresenter<MyCrowdfundingActivityContract.View> implements MyCrowdfundingActivityContract.Presenter {

    private LinearLayoutManager layoutManager;
    private CrowdfundingRvAdapter adapter;

    @Inject
    public MyCrowdfundingActivityPresenter() {

    }

    public void init() {
        initRecyclerView(mView.getRecyclerView());
        initViewPager(mView.getViewPager());
    }

    public void initRecyclerView(RecyclerView recyclerView) {
        List<String> list = new ArrayList<>();
        // Two labels, whose positions 0 and 1 double as pager page indexes.
        list.add("进行中");
        list.add("已截止");

        // Horizontal and not reversed, so label order runs left to right.
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new CrowdfundingRvAdapter(mContext, R.layout.item_crowdfunding_top_rv, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // The parameter is named adapter1 so that adapter below resolves to the
            // CrowdfundingRvAdapter field, whose setSelectPos the click needs. Naming it adapter
            // would shadow that field.
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // The selected index goes to the adapter, and a full rebind redraws both the old
                // and new selected tabs.
                adapter.setSelectPos(position);
                adapter.notifyDataSetChanged();
                // Only tab taps drive the pager; nothing in this presenter updates the tab
                // selection when a page is swiped.
                mView.getViewPager().setCurrentItem(position);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Holds the pages the pager adapter serves. Each initViewPager call appends two more, so
     * calling it twice would leave four pages against two tabs.
     */
    List<Fragment> fragmentList = new ArrayList<>();

    public void initViewPager(NoAnimationViewPager viewPager) {
        // One fragment per tab label; this bound of 2 must equal the label count set in
        // initRecyclerView.
        for (int i = 0; i < 2; i++) {
            CrowdfundingFragment crowdfundingFragment = new CrowdfundingFragment();
            fragmentList.add(crowdfundingFragment);
        }

        // getItem and getCount both read fragmentList, so its size sets the page count. The view
        // supplies the fragment manager through getMainFragmentManager.
        viewPager.setAdapter(new FragmentPagerAdapter(mView.getMainFragmentManager()) {

            @Override
            public Fragment getItem(int i) {
                return fragmentList.get(i);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });

        // Starts on page 0, the page of the first label.
        viewPager.setCurrentItem(0);
        // With two pages, one per tab, the limit is 1, which keeps every page alive once it is created.
        viewPager.setOffscreenPageLimit(fragmentList.size() - 1);
    }
}
