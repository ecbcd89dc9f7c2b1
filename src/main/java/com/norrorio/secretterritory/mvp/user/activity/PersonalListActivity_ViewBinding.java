/*
 * Binds PersonalListActivity's recycler view and title bar by id from the given source view.
 * unbind nulls both fields and then the target. There are no click bindings, so there are no
 * listeners to detach.
 */
package com.norrorio.secretterritory.mvp.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;

public class PersonalListActivity_ViewBinding<T extends PersonalListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PersonalListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.top_toolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'top_toolbar'", BlackStyleBackTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end, a repeated unbind is caught here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.top_toolbar = null;

    this.target = null;
  }
}
