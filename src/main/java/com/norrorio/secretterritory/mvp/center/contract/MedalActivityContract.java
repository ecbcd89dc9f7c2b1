/*
 * Two-way contract for the medal screen. The view exposes its RecyclerView and accepts a MedalInfo
 * to display, and the presenter exposes its MedalRvAdapter.
 */
package com.norrorio.secretterritory.mvp.center.contract;

import android.support.v7.widget.RecyclerView;

import com.norrorio.secretterritory.base.IBasePresenter;
import com.norrorio.secretterritory.base.IBaseView;
import com.norrorio.secretterritory.mvp.center.adapter.MedalRvAdapter;
import com.norrorio.secretterritory.mvp.model.center.MedalInfo;

public class MedalActivityContract {
    public interface View extends IBaseView {
        RecyclerView getRecyclerView();

        /**
         * Receives a whole MedalInfo so the view can refresh itself from one object.
         */
        void upDateUi(MedalInfo bean);
    }

    public interface Presenter extends IBasePresenter<MedalActivityContract.View> {

        /**
         * Gives access to the adapter, whose setSelectPos only takes effect after a rebind.
         */
        MedalRvAdapter getMedalRvAdapter();


    }
}
