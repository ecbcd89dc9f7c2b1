/*
 * Binds and releases the toolbar of an UpdatePwActivity. The constructor finds R.id.top_toolbar in
 * the given root view and stores it on the target as a BlackStyleBackTitleBar, and unbind clears
 * it again.
 */
package com.norrorio.secretterritory.mvp.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;

public class UpdatePwActivity_ViewBinding<T extends UpdatePwActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UpdatePwActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.top_toolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'top_toolbar'", BlackStyleBackTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_toolbar = null;

    this.target = null;
  }
}
