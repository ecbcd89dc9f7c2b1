/*
 * Sets up a tabbed match-list screen: it loads a header image into the view, fills a four-column
 * tab strip, and gives each tab one MatchListFragment page in a ViewPager. Tapping a tab and
 * swiping a page both update the tab adapter's selected position, which keeps the strip and the
 * pager in step. initRvTab must run before initViewPager, because the pager creates one fragment
 * for each entry already in tabList.
 */
package com.norrorio.secretterritory.mvp.main.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.RxPresenter;
import com.norrorio.secretterritory.mvp.main.adapter.TabRvAdapter;
import com.norrorio.secretterritory.mvp.main.contract.MatchSeriesListActivityContract;
import com.norrorio.secretterritory.mvp.main.fragment.MatchListFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MatchSeriesListActivityPresenter extends RxPresenter<MatchSeriesListActivityContract.View> implements MatchSeriesListActivityContract.Presenter {
    @Inject
    public MatchSeriesListActivityPresenter() {

    }

    private GridLayoutManager gridLayoutManager;
    private List<String> tabList = new ArrayList<>();
    private TabRvAdapter tabRvAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void init() {
        // Loads a fixed remote picture as a bitmap into the header ImageView, with Glide caching
        // the source data on disk.
        Glide.with(mContext).load("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=3599184871,268111485&fm=26&gp=0.jpg").asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mView.getImageView());
        initRvTab(mView.getRvTab());

        initViewPager(mView.getViewPager());
    }

    public void initRvTab(RecyclerView recyclerView) {
        // Labels are appended to tabList, and their order sets the page order: tab i selects page
        // i.
        tabList.add("全部");
        tabList.add("全马");
        tabList.add("半马");
        tabList.add("其他");

        // Span count 4 matches the four labels, so all tabs sit in one row.
        gridLayoutManager = new GridLayoutManager(mContext, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        tabRvAdapter = new TabRvAdapter(mContext, R.layout.item_tab_rv, tabList);
        tabRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlights the tapped tab, redraws the strip, then moves the pager; the pager's
                // onPageSelected then sets the same position again.
                tabRvAdapter.setSelectPos(position);
                tabRvAdapter.notifyDataSetChanged();
                mView.getViewPager().setCurrentItem(position);
            }
        });

        recyclerView.setAdapter(tabRvAdapter);
    }

    public void initViewPager(ViewPager viewPager) {
        // One fragment per tab label, so tabList and mFragments keep the same size and index
        // order.
        for (int i = 0; i < tabList.size(); i++) {
            MatchListFragment listFragment = new MatchListFragment();
            mFragments.add(listFragment);
        }

        viewPager.setAdapter(new MyPagerAdapter(mView.getFm()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping keeps the highlighted tab in line with the page now shown.
                tabRvAdapter.setSelectPos(position);
                tabRvAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(0);
        // Uses the fragment count as the offscreen limit, so with four pages every page stays
        // loaded and switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(mFragments.size());//设置预加载数量
    }


    /**
     * Serves pages straight from mFragments; both getCount and getItem read that list.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }


    }
}
