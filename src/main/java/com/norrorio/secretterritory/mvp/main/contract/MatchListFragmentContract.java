/*
 * Declares a view that only exposes its RecyclerView, and a presenter with no members of its own.
 */
package com.norrorio.secretterritory.mvp.main.contract;

import android.support.v7.widget.RecyclerView;

import com.norrorio.secretterritory.base.IBasePresenter;
import com.norrorio.secretterritory.base.IBaseView;

public class MatchListFragmentContract {

    public interface View extends IBaseView {

        RecyclerView getRecyclerView();

    }

    public interface Presenter extends IBasePresenter<View> {

    }
}
