/*
 * Builds the main screen's bottom tab bar and the fragment pager behind it, and keeps the two in
 * step. initView() fills three parallel arrays and a list of five fragments, indexed alike. It
 * feeds the titles and icons to the tab layout and the fragments to a FragmentPagerAdapter. Two
 * listeners close the loop: picking a tab moves the pager, and swiping the pager moves the tab.
 * Every view access goes through mView, so a view must be attached before initView() runs.
 */
package com.norrorio.secretterritory.mvp.main.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.RxPresenter;
import com.norrorio.secretterritory.mvp.main.contract.MainActivityContract;
import com.norrorio.secretterritory.mvp.main.fragment.CommunityFragment;
import com.norrorio.secretterritory.mvp.main.fragment.MainFragment;
import com.norrorio.secretterritory.mvp.main.fragment.MallFragment;
import com.norrorio.secretterritory.mvp.main.fragment.MapFragment;
import com.norrorio.secretterritory.mvp.main.fragment.PersonFragment;
import com.norrorio.secretterritory.mvp.model.main.TabEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainActivityPresenter extends RxPresenter<MainActivityContract.View> implements MainActivityContract.Presenter {

    private String[] mTitles;
    /**
     * Index i here, in mIconSelectIds, in mTitles and in fragmentList must all describe the same
     * tab. Adding a tab means extending every one of them in the same order.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.hide_logo, R.mipmap.hide_community,
            R.mipmap.hide_map, R.mipmap.hide_mall,
            R.mipmap.hide_person};
    private int[] mIconSelectIds = {
            R.mipmap.logo, R.mipmap.community,
            R.mipmap.map, R.mipmap.mall,
            R.mipmap.person};
    /**
     * Filled in initView() from the titles and both icon arrays, then handed to the tab layout.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private MainFragment mainFragment;
    private CommunityFragment communityFragment;
    private MapFragment mapFragment;
    private MallFragment mallFragment;
    private PersonFragment personFragment;
    /**
     * Package-private list that backs the pager adapter, so its order is the page order.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Set only when a tab is tapped, not when the user swipes.
     */
    private int lastPos = 0;

    @Inject
    public MainActivityPresenter() {
    }

    /**
     * Each call appends five more fragments and tab entries, so the method is meant to run once
     * per presenter after mView and mContext are set.
     */
    public void initView() {
        mTitles = new String[]{mContext.getResources().getString(R.string.text_main), mContext.getResources().getString(R.string.text_community),
                mContext.getResources().getString(R.string.text_map), mContext.getResources().getString(R.string.text_mall),
                mContext.getResources().getString(R.string.text_person)};
        mainFragment = new MainFragment();
        communityFragment = new CommunityFragment();
        mapFragment = new MapFragment();
        mallFragment = new MallFragment();
        personFragment = new PersonFragment();
        fragmentList.add(mainFragment);
        fragmentList.add(communityFragment);
        fragmentList.add(mapFragment);
        fragmentList.add(mallFragment);
        fragmentList.add(personFragment);
        // The loop is bounded by mTitles.length, which is 5. Both icon arrays also hold 5 entries,
        // so indices 0 to 4 stay in range. An extra title without matching icons would throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        mView.getTabLayout().setTabData(mTabEntities);
        mView.getTabLayout().setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Moving the pager fires onPageSelected, which sets the same tab again. The round
                // trip ends there because the tab is already current.
                mView.getViewPager().setCurrentItem(position);
                lastPos =position;
            }

            @Override
            public void onTabReselect(int position) {
            }
        });


        mView.getViewPager().setAdapter(new FragmentPagerAdapter(mView.getMainFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instances, so the adapter never creates fragments itself.
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        mView.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // This keeps the tab bar in step when the user swipes between pages.
                mView.getTabLayout().setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mView.getViewPager().setCurrentItem(0);
        // The limit is size minus 1, which is 4 for five pages. From page 0, pages 1 to 4 are all
        // within the limit, so every fragment stays alive and none is rebuilt on switching.
        mView.getViewPager().setOffscreenPageLimit(fragmentList.size()-1);
    }
}
