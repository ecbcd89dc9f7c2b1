/*
 * Binds the crowdfunding fragment's list view from its inflated root and clears it on unbind. The
 * constructor throws if the layout lacks that id.
 */
package com.norrorio.secretterritory.mvp.center.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrorio.secretterritory.R;

public class CrowdfundingFragment_ViewBinding<T extends CrowdfundingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CrowdfundingFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the field lets the fragment stop referring to a view that no longer belongs to it.
    target.recyclerView = null;

    this.target = null;
  }
}
