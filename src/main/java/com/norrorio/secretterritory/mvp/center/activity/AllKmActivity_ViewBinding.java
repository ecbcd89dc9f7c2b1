/*
 * Connects AllKmActivity's four view fields to views looked up by id under the source view, and
 * nulls them again on unbind. findRequiredViewAsType fails if an id is missing or the view has
 * another type, so the layout must contain all four views. Each binding can be unbound only once.
 */
package com.norrorio.secretterritory.mvp.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;

public class AllKmActivity_ViewBinding<T extends AllKmActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AllKmActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the view is missing or of the
    // wrong type.
    target.top_toolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'top_toolbar'", BlackStyleBackTitleBar.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.rvTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rvTop'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is set to null at the end of the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_toolbar = null;
    target.tvAction = null;
    target.rvTop = null;
    // Nulling the fields lets the views be released while the activity object may still be
    // referenced.
    target.recyclerView = null;

    this.target = null;
  }
}
