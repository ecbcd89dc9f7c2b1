/*
 * Screen for a refreshable list. It names its layout and gets its presenter through the activity
 * component in initInject. It then sets the toolbar title and calls the presenter's init, and the
 * presenter reaches the refresh layout and the list through the two getters.
 */
package com.norrorio.secretterritory.mvp.center.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseActivity;
import com.norrorio.secretterritory.mvp.center.contract.MyDynamicActivityContract;
import com.norrorio.secretterritory.mvp.center.presenter.MyDynamicActivityPresenter;
import com.norrorio.secretterritory.utils.IntentUtil;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 我的动态
 */
public class MyDynamicActivity extends BaseActivity<MyDynamicActivityPresenter> implements MyDynamicActivityContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.top_toolbar)
    BlackStyleBackTitleBar top_toolbar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Static entry point, so a caller can open this screen with only a Context.
     */
    public static void open(Context context) {
        IntentUtil.startActivity(context, MyDynamicActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_dynamic;
    }

    @Override
    protected void initEventAndData() {
        top_toolbar.setTitle("我的动态");
        // Uses the injected presenter, so injection must have happened before this runs; the
        // presenter then works on the views through the getters below.
        mPresenter.init();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }
}
