/*
 * Declares a view of seven text fields and a presenter with one dialog method for each of those
 * fields plus init; each field's TextView is exposed so the presenter can write the chosen value
 * back.
 */
package com.norrorio.secretterritory.mvp.main.contract;

import android.widget.TextView;

import com.norrorio.secretterritory.base.IBasePresenter;
import com.norrorio.secretterritory.base.IBaseView;

public class PersonalInfoActivityContract {

    public interface View extends IBaseView {

        TextView getTvSex();

        TextView getTvBirth();

        TextView getTvEducation();

        TextView getTvCity();

        TextView getTvSize();

        TextView getTvCertType();

        TextView getTvBloodType();

    }

    public interface Presenter extends IBasePresenter<View> {

        void showSexDialog();

        void showBirthDialog();

        void showCityDialog();

        void showSizeDialog();

        void showBloodTypeDialog();

        void showCertTypeDialog();

        void showEducationDialog();

        void init();
    }
}
