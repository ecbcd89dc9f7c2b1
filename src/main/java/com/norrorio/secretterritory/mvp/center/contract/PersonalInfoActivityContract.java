/*
 * Two-way contract for the profile screen. The view exposes its sex TextView and image picker
 * helper, offers camera and gallery picking, and accepts a UserInfo to display.
 */
package com.norrorio.secretterritory.mvp.center.contract;

import android.widget.TextView;

import com.norrorio.secretterritory.base.IBasePresenter;
import com.norrorio.secretterritory.base.IBaseView;
import com.norrorio.secretterritory.helper.ImagePickerHelper;
import com.norrorio.secretterritory.mvp.model.user.UserInfo;

public class PersonalInfoActivityContract {
    public interface View extends IBaseView {
        TextView getTvSex();

        void pickFromCamera();

        void pickFromGalary();

        ImagePickerHelper getImagePickerHelper();

        void updateUi(UserInfo bean);
    }

    public interface Presenter extends IBasePresenter<PersonalInfoActivityContract.View> {

        /**
         * Takes the sex as an int value from the caller.
         */
        void setSex(int sex);
    }
}
