/*
 * Hosts a pull-to-refresh list: the layout supplies a SmartRefreshLayout and a RecyclerView, the
 * fragment hands both to its injected MainFragmentPresenter through the contract getters, and all
 * startup work is left to the presenter's init.
 */
package com.norrorio.secretterritory.mvp.main.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseFragment;
import com.norrorio.secretterritory.mvp.main.contract.MainFragmentContract;
import com.norrorio.secretterritory.mvp.main.presenter.MainFragmentPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainFragment extends BaseFragment<MainFragmentPresenter> implements MainFragmentContract.View {

    /**
     * Bound from the layout; the presenter reaches these only through the getters below.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initEventAndData() {
        // Dereferences mPresenter, so the injection in initInject has to have happened before this
        // runs.
        mPresenter.init();
    }

    @Override
    protected void initInject() {
        // Fills mPresenter through the fragment component.
        getFragmentComponent().inject(this);
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @OnClick({R.id.ll_match})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_match:
                break;
        }
    }
}
