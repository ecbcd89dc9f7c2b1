/*
 * Binds the series-list screen's title bar, right-hand image, tab list, image and view pager under
 * source. Unbind nulls all five fields so the activity no longer holds them. Every id must exist
 * in the inflated layout, or the constructor throws at the first missing one.
 */
package com.norrorio.secretterritory.mvp.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;

public class MatchSeriesListActivity_ViewBinding<T extends MatchSeriesListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MatchSeriesListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.top_toolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'top_toolbar'", BlackStyleBackTitleBar.class);
    // ivRight and imageView are both ImageViews, but they come from different ids, iv_right and
    // image.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rvTab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rvTab'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    // The id here is viewpager. MainActivity's binding uses view_pager instead.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_toolbar = null;
    target.ivRight = null;
    target.rvTab = null;
    target.imageView = null;
    target.viewPager = null;

    this.target = null;
  }
}
