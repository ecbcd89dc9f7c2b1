/*
 * Pairs the AllKm screen's view, which exposes a main RecyclerView and a separate top
 * RecyclerView, with a presenter interface that adds nothing to IBasePresenter.
 */
package com.norrorio.secretterritory.mvp.center.contract;

import android.support.v7.widget.RecyclerView;

import com.norrorio.secretterritory.base.IBasePresenter;
import com.norrorio.secretterritory.base.IBaseView;

public class AllKmActivityContract {
    public interface View extends IBaseView {
        RecyclerView getRecyclerView();
        RecyclerView getRvTop();

    }

    public interface Presenter extends IBasePresenter<AllKmActivityContract.View> {

    }
}
