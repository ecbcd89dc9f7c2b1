/*
 * Binds the medal screen's title bar, list, large image and title text to their views under
 * source. Unbind clears all four so the activity stops holding them. The constructor needs every
 * id to be present in the inflated layout.
 */
package com.norrorio.secretterritory.mvp.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;

public class MedalActivity_ViewBinding<T extends MedalActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MedalActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.top_toolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'top_toolbar'", BlackStyleBackTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The field ivBig comes from id iv_big. tvTitle below comes from id tv_title1, so the field
    // names and the ids do not match one to one.
    target.ivBig = Utils.findRequiredViewAsType(source, R.id.iv_big, "field 'ivBig'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check makes unbind fail on a second call rather than silently clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_toolbar = null;
    target.recyclerView = null;
    target.ivBig = null;
    target.tvTitle = null;

    this.target = null;
  }
}
