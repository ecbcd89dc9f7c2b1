/*
 * Declares a view exposing a SmartRefreshLayout and a RecyclerView for a presenter to drive, and a
 * presenter that adds nothing to IBasePresenter.
 */
package com.norrorio.secretterritory.mvp.main.contract;

import android.support.v7.widget.RecyclerView;

import com.norrorio.secretterritory.base.IBasePresenter;
import com.norrorio.secretterritory.base.IBaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MatchSeriesActivityContract {

    public interface View extends IBaseView {

        SmartRefreshLayout getSmartRefreshLayout();

        RecyclerView getRecyclerView();

    }

    public interface Presenter extends IBasePresenter<View> {

    }
}
