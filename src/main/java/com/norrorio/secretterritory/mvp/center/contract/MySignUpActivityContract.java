/*
 * Pairs a view that exposes a RecyclerView, a NoAnimationViewPager and a FragmentManager with a
 * presenter interface that adds nothing.
 */
package com.norrorio.secretterritory.mvp.center.contract;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;

import com.norrorio.secretterritory.base.IBasePresenter;
import com.norrorio.secretterritory.base.IBaseView;
import com.norrorio.secretterritory.widget.NoAnimationViewPager;

public class MySignUpActivityContract {
    public interface View extends IBaseView {
        RecyclerView getRecyclerView();
        NoAnimationViewPager getViewPager();

        /**
         * Returns the FragmentManager so the pager's pages can be managed outside the view.
         */
        FragmentManager getMainFragmentManager();
    }

    public interface Presenter extends IBasePresenter<View> {

    }
}
