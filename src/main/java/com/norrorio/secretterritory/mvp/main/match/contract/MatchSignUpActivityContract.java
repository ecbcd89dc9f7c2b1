/*
 * Declares the view and presenter pair for the match sign-up screen: the view hands its fragment
 * manager, header image, tab list and pager to the presenter, whose interface adds nothing beyond
 * IBasePresenter.
 */
package com.norrorio.secretterritory.mvp.main.match.contract;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.norrorio.secretterritory.base.IBasePresenter;
import com.norrorio.secretterritory.base.IBaseView;

public class MatchSignUpActivityContract {
    public interface Presenter extends IBasePresenter<View> {

    }

    public interface View extends IBaseView {
        FragmentManager getFm();

        ImageView getImageView();

        RecyclerView getRvTab();

        ViewPager getViewPager();
    }
}
