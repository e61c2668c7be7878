/*
 * Links OperateCommodityActivity's annotated fields to views looked up in the given root and
 * routes clicks on the picture and submit views to onViewClicked. Each lookup is required, so a
 * missing id fails at bind time instead of leaving a null field. unbind undoes all of this once,
 * detaching the two click listeners it keeps references to.
 */
package com.selvanor.zhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.util.baseui.widget.view.HeadView;
import com.base.util.baseui.widget.view.RTextView;
import com.selvanor.zhidao.R;
import com.selvanor.zhidao.view.ChoosePictureView;

public class OperateCommodityActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; it then serves as the already-unbound marker.
   */
  private OperateCommodityActivity target;

  private View pvShopView;

  private View rtSubmitView;

  @UiThread
  public OperateCommodityActivity_ViewBinding(OperateCommodityActivity target) {
    // With only the activity given, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateCommodityActivity_ViewBinding(OperateCommodityActivity target, View source) {
    this.target = target;

    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    view = Utils.findRequiredView(source, R.id.pv_shop, "field 'pvShop' and method 'onViewClicked'");
    target.pvShop = Utils.castView(view, R.id.pv_shop, "field 'pvShop'", ChoosePictureView.class);
    pvShopView = view;
    // A debouncing listener swallows rapid repeat clicks, so a double tap does not open the
    // picture dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etRealPrice = Utils.findRequiredViewAsType(source, R.id.et_real_price, "field 'etRealPrice'", EditText.class);
    target.etCostPrice = Utils.findRequiredViewAsType(source, R.id.et_cost_price, "field 'etCostPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rt_submit, "field 'rtSubmit' and method 'onViewClicked'");
    target.rtSubmit = Utils.castView(view, R.id.rt_submit, "field 'rtSubmit'", RTextView.class);
    rtSubmitView = view;
    // Debouncing here keeps a quick double tap from sending the submit or edit request twice.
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
    OperateCommodityActivity target = this.target;
    // A second call fails loudly instead of doing the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.pvShop = null;
    target.etName = null;
    target.etRealPrice = null;
    target.etCostPrice = null;
    target.rtSubmit = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    pvShopView.setOnClickListener(null);
    pvShopView = null;
    rtSubmitView.setOnClickListener(null);
    rtSubmitView = null;
  }
}
