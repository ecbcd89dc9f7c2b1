/*
 * Defines the view and presenter pair for a screen that gathers sign-up entries and an order
 * address for a match. The view exposes the match id, a list widget and an agreement image, and
 * shows an address; the presenter exposes a bottom dialog, a sign-up list adapter and the list of
 * sign-up entries.
 */
package com.norrorio.secretterritory.mvp.main.online.contract;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.norrorio.secretterritory.base.IBasePresenter;
import com.norrorio.secretterritory.base.IBaseView;
import com.norrorio.secretterritory.mvp.main.online.adapter.SignUpItemRvAdapter;
import com.norrorio.secretterritory.mvp.model.online.OrderAddressInfo;
import com.norrorio.secretterritory.mvp.model.online.SignUpInfo;
import com.norrorio.secretterritory.widget.BottomDialog;

import java.util.List;

public class FinishInfoActivityContract {
    public interface View extends IBaseView {
        int getMatchId();
        RecyclerView getRecyclerView();
        ImageView getIvAgree();

        void showAddress(OrderAddressInfo orderAddressInfo);
    }

    public interface Presenter extends IBasePresenter<FinishInfoActivityContract.View> {
        BottomDialog getBottomDialog();
        SignUpItemRvAdapter getSignUpItemRvAdapter();
        List<SignUpInfo> getSignUpList();

    }
}
