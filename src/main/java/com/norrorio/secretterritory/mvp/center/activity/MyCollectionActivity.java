/*
 * Collection screen. It sets its toolbar title, starts the presenter, and exposes its single
 * RecyclerView through getSwipeRecyclerView, which is the only way the presenter reaches the list.
 * The presenter is injected in initInject and used in initEventAndData.
 */
package com.norrorio.secretterritory.mvp.center.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseActivity;
import com.norrorio.secretterritory.mvp.center.contract.MyCollectionActivityContract;
import com.norrorio.secretterritory.mvp.center.presenter.MyCollectionActivityPresenter;
import com.norrorio.secretterritory.utils.IntentUtil;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;

public class MyCollectionActivity extends BaseActivity<MyCollectionActivityPresenter>
        implements MyCollectionActivityContract.View {


    @BindView(R.id.top_toolbar)
    BlackStyleBackTitleBar top_toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public static void open(Context context) {
        IntentUtil.startActivity(context, MyCollectionActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void initEventAndData() {
        top_toolbar.setTitle("我的收藏");
        // Called after the title is set; the presenter fetches the list view through
        // getSwipeRecyclerView.
        mPresenter.init();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    public RecyclerView getSwipeRecyclerView() {
        return recyclerView;
    }
}
