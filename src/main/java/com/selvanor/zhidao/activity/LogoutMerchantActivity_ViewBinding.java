/*
 * Binds the confirm button of LogoutMerchantActivity to its field and forwards debounced clicks to
 * the activity's no-argument onViewClicked. Unbind removes the listener and clears the field, and
 * may be called only once.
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

public class LogoutMerchantActivity_ViewBinding implements Unbinder {
  private LogoutMerchantActivity target;

  private View rtSureView;

  @UiThread
  public LogoutMerchantActivity_ViewBinding(LogoutMerchantActivity target) {
    // Searches under the decor view, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutMerchantActivity_ViewBinding(final LogoutMerchantActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rt_sure, "field 'rtSure' and method 'onViewClicked'");
    target.rtSure = Utils.castView(view, R.id.rt_sure, "field 'rtSure'", RTextView.class);
    rtSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, so the clicked view p0 is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutMerchantActivity target = this.target;
    // A second unbind fails here rather than later on the null rtSureView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rtSure = null;

    rtSureView.setOnClickListener(null);
    rtSureView = null;
  }
}
