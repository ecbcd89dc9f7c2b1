/*
 * Binds MyCrowdfundingActivity's toolbar, top list and pager fields to views found by id under the
 * source view, and nulls them on unbind. Each lookup fails if the id is missing or the view is of
 * another type. A binding cannot be unbound twice.
 */
package com.norrorio.secretterritory.mvp.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;
import com.norrorio.secretterritory.widget.NoAnimationViewPager;

public class MyCrowdfundingActivity_ViewBinding<T extends MyCrowdfundingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyCrowdfundingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.top_toolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'top_toolbar'", BlackStyleBackTitleBar.class);
    // The id rv_top feeds the field named recyclerView; the quoted field name appears only in the
    // failure message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'recyclerView'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoAnimationViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null at the end of unbind, so a repeated call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_toolbar = null;
    target.recyclerView = null;
    target.viewPager = null;

    this.target = null;
  }
}
