/*
 * Binds ApplicationRecordActivity's annotated fields to views found in a source view and wires the
 * detail row's click to onViewClicked. The constructor looks up each required view and assigns it
 * to the target's fields. unbind reverses this by nulling the fields and removing the click
 * listener. A second unbind throws because target is already cleared.
 */
package com.selvanor.zhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.util.baseui.widget.view.HeadView;
import com.base.util.baseui.widget.view.RTextView;
import com.selvanor.zhidao.R;

public class ApplicationRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the binding as already cleared.
   */
  private ApplicationRecordActivity target;

  /**
   * Kept only so that unbind can detach the click listener from this view.
   */
  private View linearStateDetailView;

  @UiThread
  public ApplicationRecordActivity_ViewBinding(ApplicationRecordActivity target) {
    // For an activity, the views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplicationRecordActivity_ViewBinding(final ApplicationRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type makes binding throw, with the quoted field
    // description in the error.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.tvRecordState = Utils.findRequiredViewAsType(source, R.id.tv_record_state, "field 'tvRecordState'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The same view backs both a field and a click handler, so it is looked up untyped first and
    // then cast.
    view = Utils.findRequiredView(source, R.id.linear_state_detail, "field 'linearStateDetail' and method 'onViewClicked'");
    target.linearStateDetail = Utils.castView(view, R.id.linear_state_detail, "field 'linearStateDetail'", LinearLayout.class);
    linearStateDetailView = view;
    // The debouncing listener ignores repeated taps that arrive in quick succession, so one burst
    // of taps opens the form only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rtState = Utils.findRequiredViewAsType(source, R.id.rt_state, "field 'rtState'", RTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicationRecordActivity target = this.target;
    // Unbinding twice is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.tvRecordState = null;
    target.tvUserName = null;
    target.tvName = null;
    target.tvTime = null;
    target.linearStateDetail = null;
    target.rtState = null;

    // The listener captures target; detaching it stops the view from keeping the activity
    // reachable.
    linearStateDetailView.setOnClickListener(null);
    linearStateDetailView = null;
  }
}
