/*
 * Fills the activity's tvCount field from the layout and clears it in unbind. A second unbind
 * throws IllegalStateException.
 */
package com.norrorio.secretterritory.mvp.main.online.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrorio.secretterritory.R;

public class CountDownActivity_ViewBinding<T extends CountDownActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CountDownActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with IllegalStateException naming tvCount if tv_count is missing or is not a TextView.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCount = null;

    this.target = null;
  }
}
