/*
 * Declares empty view and presenter interfaces, the presenter typed to that view through
 * IBasePresenter.
 */
package com.norrorio.secretterritory.mvp.main.contract;

import com.norrorio.secretterritory.base.IBasePresenter;
import com.norrorio.secretterritory.base.IBaseView;

public class SplashActivityContract {

    public interface View extends IBaseView {

    }

    public interface Presenter extends IBasePresenter<View> {

    }
}
