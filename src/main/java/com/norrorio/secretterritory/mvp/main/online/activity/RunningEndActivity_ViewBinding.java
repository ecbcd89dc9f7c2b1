/*
 * Binds the run-summary views of a RunningEndActivity layout to its fields and sends taps on the
 * video player, the save button and the return button to its Onclick. The constructor looks up
 * each id in source, casts it to the expected type and stores it on target. Views that get a click
 * listener are also kept in private fields so unbind can detach them. unbind sets every bound
 * field and listener to null and may be called only once.
 */
package com.norrorio.secretterritory.mvp.main.online.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.widget.CustomVideoPlayer;

public class RunningEndActivity_ViewBinding<T extends RunningEndActivity> implements Unbinder {
  /**
   * Null once unbind has run. The guard in unbind relies on this.
   */
  protected T target;

  /**
   * Only these three views have listeners, so only they are kept for cleanup.
   */
  private View viewVideoplayer;

  private View viewTvSave;

  private View viewIvReturn;

  @UiThread
  public RunningEndActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the layout lacks the id or
    // the view has a different type.
    target.tvCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_creat_time, "field 'tvCreatTime'", TextView.class);
    target.ivMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'ivMap'", ImageView.class);
    target.tvAllKm = Utils.findRequiredViewAsType(source, R.id.tv_all_km, "field 'tvAllKm'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tvStep'", TextView.class);
    target.tvAvStep = Utils.findRequiredViewAsType(source, R.id.tv_av_step, "field 'tvAvStep'", TextView.class);
    target.tvCalorie = Utils.findRequiredViewAsType(source, R.id.tv_calorie, "field 'tvCalorie'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAllKm1 = Utils.findRequiredViewAsType(source, R.id.tv_all_km1, "field 'tvAllKm1'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The video player is both a field and a click target. It is looked up once, then cast and
    // stored, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.videoplayer, "field 'videoPlayer' and method 'Onclick'");
    target.videoPlayer = Utils.castView(view, R.id.videoplayer, "field 'videoPlayer'", CustomVideoPlayer.class);
    viewVideoplayer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // The field relativeLayout is filled from the id r_container.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.r_container, "field 'relativeLayout'", RelativeLayout.class);
    // tv_save and iv_return have no field. The activity tells them apart from the video player by
    // the id of the view passed to Onclick.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'Onclick'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'Onclick'");
    viewIvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here instead of failing on listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCreatTime = null;
    target.ivMap = null;
    target.tvAllKm = null;
    target.tvSpeed = null;
    target.tvStep = null;
    target.tvAvStep = null;
    target.tvCalorie = null;
    target.tvName = null;
    target.tvAllKm1 = null;
    target.tvTime = null;
    target.ivAvatar = null;
    target.scrollView = null;
    target.recyclerView = null;
    target.videoPlayer = null;
    target.relativeLayout = null;

    // Removing the listeners drops the views' references to the activity that each listener
    // captured.
    viewVideoplayer.setOnClickListener(null);
    viewVideoplayer = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;

    this.target = null;
  }
}
