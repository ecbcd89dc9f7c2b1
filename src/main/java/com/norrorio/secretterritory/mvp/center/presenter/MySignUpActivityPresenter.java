/*
 * Builds a four-tab status screen: a horizontal RecyclerView of status labels sits above a
 * NoAnimationViewPager holding four MySignUpFragment pages. Tapping a label marks it selected in
 * SignUpTopRvAdapter and moves the pager to the same index, so label order and page order must
 * stay aligned. init sets up the labels first, then the pager; both read their views from mView.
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
import com.norrorio.secretterritory.mvp.center.adapter.SignUpTopRvAdapter;
import com.norrorio.secretterritory.mvp.center.contract.MySignUpActivityContract;
import com.norrorio.secretterritory.mvp.center.fragment.MySignUpFragment;
import com.norrorio.secretterritory.widget.NoAnimationViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MySignUpActivityPresenter extends RxPresenter<MySignUpActivityContract.View> implements MySignUpActivityContract.Presenter {
    private SignUpTopRvAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Pages of the pager, read by index in getItem; it must be filled before the pager adapter is
     * set.
     */
    List<Fragment> fragmentList = new ArrayList<>();

    @Inject
    public MySignUpActivityPresenter() {

    }

    public void init() {
        initRecyclerView(mView.getRecyclerView());
        initViewPager(mView.getViewPager());

    }

    public void initRecyclerView(RecyclerView recyclerView) {
        // Four labels, one per page; the index of each label is the index of the page it opens.
        List<String> list = new ArrayList<>();
        list.add("等待确认中");
        list.add("已确认");
        list.add("已支付");
        list.add("未确认");
        // HORIZONTAL with reverseLayout false places the labels left to right in list order.
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SignUpTopRvAdapter(mContext, R.layout.item_sign_up_top_rv, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Stores the tapped index and rebinds every row through the full refresh, then
                // shows the page at that index; for example tapping the second label (position 1)
                // shows the second fragment.
                adapter.setSelectPos(position);
                adapter.notifyDataSetChanged();
                mView.getViewPager().setCurrentItem(position);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void initViewPager(NoAnimationViewPager viewPager) {
        // Four pages, matching the four labels built in initRecyclerView.
        for (int i = 0; i < 4; i++) {
            MySignUpFragment fragment = new MySignUpFragment();
            fragmentList.add(fragment);
        }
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
        viewPager.setCurrentItem(0);
        // With four fragments the limit is 3, so every page stays loaded beside the current one
        // and switching tabs does not rebuild any of them.
        viewPager.setOffscreenPageLimit(fragmentList.size() - 1);//预加载的数量
    }
}
