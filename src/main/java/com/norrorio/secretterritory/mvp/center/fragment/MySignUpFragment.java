/*
 * Fragment with a single list from the fragment_my_sign_up layout that its presenter fills.
 * initInject must have set mPresenter before initEventAndData calls init, or the call throws a
 * NullPointerException.
 */
package com.norrorio.secretterritory.mvp.center.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseFragment;
import com.norrorio.secretterritory.mvp.center.contract.MySignUpFragmentContract;
import com.norrorio.secretterritory.mvp.center.presenter.MySignUpFragmentPresenter;

public class MySignUpFragment extends BaseFragment<MySignUpFragmentPresenter> implements MySignUpFragmentContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_sign_up;
    }

    @Override
    protected void initEventAndData() {
        // init takes the list through getRecyclerView, so the bound recyclerView must already be
        // in place.
        mPresenter.init();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
