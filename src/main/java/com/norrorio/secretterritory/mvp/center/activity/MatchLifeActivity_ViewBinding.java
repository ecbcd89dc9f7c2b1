/*
 * Binds the match-life screen's title bar, list and refresh layout from the views under source,
 * and clears them again on unbind. Create it only after the layout with all three ids is inflated,
 * and unbind it at most once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MatchLifeActivity_ViewBinding<T extends MatchLifeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MatchLifeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if source has no view with this id or if the view is not of the
    // given class. The quoted text names the field in that error.
    target.top_toolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'top_toolbar'", BlackStyleBackTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_toolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
