/*
 * Declares a view made of a header ImageView, a RecyclerView of tabs, a ViewPager and the
 * FragmentManager its pages need, and a presenter whose init fills them.
 */
package com.norrorio.secretterritory.mvp.main.contract;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.norrorio.secretterritory.base.IBasePresenter;
import com.norrorio.secretterritory.base.IBaseView;

public class MatchSeriesListActivityContract {

    public interface View extends IBaseView {

        ImageView getImageView();

        /**
         * Tab strip kept as a RecyclerView, separate from the ViewPager it is paired with.
         */
        RecyclerView getRvTab();

        ViewPager getViewPager();

        FragmentManager getFm();

    }

    public interface Presenter extends IBasePresenter<View> {

        /**
         * Loads the header image and builds the tabs and their pages.
         */
        void init();
    }
}
