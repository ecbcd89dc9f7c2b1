/*
 * Match series screen with a tab strip, a header image and a ViewPager. It sets the title and the
 * right-hand toolbar icon, then calls the presenter's init. Through the view contract the
 * presenter gets the tab RecyclerView, the image, the pager and a FragmentManager. getFm returns
 * this activity's own support FragmentManager, so any fragments placed through it follow this
 * activity's lifecycle.
 */
package com.norrorio.secretterritory.mvp.main.activity;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseActivity;
import com.norrorio.secretterritory.mvp.main.contract.MatchSeriesListActivityContract;
import com.norrorio.secretterritory.mvp.main.presenter.MatchSeriesListActivityPresenter;
import com.norrorio.secretterritory.utils.IntentUtil;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;

public class MatchSeriesListActivity extends BaseActivity<MatchSeriesListActivityPresenter> implements MatchSeriesListActivityContract.View {

    @BindView(R.id.top_toolbar)
    BlackStyleBackTitleBar top_toolbar;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rv_tab)
    RecyclerView rvTab;
    @BindView(R.id.image)
    ImageView imageView;
    @BindView(R.id.viewpager)
    ViewPager viewPager;


    /**
     * Opens the screen with no extras, so no series id or tab index is passed in.
     */
    public static void open(Context context) {
        IntentUtil.startActivity(context, MatchSeriesListActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_match_series_list;
    }

    @Override
    protected void initEventAndData() {
        top_toolbar.setTitle(getResources().getString(R.string.text_match_series));
        // The right-hand icon is set in code from a mipmap resource before the presenter starts.
        ivRight.setImageResource(R.mipmap.fenxiang);
        mPresenter.init();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public RecyclerView getRvTab() {
        return rvTab;
    }

    @Override
    public ImageView getImageView() {
        return imageView;
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public FragmentManager getFm() {
        return getSupportFragmentManager();
    }


}
