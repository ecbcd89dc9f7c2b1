/*
 * Binds KeFuActivity's single toolbar field to the view with id top_toolbar under the source view,
 * and clears it on unbind. A missing or wrongly typed view fails at bind time. A second unbind
 * throws.
 */
package com.norrorio.secretterritory.mvp.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;

public class KeFuActivity_ViewBinding<T extends KeFuActivity> implements Unbinder {
  protected T target;

  @UiThread
  public KeFuActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.top_toolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'top_toolbar'", BlackStyleBackTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check detects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_toolbar = null;

    this.target = null;
  }
}
