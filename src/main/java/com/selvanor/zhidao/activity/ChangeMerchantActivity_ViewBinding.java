/*
 * Binds the views of ChangeMerchantActivity's layout into its fields and wires five clickable
 * views to its onViewClicked(View). unbind later clears every field and listener so the activity
 * lets go of its views.
 */
package com.selvanor.zhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.util.baseui.widget.view.RTextView;
import com.selvanor.zhidao.R;

public class ChangeMerchantActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private ChangeMerchantActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View ivDeleteView;

  private View linearBuyNumView;

  private View linearPlaceView;

  private View linearTypeView;

  private View rtChangeView;

  @UiThread
  public ChangeMerchantActivity_ViewBinding(ChangeMerchantActivity target) {
    // With no explicit root, lookups start at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMerchantActivity_ViewBinding(final ChangeMerchantActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    // The debouncing listener ignores further clicks until the main thread runs its next posted
    // task, which stops double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views call the same onViewClicked(View), which has to tell them apart by id.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are only looked up and cast.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.linear_buy_num, "field 'linearBuyNum' and method 'onViewClicked'");
    target.linearBuyNum = Utils.castView(view, R.id.linear_buy_num, "field 'linearBuyNum'", LinearLayout.class);
    linearBuyNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rtBuyNum = Utils.findRequiredViewAsType(source, R.id.rt_buy_num, "field 'rtBuyNum'", RTextView.class);
    view = Utils.findRequiredView(source, R.id.linear_place, "field 'linearPlace' and method 'onViewClicked'");
    target.linearPlace = Utils.castView(view, R.id.linear_place, "field 'linearPlace'", LinearLayout.class);
    linearPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rtPlace = Utils.findRequiredViewAsType(source, R.id.rt_place, "field 'rtPlace'", RTextView.class);
    target.etPath = Utils.findRequiredViewAsType(source, R.id.et_path, "field 'etPath'", EditText.class);
    view = Utils.findRequiredView(source, R.id.linear_type, "field 'linearType' and method 'onViewClicked'");
    target.linearType = Utils.castView(view, R.id.linear_type, "field 'linearType'", LinearLayout.class);
    linearTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rtType = Utils.findRequiredViewAsType(source, R.id.rt_type, "field 'rtType'", RTextView.class);
    view = Utils.findRequiredView(source, R.id.rt_change, "field 'rtChange' and method 'onViewClicked'");
    target.rtChange = Utils.castView(view, R.id.rt_change, "field 'rtChange'", RTextView.class);
    rtChangeView = view;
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
    ChangeMerchantActivity target = this.target;
    // A second unbind throws instead of failing quietly on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity release its views after unbinding.
    target.ivDelete = null;
    target.editName = null;
    target.linearBuyNum = null;
    target.rtBuyNum = null;
    target.linearPlace = null;
    target.rtPlace = null;
    target.etPath = null;
    target.linearType = null;
    target.rtType = null;
    target.rtChange = null;

    // Listeners are removed before the references are dropped, so no click reaches a cleared
    // target.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    linearBuyNumView.setOnClickListener(null);
    linearBuyNumView = null;
    linearPlaceView.setOnClickListener(null);
    linearPlaceView = null;
    linearTypeView.setOnClickListener(null);
    linearTypeView = null;
    rtChangeView.setOnClickListener(null);
    rtChangeView = null;
  }
}
