/*
 * Binds a MainFragment to its view tree. The constructor fills the refreshLayout and recyclerView
 * fields and sends clicks on the ll_match view to the fragment's OnClick. unbind clears the fields
 * and detaches that listener, and may run only once.
 */
package com.norrorio.secretterritory.mvp.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrorio.secretterritory.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the listener, since the fragment has no field for the ll_match view.
   */
  private View viewLlMatch;

  @UiThread
  public MainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_match, "method 'OnClick'");
    viewLlMatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind sets target to null at its end, so reaching here with null means the binding was
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.recyclerView = null;

    // The listener holds the fragment through the captured constructor parameter, so it has to be
    // removed explicitly.
    viewLlMatch.setOnClickListener(null);
    viewLlMatch = null;

    this.target = null;
  }
}
