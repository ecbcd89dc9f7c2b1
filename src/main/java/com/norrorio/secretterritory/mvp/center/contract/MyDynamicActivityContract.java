/*
 * Pairs a view that exposes its RecyclerView and its SmartRefreshLayout with a presenter interface
 * that declares nothing of its own.
 */
package com.norrorio.secretterritory.mvp.center.contract;

import android.support.v7.widget.RecyclerView;

import com.norrorio.secretterritory.base.IBasePresenter;
import com.norrorio.secretterritory.base.IBaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 我的动态
 */
public class MyDynamicActivityContract {
    public interface View extends IBaseView {
        RecyclerView getRecyclerView();

        SmartRefreshLayout getSmartRefreshLayout();
    }

    public interface Presenter extends IBasePresenter<View> {

    }
}
