/*
 * Declares a view exposing its SmartRefreshLayout and RecyclerView so a presenter can drive the
 * refresh and the list, and a presenter with no members of its own.
 */
package com.norrorio.secretterritory.mvp.main.contract;

import android.support.v7.widget.RecyclerView;

import com.norrorio.secretterritory.base.IBasePresenter;
import com.norrorio.secretterritory.base.IBaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainFragmentContract {

    public interface View extends IBaseView {

        SmartRefreshLayout getSmartRefreshLayout();

        RecyclerView getRecyclerView();

    }

    public interface Presenter extends IBasePresenter<MainFragmentContract.View> {

    }
}
