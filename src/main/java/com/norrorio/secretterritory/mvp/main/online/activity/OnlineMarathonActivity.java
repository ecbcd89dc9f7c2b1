/*
 * Lists online marathons in a pull-to-refresh RecyclerView. Entry through open() first checks that
 * a user is logged in, and sends the user to the login screen otherwise. The activity sets the
 * toolbar title and then hands control to its presenter. The presenter reaches the
 * SmartRefreshLayout and RecyclerView through the two contract getters, so the activity keeps no
 * list state of its own.
 */
package com.norrorio.secretterritory.mvp.main.online.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseActivity;
import com.norrorio.secretterritory.manager.UserManager;
import com.norrorio.secretterritory.mvp.main.online.contract.OnlineMarathonActivityContract;
import com.norrorio.secretterritory.mvp.main.online.presenter.OnlineMarathonActivityPresenter;
import com.norrorio.secretterritory.mvp.user.activity.LoginAndRegisterActivity;
import com.norrorio.secretterritory.utils.IntentUtil;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OnlineMarathonActivity extends BaseActivity<OnlineMarathonActivityPresenter> implements OnlineMarathonActivityContract.View {

    @BindView(R.id.top_toolbar)
    BlackStyleBackTitleBar top_toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public static void open(Context activity) {
        // A user who is not logged in is sent to LoginAndRegisterActivity, and the early return
        // means the marathon screen is not started at all.
        if (!UserManager.getInstance().isLogin()) {
            LoginAndRegisterActivity.open(activity);
            return;
        }
        IntentUtil.startActivity(activity, OnlineMarathonActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_online_marathon;
    }

    @Override
    protected void initEventAndData() {
        top_toolbar.setTitle(getResources().getString(R.string.text_online_marathon));
        // The title is set before init, so the toolbar is already labelled when the presenter
        // starts loading.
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
