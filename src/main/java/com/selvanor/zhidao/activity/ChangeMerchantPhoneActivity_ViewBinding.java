/*
 * Binds the phone editor and save button of ChangeMerchantPhoneActivity, sends save clicks to its
 * no-argument onViewClicked, and clears both on unbind.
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
import com.selvanor.zhidao.view.ClearEditView;

public class ChangeMerchantPhoneActivity_ViewBinding implements Unbinder {
  private ChangeMerchantPhoneActivity target;

  private View rtSaveView;

  @UiThread
  public ChangeMerchantPhoneActivity_ViewBinding(ChangeMerchantPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMerchantPhoneActivity_ViewBinding(final ChangeMerchantPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this view or the view is not a ClearEditView.
    target.clearEditView = Utils.findRequiredViewAsType(source, R.id.clear_edit_view, "field 'clearEditView'", ClearEditView.class);
    view = Utils.findRequiredView(source, R.id.rt_save, "field 'rtSave' and method 'onViewClicked'");
    target.rtSave = Utils.castView(view, R.id.rt_save, "field 'rtSave'", RTextView.class);
    rtSaveView = view;
    // Debounced, so a quick double tap on save is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeMerchantPhoneActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clearEditView = null;
    target.rtSave = null;

    // The listener is removed so no click reaches the cleared activity.
    rtSaveView.setOnClickListener(null);
    rtSaveView = null;
  }
}
