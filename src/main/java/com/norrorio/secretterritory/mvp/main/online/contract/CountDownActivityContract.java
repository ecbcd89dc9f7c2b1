/*
 * Pairs the countdown screen's view, which hands out the text view showing the count, with a
 * presenter that adds no methods of its own.
 */
package com.norrorio.secretterritory.mvp.main.online.contract;

import android.widget.TextView;

import com.norrorio.secretterritory.base.IBasePresenter;
import com.norrorio.secretterritory.base.IBaseView;

public class CountDownActivityContract {
    public interface View extends IBaseView {

        TextView getTvCount();
    }

    public interface Presenter extends IBasePresenter<View> {
    }
}
