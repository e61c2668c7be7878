/*
 * Links OperateTimeActivity's two time text views and header to views looked up in the given root.
 * It also sends clicks on the start and end rows to onViewClicked. The rows have no fields of
 * their own, so their views are kept here only so unbind can detach their listeners. Every lookup
 * is required and fails at bind time if an id is missing, and unbind can run only once.
 */
package com.selvanor.zhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.util.baseui.widget.view.HeadView;
import com.base.util.baseui.widget.view.RTextView;
import com.selvanor.zhidao.R;

public class OperateTimeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; it then serves as the already-unbound marker.
   */
  private OperateTimeActivity target;

  private View linearStartTimeView;

  private View linearEndTimeView;

  @UiThread
  public OperateTimeActivity_ViewBinding(OperateTimeActivity target) {
    // With only the activity given, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateTimeActivity_ViewBinding(final OperateTimeActivity target, View source) {
    this.target = target;

    View view;
    target.rtStartTime = Utils.findRequiredViewAsType(source, R.id.rt_start_time, "field 'rtStartTime'", RTextView.class);
    target.rtEndTime = Utils.findRequiredViewAsType(source, R.id.rt_end_time, "field 'rtEndTime'", RTextView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    view = Utils.findRequiredView(source, R.id.linear_start_time, "method 'onViewClicked'");
    linearStartTimeView = view;
    // Debouncing ignores rapid repeat taps, so one burst of taps opens only one start-time picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_end_time, "method 'onViewClicked'");
    linearEndTimeView = view;
    // Debouncing ignores rapid repeat taps, so one burst of taps opens only one end-time picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateTimeActivity target = this.target;
    // A second call fails loudly instead of doing the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rtStartTime = null;
    target.rtEndTime = null;
    target.headView = null;

    // Listeners are removed before the references are dropped, so the rows no longer call into the
    // activity.
    linearStartTimeView.setOnClickListener(null);
    linearStartTimeView = null;
    linearEndTimeView.setOnClickListener(null);
    linearEndTimeView = null;
  }
}
