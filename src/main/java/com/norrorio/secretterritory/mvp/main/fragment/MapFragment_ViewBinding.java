/*
 * Binds a MapFragment to its layout by filling a list, a CustomVideoPlayer, the l_video container
 * and the start image, and routes taps on that image to the fragment's OnClick. unbind clears all
 * four fields and the listener, and a second call throws.
 */
package com.norrorio.secretterritory.mvp.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.widget.CustomVideoPlayer;

public class MapFragment_ViewBinding<T extends MapFragment> implements Unbinder {
  protected T target;

  private View viewIvStart;

  @UiThread
  public MapFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoPlayer'", CustomVideoPlayer.class);
    target.lVideo = Utils.findRequiredViewAsType(source, R.id.l_video, "field 'lVideo'", LinearLayout.class);
    // The start image is both a field and a click source. It is looked up once and cast
    // afterwards, and the description names both uses so that an error message points at both.
    view = Utils.findRequiredView(source, R.id.iv_start, "field 'ivStart' and method 'OnClick'");
    // castView throws IllegalStateException naming ivStart if the view with this id is not an
    // ImageView.
    target.ivStart = Utils.castView(view, R.id.iv_start, "field 'ivStart'", ImageView.class);
    viewIvStart = view;
    // Debounced, so a tap that comes while another debounced click's re-enable is pending is
    // dropped instead of calling OnClick again.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.videoPlayer = null;
    target.lVideo = null;
    target.ivStart = null;

    // Removing the listener drops the captured fragment reference that the image view would
    // otherwise keep.
    viewIvStart.setOnClickListener(null);
    viewIvStart = null;

    this.target = null;
  }
}
