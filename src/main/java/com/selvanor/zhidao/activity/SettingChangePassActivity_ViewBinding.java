/*
 * Connects SettingChangePassActivity's two password fields and its confirm button to views found
 * in a source view, and routes confirm clicks to the activity's no-argument onViewClicked. unbind
 * clears those fields and the button's listener, and may run only once.
 */
package com.selvanor.zhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.util.baseui.widget.view.RTextView;
import com.selvanor.zhidao.R;

public class SettingChangePassActivity_ViewBinding implements Unbinder {
  private SettingChangePassActivity target;

  /**
   * Kept only so unbind can remove the confirm button's click listener.
   */
  private View rtSureView;

  @UiThread
  public SettingChangePassActivity_ViewBinding(SettingChangePassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingChangePassActivity_ViewBinding(final SettingChangePassActivity target,
      View source) {
    this.target = target;

    View view;
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.etPassAgain = Utils.findRequiredViewAsType(source, R.id.et_pass_again, "field 'etPassAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rt_sure, "field 'rtSure' and method 'onViewClicked'");
    target.rtSure = Utils.castView(view, R.id.rt_sure, "field 'rtSure'", RTextView.class);
    rtSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingChangePassActivity target = this.target;
    // A second unbind throws, since the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPass = null;
    target.etPassAgain = null;
    target.rtSure = null;

    rtSureView.setOnClickListener(null);
    rtSureView = null;
  }
}
