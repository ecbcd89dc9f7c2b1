/*
 * Declares a view that receives the whole BaseResponse of PersonalInfo in updateUi, and a
 * presenter with no members of its own.
 */
package com.norrorio.secretterritory.mvp.main.contract;

import com.norrorio.secretterritory.base.BaseResponse;
import com.norrorio.secretterritory.base.IBasePresenter;
import com.norrorio.secretterritory.base.IBaseView;
import com.norrorio.secretterritory.mvp.model.center.PersonalInfo;

public class PersonFragmentContract {

    public interface View extends IBaseView {

        void updateUi(BaseResponse<PersonalInfo> response);

    }

    public interface Presenter extends IBasePresenter<View> {

    }
}
