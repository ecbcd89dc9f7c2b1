/*
 * Pairs a view that exposes a single list, named getSwipeRecyclerView, with a presenter interface
 * that adds nothing to IBasePresenter.
 */
package com.norrorio.secretterritory.mvp.center.contract;

import android.support.v7.widget.RecyclerView;

import com.norrorio.secretterritory.base.IBasePresenter;
import com.norrorio.secretterritory.base.IBaseView;

public class MyCollectionActivityContract {
    public interface View extends IBaseView {
        RecyclerView getSwipeRecyclerView();

    }

    public interface Presenter extends IBasePresenter<MyCollectionActivityContract.View> {

  }
}
