/*
 * Defines the view and presenter pair for the online marathon list screen. The view exposes a list
 * widget and the pull-to-refresh container around it, and the presenter adds nothing.
 */
package com.norrorio.secretterritory.mvp.main.online.contract;

import android.support.v7.widget.RecyclerView;

import com.norrorio.secretterritory.base.IBasePresenter;
import com.norrorio.secretterritory.base.IBaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OnlineMarathonActivityContract {
    public interface View extends IBaseView {
        RecyclerView getRecyclerView();
        SmartRefreshLayout getSmartRefreshLayout();
    }

    public interface Presenter extends IBasePresenter<OnlineMarathonActivityContract.View> {

    }
}
