/*
 * Connects the views of an OnlineRunActivity layout to the activity's fields and sends their taps
 * to it. The constructor looks up each id in source, casts the view, stores it on target and
 * attaches listeners, and unbind undoes all of this. Many views come in pairs, one id plain and
 * one ending in 1, and each view of a pair gets its own field or listener. Ordinary taps go to
 * target.OnClick and the long presses of the two end buttons go to target.longClick, so the
 * activity tells the buttons apart by the view it receives. The constructor runs on the UI thread
 * after the layout is set, and unbind may run only once.
 */
package com.norrorio.secretterritory.mvp.main.online.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;

public class OnlineRunActivity_ViewBinding<T extends OnlineRunActivity> implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, and that is how a second call to unbind is
   * detected.
   */
  protected T target;

  /**
   * Each view that received a listener is kept in a field like this one, so unbind can remove the
   * listener without looking the view up again.
   */
  private View viewIvStop;

  private View viewIvPause;

  private View viewIvEnd1;

  private View viewIvEnd;

  private View viewIvBack;

  private View viewTvExceptionWarming1;

  private View viewTvLeaveReport1;

  private View viewIvGoOn1;

  private View viewTvKeyHelp1;

  private View viewRShowMap;

  private View viewTvExceptionWarming;

  private View viewTvLeaveReport;

  private View viewIvGoOn;

  private View viewTvKeyHelp;

  @UiThread
  public OnlineRunActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception that names the field and method from the
    // description when the layout has no such id, so a missing view shows up at bind time rather
    // than as a null later.
    view = Utils.findRequiredView(source, R.id.iv_stop, "field 'ivStop' and method 'OnClick'");
    // castView checks that the view found is an ImageView and names the field if it is not. The
    // same view object is also kept in viewIvStop for cleanup.
    target.ivStop = Utils.castView(view, R.id.iv_stop, "field 'ivStop'", ImageView.class);
    viewIvStop = view;
    // The debouncing listener lets one click through and drops further clicks that arrive before
    // it is enabled again, so a quick double tap does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views that only need a field and no listener are looked up and cast in one step.
    target.lThreeBtn = Utils.findRequiredViewAsType(source, R.id.l_three_btn, "field 'lThreeBtn'", LinearLayout.class);
    target.top_toolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'top_toolbar'", BlackStyleBackTitleBar.class);
    target.lNoMap = Utils.findRequiredViewAsType(source, R.id.l_no_map, "field 'lNoMap'", LinearLayout.class);
    target.rHadMap = Utils.findRequiredViewAsType(source, R.id.r_had_map, "field 'rHadMap'", RelativeLayout.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.tvSpeed1 = Utils.findRequiredViewAsType(source, R.id.tv_speed1, "field 'tvSpeed1'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvCalorie = Utils.findRequiredViewAsType(source, R.id.tv_calorie, "field 'tvCalorie'", TextView.class);
    target.tvKmValue = Utils.findRequiredViewAsType(source, R.id.tv_km_value, "field 'tvKmValue'", TextView.class);
    target.tvCalorie1 = Utils.findRequiredViewAsType(source, R.id.tv_calorie1, "field 'tvCalorie1'", TextView.class);
    target.tvKmValue1 = Utils.findRequiredViewAsType(source, R.id.tv_km_value1, "field 'tvKmValue1'", TextView.class);
    target.lThreeBtn1 = Utils.findRequiredViewAsType(source, R.id.l_three_btn1, "field 'lThreeBtn1'", LinearLayout.class);
    // The view with id iv_pause is stored in the field ivStop1 and also forwards its taps to
    // OnClick, so the activity sees it under that field name.
    view = Utils.findRequiredView(source, R.id.iv_pause, "field 'ivStop1' and method 'OnClick'");
    target.ivStop1 = Utils.castView(view, R.id.iv_pause, "field 'ivStop1'", ImageView.class);
    viewIvPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.lEndGoOn = Utils.findRequiredViewAsType(source, R.id.l_end_go_on, "field 'lEndGoOn'", LinearLayout.class);
    target.lEndGoOn1 = Utils.findRequiredViewAsType(source, R.id.l_end_go_on1, "field 'lEndGoOn1'", LinearLayout.class);
    // The two end buttons have no field. They are looked up only to attach a long-press listener.
    view = Utils.findRequiredView(source, R.id.iv_end1, "method 'longClick'");
    viewIvEnd1 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // Passes longClick's result to the framework: true marks the press as handled so no
        // ordinary click follows, and false lets the event continue.
        return target.longClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_end, "method 'longClick'");
    viewIvEnd = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.longClick(p0);
      }
    });
    // From here on each view has no field and only forwards taps to OnClick, which must dispatch
    // on the id of p0.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exception_warming1, "method 'OnClick'");
    viewTvExceptionWarming1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leave_report1, "method 'OnClick'");
    viewTvLeaveReport1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_go_on1, "method 'OnClick'");
    viewIvGoOn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_key_help1, "method 'OnClick'");
    viewTvKeyHelp1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.r_show_map, "method 'OnClick'");
    viewRShowMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exception_warming, "method 'OnClick'");
    viewTvExceptionWarming = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leave_report, "method 'OnClick'");
    viewTvLeaveReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_go_on, "method 'OnClick'");
    viewIvGoOn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_key_help, "method 'OnClick'");
    viewTvKeyHelp = view;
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
    // A second call finds target already null and throws, instead of calling setOnClickListener on
    // view fields that were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting these to null drops the activity's references to the bound views.
    target.ivStop = null;
    target.lThreeBtn = null;
    target.top_toolbar = null;
    target.lNoMap = null;
    target.rHadMap = null;
    target.tvSpeed = null;
    target.tvSpeed1 = null;
    target.tvTime = null;
    target.tvTime1 = null;
    target.tvCalorie = null;
    target.tvKmValue = null;
    target.tvCalorie1 = null;
    target.tvKmValue1 = null;
    target.lThreeBtn1 = null;
    target.ivStop1 = null;
    target.lEndGoOn = null;
    target.lEndGoOn1 = null;

    // Each listener captures target, so it is removed before the view reference is dropped.
    // Otherwise a view that outlives the binding would still call into the activity.
    viewIvStop.setOnClickListener(null);
    viewIvStop = null;
    viewIvPause.setOnClickListener(null);
    viewIvPause = null;
    // The end buttons carry long-press listeners, so those are cleared here rather than click
    // listeners.
    viewIvEnd1.setOnLongClickListener(null);
    viewIvEnd1 = null;
    viewIvEnd.setOnLongClickListener(null);
    viewIvEnd = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvExceptionWarming1.setOnClickListener(null);
    viewTvExceptionWarming1 = null;
    viewTvLeaveReport1.setOnClickListener(null);
    viewTvLeaveReport1 = null;
    viewIvGoOn1.setOnClickListener(null);
    viewIvGoOn1 = null;
    viewTvKeyHelp1.setOnClickListener(null);
    viewTvKeyHelp1 = null;
    viewRShowMap.setOnClickListener(null);
    viewRShowMap = null;
    viewTvExceptionWarming.setOnClickListener(null);
    viewTvExceptionWarming = null;
    viewTvLeaveReport.setOnClickListener(null);
    viewTvLeaveReport = null;
    viewIvGoOn.setOnClickListener(null);
    viewIvGoOn = null;
    viewTvKeyHelp.setOnClickListener(null);
    viewTvKeyHelp = null;

    // This is cleared last, so the guard above trips only after everything has been undone.
    this.target = null;
  }
}
