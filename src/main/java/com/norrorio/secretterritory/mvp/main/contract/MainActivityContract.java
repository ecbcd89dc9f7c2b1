/*
 * Declares a view that hands out its CommonTabLayout, its NoAnimationViewPager and its
 * FragmentManager so a presenter can reach them, plus a presenter that adds nothing to
 * IBasePresenter.
 */
package com.norrorio.secretterritory.mvp.main.contract;

import android.support.v4.app.FragmentManager;

import com.flyco.tablayout.CommonTabLayout;
import com.norrorio.secretterritory.base.IBasePresenter;
import com.norrorio.secretterritory.base.IBaseView;
import com.norrorio.secretterritory.widget.NoAnimationViewPager;

public class MainActivityContract {

    public interface View extends IBaseView {

        CommonTabLayout getTabLayout();

        NoAnimationViewPager getViewPager();

        FragmentManager getMainFragmentManager();

    }

    public interface Presenter extends IBasePresenter<MainActivityContract.View> {

    }
}
