package com.norrorio.secretterritory.mvp.main.contract;

import android.widget.ImageView;
import android.widget.TextView;

import com.norrorio.secretterritory.base.IBasePresenter;
import com.norrorio.secretterritory.base.IBaseView;

/**
 * The view hands over its text and image views for the presenter to fill; getId names the item to
 * load.
 */
public class NewsDetailActivityContract {

    public interface View extends IBaseView {

        ImageView getIvTop();

        TextView getTvTitle();

        TextView getTvTime();

        TextView getTvContent();

        int getId();

    }

    public interface Presenter extends IBasePresenter<View> {

        /**
         * Loads the item named by the view's getId.
         */
        void init();

        /**
         * Fetches the item and fills the view's text and image views.
         */
        void getDetailInfo();
    }
}
