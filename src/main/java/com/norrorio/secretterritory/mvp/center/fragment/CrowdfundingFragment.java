/*
 * Shows a single vertical list from the fragment_crowdfunding layout and leaves filling it to its
 * presenter. The presenter must be set by initInject before initEventAndData runs; otherwise
 * mPresenter is still null and init throws a NullPointerException.
 */
package com.norrorio.secretterritory.mvp.center.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseFragment;
import com.norrorio.secretterritory.mvp.center.contract.CrowdfundingFragmentContract;
import com.norrorio.secretterritory.mvp.center.presenter.CrowdfundingFragmentPresenter;

public class CrowdfundingFragment extends BaseFragment<CrowdfundingFragmentPresenter> implements CrowdfundingFragmentContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_crowdfunding;
    }

    @Override
    protected void initEventAndData() {
        // The presenter reads the list back through getRecyclerView, so the recyclerView binding
        // has to exist by the time this runs.
        mPresenter.init();
    }

    @Override
    protected void initInject() {
        // The fragment component sets mPresenter through CrowdfundingFragment_MembersInjector.
        getFragmentComponent().inject(this);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
