/*
 * Connects ReceiptActivity's header, pager and radio-group fields to views under the given root,
 * which by default is the window's decor view, and sets all three to null on unbind. Each lookup
 * throws if its id is missing or the view has another type, so the layout must contain head_view,
 * view_pager and rg_bottom.
 */
package com.selvanor.zhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.util.baseui.widget.view.CustomViewPager;
import com.base.util.baseui.widget.view.HeadView;
import com.selvanor.zhidao.R;

public class ReceiptActivity_ViewBinding implements Unbinder {
  private ReceiptActivity target;

  @UiThread
  public ReceiptActivity_ViewBinding(ReceiptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptActivity_ViewBinding(ReceiptActivity target, View source) {
    this.target = target;

    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
    target.rgBottom = Utils.findRequiredViewAsType(source, R.id.rg_bottom, "field 'rgBottom'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptActivity target = this.target;
    // This guards against unbinding twice, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.viewPager = null;
    target.rgBottom = null;
  }
}
