/*
 * Connects a ReviewStatusActivity to its layout. The constructor finds the toolbar and the failure
 * layout in the source view and stores them in the activity's fields. unbind clears those fields
 * and the target so the views can be released.
 */
package com.norrorio.secretterritory.mvp.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;

public class ReviewStatusActivity_ViewBinding<T extends ReviewStatusActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReviewStatusActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails here at binding time.
    target.top_toolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'top_toolbar'", BlackStyleBackTitleBar.class);
    target.rFailed = Utils.findRequiredViewAsType(source, R.id.r_failed, "field 'rFailed'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.top_toolbar = null;
    target.rFailed = null;

    this.target = null;
  }
}
