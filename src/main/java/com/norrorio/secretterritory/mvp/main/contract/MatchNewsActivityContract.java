package com.norrorio.secretterritory.mvp.main.contract;

import android.support.v7.widget.RecyclerView;

import com.norrorio.secretterritory.base.IBasePresenter;
import com.norrorio.secretterritory.base.IBaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Match news screen: the presenter controls refresh state and the list.
 */
public class MatchNewsActivityContract {

    public interface View extends IBaseView {

        SmartRefreshLayout getSmartRefreshLayout();

        RecyclerView getRecyclerView();

    }

    public interface Presenter extends IBasePresenter<View> {

        /**
         * Sets up refresh, load-more and the list, then loads the first page.
         */
        void init();

        /**
         * Loads the current page of match news, with the progress dialog if asked.
         */
        void getInformationList(boolean isShowProgress);
    }
}
