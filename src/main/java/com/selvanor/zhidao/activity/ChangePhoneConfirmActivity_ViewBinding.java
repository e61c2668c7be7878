/*
 * Wires a ChangePhoneConfirmActivity to its confirm-phone views. The phone and code inputs are
 * looked up and stored in the activity. The countdown text and next button are stored too, and
 * each gets a debounced click listener that calls the activity's onViewClicked(View). Those two
 * views are also held here, because unbind nulls the activity's fields before it removes their
 * listeners.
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

public class ChangePhoneConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind, which is how a second unbind is
   * detected.
   */
  private ChangePhoneConfirmActivity target;

  private View countDownTextView;

  private View rtNextView;

  @UiThread
  public ChangePhoneConfirmActivity_ViewBinding(ChangePhoneConfirmActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneConfirmActivity_ViewBinding(final ChangePhoneConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.count_down_text, "field 'countDownText' and method 'onViewClicked'");
    target.countDownText = Utils.castView(view, R.id.count_down_text, "field 'countDownText'", CountDownTextView.class);
    countDownTextView = view;
    // Passes the tapped view through so onViewClicked can branch on its id; taps that come right
    // after the first are ignored by the debouncing base.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_next, "field 'rtNext' and method 'onViewClicked'");
    target.rtNext = Utils.castView(view, R.id.rt_next, "field 'rtNext'", RTextView.class);
    rtNextView = view;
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
    ChangePhoneConfirmActivity target = this.target;
    // Because target is nulled on the first call, any later call trips this check instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.countDownText = null;
    target.rtNext = null;

    countDownTextView.setOnClickListener(null);
    countDownTextView = null;
    rtNextView.setOnClickListener(null);
    rtNextView = null;
  }
}
