/*
 * Sign-up screen that shows a top list above a NoAnimationViewPager. It binds the toolbar, the
 * list and the pager, gets its presenter by injection, sets the title and calls the presenter's
 * init. The presenter reaches these views and the fragment manager through the contract getters,
 * so it can drive both the list and the pager.
 */
package com.norrorio.secretterritory.mvp.center.activity;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseActivity;
import com.norrorio.secretterritory.mvp.center.contract.MySignUpActivityContract;
import com.norrorio.secretterritory.mvp.center.presenter.MySignUpActivityPresenter;
import com.norrorio.secretterritory.utils.IntentUtil;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;
import com.norrorio.secretterritory.widget.NoAnimationViewPager;

/**
 * 我的报名
 */
public class MySignUpActivity extends BaseActivity<MySignUpActivityPresenter> implements MySignUpActivityContract.View {

    @BindView(R.id.top_toolbar)
    BlackStyleBackTitleBar top_toolbar;

    /**
     * Bound from rv_top, so the layout id differs from the field name.
     */
    @BindView(R.id.rv_top)
    RecyclerView recyclerView;

    @BindView(R.id.view_pager)
    NoAnimationViewPager viewPager;

    public static void open(Context context) {
        IntentUtil.startActivity(context, MySignUpActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_sign_up;
    }

    @Override
    protected void initEventAndData() {
        top_toolbar.setTitle("我的报名");
        mPresenter.init();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    public NoAnimationViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Exposes this activity's support FragmentManager to the presenter through the contract.
     */
    @Override
    public FragmentManager getMainFragmentManager() {
        return getSupportFragmentManager();
    }
}
