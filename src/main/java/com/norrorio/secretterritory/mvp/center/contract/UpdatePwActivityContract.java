/*
 * UpdatePwActivity implements this View, and neither interface adds methods.
 */
package com.norrorio.secretterritory.mvp.center.contract;

import com.norrorio.secretterritory.base.IBasePresenter;
import com.norrorio.secretterritory.base.IBaseView;

public class UpdatePwActivityContract {
    public interface View extends IBaseView {

    }

    public interface Presenter extends IBasePresenter<View> {

  }
}
