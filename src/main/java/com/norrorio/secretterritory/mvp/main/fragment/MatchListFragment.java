/*
 * Shows the match list screen. The layout is fragment_match_list, bound with a single
 * RecyclerView. Setup is handed to the presenter, which reaches back through getRecyclerView to
 * fill the list.
 */
package com.norrorio.secretterritory.mvp.main.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseFragment;
import com.norrorio.secretterritory.mvp.main.contract.MatchListFragmentContract;
import com.norrorio.secretterritory.mvp.main.presenter.MatchListFragmentPresenter;

public class MatchListFragment extends BaseFragment<MatchListFragmentPresenter>
        implements MatchListFragmentContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_list;
    }

    @Override
    protected void initEventAndData() {
        // The presenter gets the list through getRecyclerView, so binding must be complete by now.
        // mPresenter must already be set by initInject, or this call throws a
        // NullPointerException.
        mPresenter.initView();
    }

    @Override
    protected void initInject() {
        // Sets mPresenter through the fragment component. This must run before anything in this
        // fragment dereferences mPresenter.
        getFragmentComponent().inject(this);
    }


    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
