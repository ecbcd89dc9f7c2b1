/*
 * Match news list screen. It sets its toolbar title and then starts the presenter through init.
 * The refresh layout and RecyclerView are exposed through the view contract, so the presenter can
 * fill and refresh the list. The activity keeps no list data of its own.
 */
package com.norrorio.secretterritory.mvp.main.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseActivity;
import com.norrorio.secretterritory.mvp.main.contract.MatchNewsActivityContract;
import com.norrorio.secretterritory.mvp.main.presenter.MatchNewsActivityPresenter;
import com.norrorio.secretterritory.utils.IntentUtil;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MatchNewsActivity extends BaseActivity<MatchNewsActivityPresenter> implements MatchNewsActivityContract.View {

    @BindView(R.id.top_toolbar)
    BlackStyleBackTitleBar top_toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Starts the screen with no extras, so nothing passed in chooses what the list shows.
     */
    public static void open(Context context) {
        IntentUtil.startActivity(context, MatchNewsActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_match_news;
    }

    @Override
    protected void initEventAndData() {
        // The title comes from a string resource and is set before the presenter's init is called.
        top_toolbar.setTitle(getResources().getString(R.string.text_match_news));
        mPresenter.init();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
