/*
 * Wires the views of ConfirmPhoneNumActivity into its fields and connects the countdown and next
 * views to its onViewClicked method. The constructor finds each view under a root view and keeps
 * the two clickable views for cleanup. unbind clears the fields and listeners, and may run only
 * once.
 */
package com.selvanor.zhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.util.baseui.widget.view.CountDownTextView;
import com.base.util.baseui.widget.view.RTextView;
import com.selvanor.zhidao.R;

public class ConfirmPhoneNumActivity_ViewBinding implements Unbinder {
  private ConfirmPhoneNumActivity target;

  private View countDownTextSource;

  private View rtNextSource;

  @UiThread
  public ConfirmPhoneNumActivity_ViewBinding(ConfirmPhoneNumActivity target) {
    // Uses the window's decor view as the search root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmPhoneNumActivity_ViewBinding(final ConfirmPhoneNumActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The countdown view serves as both the resend button and a typed field, so it is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.count_down_text, "field 'countDownText' and method 'onViewClicked'");
    target.countDownText = Utils.castView(view, R.id.count_down_text, "field 'countDownText'", CountDownTextView.class);
    countDownTextSource = view;
    // Both listeners forward to target.onViewClicked, which switches on view id; debouncing drops
    // rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_next, "field 'rtNext' and method 'onViewClicked'");
    target.rtNext = Utils.castView(view, R.id.rt_next, "field 'rtNext'", RTextView.class);
    rtNextSource = view;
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
    ConfirmPhoneNumActivity target = this.target;
    // Nulling target marks the binding as cleared, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.countDownText = null;
    target.rtNext = null;

    // The listeners are removed because they capture the activity through target.
    countDownTextSource.setOnClickListener(null);
    countDownTextSource = null;
    rtNextSource.setOnClickListener(null);
    rtNextSource = null;
  }
}
