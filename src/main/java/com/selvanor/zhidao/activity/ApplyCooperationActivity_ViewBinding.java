/*
 * Binds ApplyCooperationActivity's phone, code, countdown and next views and routes clicks on the
 * last two into one handler. Both click listeners pass the clicked view, so onViewClicked can tell
 * them apart by id. unbind nulls the target's fields, detaches both listeners and throws if called
 * a second time.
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

public class ApplyCooperationActivity_ViewBinding implements Unbinder {
  private ApplyCooperationActivity target;

  /**
   * These two references exist only so that unbind can clear their click listeners.
   */
  private View countDownTextView;

  private View rtNextView;

  @UiThread
  public ApplyCooperationActivity_ViewBinding(ApplyCooperationActivity target) {
    // For an activity, the views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyCooperationActivity_ViewBinding(final ApplyCooperationActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type makes binding throw, with the quoted field
    // description in the error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.count_down_text, "field 'countDownText' and method 'onViewClicked'");
    target.countDownText = Utils.castView(view, R.id.count_down_text, "field 'countDownText'", CountDownTextView.class);
    countDownTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on because one handler serves both buttons and switches on its
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_next, "field 'rtNext' and method 'onViewClicked'");
    target.rtNext = Utils.castView(view, R.id.rt_next, "field 'rtNext'", RTextView.class);
    rtNextView = view;
    // The debouncing listener ignores repeated quick taps, which keeps a single burst from sending
    // several verification requests.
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
    ApplyCooperationActivity target = this.target;
    // Unbinding twice is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.countDownText = null;
    target.rtNext = null;

    // Detaching the listeners stops the views from keeping the activity reachable through target.
    countDownTextView.setOnClickListener(null);
    countDownTextView = null;
    rtNextView.setOnClickListener(null);
    rtNextView = null;
  }
}
