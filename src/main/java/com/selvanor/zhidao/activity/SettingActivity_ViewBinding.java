/*
 * Connects SettingActivity's annotated fields to views found in a source view and routes clicks on
 * the four rows and the logout text to onViewClicked. The constructor looks each view up by id,
 * casts it to the field's type and stores it on the activity, keeping its own reference to every
 * clickable view. unbind reverses this: it clears the activity's fields and those views'
 * listeners, and it may run only once.
 */
package com.selvanor.zhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.util.baseui.widget.view.RTextView;
import com.selvanor.zhidao.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private SettingActivity target;

  /**
   * Kept only so unbind can remove this view's click listener later.
   */
  private View linearChangePhoneView;

  private View linearChangePassView;

  private View linearClearCacheView;

  private View linearUpdateVersionView;

  private View rtLoginOutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binding against the window's decor view lets lookups reach every view in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks this id, so a missing
    // view surfaces here at bind time.
    view = Utils.findRequiredView(source, R.id.linear_change_phone, "field 'linearChangePhone' and method 'onViewClicked'");
    target.linearChangePhone = Utils.castView(view, R.id.linear_change_phone, "field 'linearChangePhone'", LinearLayout.class);
    linearChangePhoneView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach the activity's
    // single onViewClicked handler, which receives the view so it can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_change_pass, "field 'linearChangePass' and method 'onViewClicked'");
    target.linearChangePass = Utils.castView(view, R.id.linear_change_pass, "field 'linearChangePass'", LinearLayout.class);
    linearChangePassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_clear_cache, "field 'linearClearCache' and method 'onViewClicked'");
    target.linearClearCache = Utils.castView(view, R.id.linear_clear_cache, "field 'linearClearCache'", LinearLayout.class);
    linearClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_update_version, "field 'linearUpdateVersion' and method 'onViewClicked'");
    target.linearUpdateVersion = Utils.castView(view, R.id.linear_update_version, "field 'linearUpdateVersion'", LinearLayout.class);
    linearUpdateVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three text views are bound for display only and get no click listener, so unbind only
    // nulls their fields.
    target.rtPhoneNum = Utils.findRequiredViewAsType(source, R.id.rv_phone_num, "field 'rtPhoneNum'", RTextView.class);
    target.rtCache = Utils.findRequiredViewAsType(source, R.id.rt_cache, "field 'rtCache'", RTextView.class);
    target.rtVersion = Utils.findRequiredViewAsType(source, R.id.rt_version, "field 'rtVersion'", RTextView.class);
    view = Utils.findRequiredView(source, R.id.rt_login_out, "field 'rtLoginOut' and method 'onViewClicked'");
    target.rtLoginOut = Utils.castView(view, R.id.rt_login_out, "field 'rtLoginOut'", RTextView.class);
    rtLoginOutView = view;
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
    SettingActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearChangePhone = null;
    target.linearChangePass = null;
    target.linearClearCache = null;
    target.linearUpdateVersion = null;
    target.rtPhoneNum = null;
    target.rtCache = null;
    target.rtVersion = null;
    target.rtLoginOut = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity through their click handlers.
    linearChangePhoneView.setOnClickListener(null);
    linearChangePhoneView = null;
    linearChangePassView.setOnClickListener(null);
    linearChangePassView = null;
    linearClearCacheView.setOnClickListener(null);
    linearClearCacheView = null;
    linearUpdateVersionView.setOnClickListener(null);
    linearUpdateVersionView = null;
    rtLoginOutView.setOnClickListener(null);
    rtLoginOutView = null;
  }
}
