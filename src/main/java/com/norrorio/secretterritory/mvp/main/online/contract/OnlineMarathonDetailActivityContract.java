/*
 * Defines the view and presenter pair for a match detail screen. The view supplies its title bar,
 * list widget, match id and a time type value; the presenter reports the peripheral product list
 * and a sign-up flag held as an int.
 */
package com.norrorio.secretterritory.mvp.main.online.contract;

import android.support.v7.widget.RecyclerView;

import com.norrorio.secretterritory.base.IBasePresenter;
import com.norrorio.secretterritory.base.IBaseView;
import com.norrorio.secretterritory.mvp.model.online.PeripheralProductInfo;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;

import java.util.List;

public class OnlineMarathonDetailActivityContract {
    public interface View extends IBaseView {
        BlackStyleBackTitleBar getTitleBar();
        RecyclerView getRecyclerView();
        int getMatchId();
        int getTimeType();
    }

    public interface Presenter extends IBasePresenter<View> {
        List<PeripheralProductInfo> getGoodsList();

        int getIsSignUp();
    }
}
