package com.norrorio.secretterritory.base;

import android.content.Context;

/**
 * A presenter is attached to its view, with the host activity as context, before the view's
 * initEventAndData runs, and detached when the view is destroyed.
 */
public interface IBasePresenter<V extends IBaseView> {

    void attachView(V view, Context context);

    void detachView();
}
