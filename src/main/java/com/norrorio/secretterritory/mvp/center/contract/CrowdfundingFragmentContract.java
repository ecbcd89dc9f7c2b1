/*
 * Pairs a view that exposes one RecyclerView with a presenter interface that adds nothing to
 * IBasePresenter.
 */
package com.norrorio.secretterritory.mvp.center.contract;

import android.support.v7.widget.RecyclerView;

import com.norrorio.secretterritory.base.IBasePresenter;
import com.norrorio.secretterritory.base.IBaseView;

public class CrowdfundingFragmentContract {
    public interface View extends IBaseView {
        RecyclerView getRecyclerView();
    }
    public interface Presenter extends IBasePresenter<View> {
    }
}
