/*
 * Defines the view and presenter pair for a match screen that picks an image through
 * pickFromCamera or pickFromGalary, with the view holding the image picker helper.
 */
package com.norrorio.secretterritory.mvp.main.online.contract;

import com.norrorio.secretterritory.base.IBasePresenter;
import com.norrorio.secretterritory.base.IBaseView;
import com.norrorio.secretterritory.helper.ImagePickerHelper;

public class WarmingActivityContract {
    public interface View extends IBaseView {
        ImagePickerHelper getImagePickerHelper();

        int getmatchId();

        void pickFromCamera();

        void pickFromGalary();
    }

    public interface Presenter extends IBasePresenter<View> {

    }
}
