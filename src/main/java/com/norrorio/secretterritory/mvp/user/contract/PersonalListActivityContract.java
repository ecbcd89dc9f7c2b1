/*
 * Declares the view and presenter roles for a personal-list screen. The view provides a
 * RecyclerView, a map of values and a verify flag, and accepts a map through viewVerify. The
 * presenter supplies the info list and takes an address position.
 */
package com.norrorio.secretterritory.mvp.user.contract;

import android.support.v7.widget.RecyclerView;

import com.norrorio.secretterritory.base.IBasePresenter;
import com.norrorio.secretterritory.base.IBaseView;
import com.norrorio.secretterritory.mvp.model.user.PersonalListInfo;

import java.util.List;
import java.util.Map;

public class PersonalListActivityContract {
    public interface View extends IBaseView {
        RecyclerView getRecyclerView();

        Map<String, Object> getMap();

        void viewVerify(Map<String, Object> mapl);

        boolean getIfVerify();
    }

    public interface Presenter extends IBasePresenter<View> {
        List<PersonalListInfo> getInfoList();

        void setAddressPos(int pos);
    }
}
