/*
 * Binds the back button of OnlineRunMapActivity: the constructor finds iv_back in the given source
 * view and routes its clicks to the activity's Onclick. unbind removes the listener and drops both
 * references.
 */
package com.norrorio.secretterritory.mvp.main.online.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrorio.secretterritory.R;

public class OnlineRunMapActivity_ViewBinding<T extends OnlineRunMapActivity> implements Unbinder {
    protected T target;

    private View ivBackView;

    @UiThread
    public OnlineRunMapActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the layout lacks iv_back, so this binding can't be built for
        // such a layout.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'Onclick'");
        ivBackView = view;
        // The debouncing listener drops clicks that follow another too closely, so a fast double
        // tap reaches Onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind finds target null and throws, so each binding may be released only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        ivBackView.setOnClickListener(null);
        ivBackView = null;

        this.target = null;
    }
}
