/*
 * Subclasses supply the layout id, the inject call and their own setup, and onViewCreated runs
 * binding, context, injection, attach and setup in that fixed order. The unbinder lives from
 * onViewCreated to onDestroyView. The presenter stays attached until onDestroy, which can come
 * after the view is gone. The component comes from App's AppComponent, so App.onCreate must have
 * run before any fragment view is created.
 */
package com.norrorio.secretterritory.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norrorio.secretterritory.app.App;
import com.norrorio.secretterritory.di.component.DaggerFragmentComponent;
import com.norrorio.secretterritory.di.component.FragmentComponent;
import com.norrorio.secretterritory.di.module.FragmentModule;

import javax.inject.Inject;

/**
 * A page with a presenter. Once its view exists the views are bound, the presenter is injected and
 * attached with the host activity as context, then initEventAndData runs. The progress dialog is
 * the host activity's.
 */
public abstract class BaseFragment<T extends IBasePresenter> extends Fragment implements IBaseView {
    @Inject
    protected T mPresenter;
    protected Context mContext;
    private Unbinder mUnBinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes false because the fragment manager adds the returned view to container itself;
        // attaching it here as well would give the view a second parent and fail.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnBinder = ButterKnife.bind(this, view);
        // The host activity, which is also the context the presenter receives.
        mContext = getActivity();
        // initInject must set mPresenter before the next line, or attachView hits a
        // NullPointerException.
        initInject();
        mPresenter.attachView(this, mContext);
        initEventAndData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases ButterKnife's view references so the fields do not keep the destroyed view
        // alive.
        mUnBinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mPresenter is still null if the view was never created, since injection happens only in
        // onViewCreated.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void showProgressDialog(String message) {
        // Does nothing when the host activity does not implement IBaseView.
        if (getActivity() instanceof IBaseView) {
            ((IBaseView) getActivity()).showProgressDialog(message);
        }
    }

    @Override
    public void dimissProgressDialog() {
        if (getActivity() instanceof IBaseView) {
            ((IBaseView) getActivity()).dimissProgressDialog();
        }
    }

    protected FragmentComponent getFragmentComponent() {
        // Builds a new component on each call from App's AppComponent and a module wrapping this
        // fragment.
        return DaggerFragmentComponent.builder()
                .appComponent(App.getInstance().getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    protected abstract int getLayoutId();

    protected abstract void initInject();

    protected abstract void initEventAndData();
}
