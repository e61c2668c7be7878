/*
 * Wires a LoginActivity to its layout. The constructor looks up the phone and password inputs and
 * the login and forgot-password views, and stores each in the activity's fields. Clicks on the
 * login and forgot-password views go to the activity's single onViewClicked(View) handler. Those
 * two views are also kept in this object so unbind can detach their listeners. Unbind may run only
 * once, and afterwards every bound field on the activity is null.
 */
package com.selvanor.zhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.util.baseui.widget.view.RTextView;
import com.selvanor.zhidao.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View rtLoginView;

  private View tvForgetPassView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // This form searches under the window's decor view, so the activity's content view must
    // already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    // The view is fetched as a plain View and then cast, because the same View is needed both for
    // the typed field and to carry the click listener.
    view = Utils.findRequiredView(source, R.id.rt_login, "field 'rtLogin' and method 'onViewClicked'");
    target.rtLogin = Utils.castView(view, R.id.rt_login, "field 'rtLogin'", RTextView.class);
    rtLoginView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one press does not fire twice. Both
    // views pass themselves as p0, so the handler must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pass, "field 'tvForgetPass' and method 'onViewClicked'");
    target.tvForgetPass = Utils.castView(view, R.id.tv_forget_pass, "field 'tvForgetPass'", TextView.class);
    tvForgetPassView = view;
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
    LoginActivity target = this.target;
    // A second unbind throws here, before it can reach the listener fields that the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPass = null;
    target.rtLogin = null;
    target.tvForgetPass = null;

    rtLoginView.setOnClickListener(null);
    rtLoginView = null;
    tvForgetPassView.setOnClickListener(null);
    tvForgetPassView = null;
  }
}
