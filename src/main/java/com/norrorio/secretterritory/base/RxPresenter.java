package com.norrorio.secretterritory.base;

import android.content.Context;

/**
 * Base of every presenter: holds the attached view and the host activity. mView is null once the
 * view is detached.
 */
public class RxPresenter<V extends IBaseView> implements IBasePresenter<V> {
    protected V mView;
    protected Context mContext;

    @Override
    public void attachView(V view, Context context) {
        this.mView = view;
        this.mContext = context;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }
}
