/*
 * Pairs a view that exposes a RecyclerView and a SmartRefreshLayout with a presenter interface
 * that adds nothing to IBasePresenter.
 */
package com.norrorio.secretterritory.mvp.center.contract;

import android.support.v7.widget.RecyclerView;

import com.norrorio.secretterritory.base.IBasePresenter;
import com.norrorio.secretterritory.base.IBaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 比赛人生
 */
public class MatchLifeActivityContract {
    public interface View extends IBaseView {
        RecyclerView getRecyclerView();
        /**
         * Hands out the refresh layout so code outside the view can reach its refresh state.
         */
        SmartRefreshLayout getSmartRefreshLayout();

    }

    public interface Presenter extends IBasePresenter<MatchLifeActivityContract.View> {
  }
}
