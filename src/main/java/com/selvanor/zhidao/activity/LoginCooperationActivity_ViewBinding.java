/*
 * Binds the login and apply buttons of LoginCooperationActivity into its fields and sends clicks
 * on both to its onViewClicked(View). Both views are also held here so unbind can remove their
 * listeners after clearing the activity's fields. Unbind may be called only once.
 */
package com.selvanor.zhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.util.baseui.widget.view.RTextView;
import com.selvanor.zhidao.R;

public class LoginCooperationActivity_ViewBinding implements Unbinder {
  private LoginCooperationActivity target;

  private View rtLoginView;

  private View rtApplyView;

  @UiThread
  public LoginCooperationActivity_ViewBinding(LoginCooperationActivity target) {
    // Looks views up under the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginCooperationActivity_ViewBinding(final LoginCooperationActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View, then cast into the field, because the listener goes on the same
    // View.
    view = Utils.findRequiredView(source, R.id.rt_login, "field 'rtLogin' and method 'onViewClicked'");
    target.rtLogin = Utils.castView(view, R.id.rt_login, "field 'rtLogin'", RTextView.class);
    rtLoginView = view;
    // A fast double tap is debounced, so it does not start the same route twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_apply, "field 'rtApply' and method 'onViewClicked'");
    target.rtApply = Utils.castView(view, R.id.rt_apply, "field 'rtApply'", RTextView.class);
    rtApplyView = view;
    // The apply button reports itself as p0 to the same handler, which tells it from login by id.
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
    LoginCooperationActivity target = this.target;
    // After the first unbind the target is null, so a repeat call fails here instead of on the
    // null listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rtLogin = null;
    target.rtApply = null;

    rtLoginView.setOnClickListener(null);
    rtLoginView = null;
    rtApplyView.setOnClickListener(null);
    rtApplyView = null;
  }
}
