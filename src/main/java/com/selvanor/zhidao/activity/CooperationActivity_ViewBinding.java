/*
 * Connects a CooperationActivity to its application form. Twenty-one views are looked up in a
 * fixed order and written into the activity's fields. Fifteen of them are clickable, and every one
 * of those sends its tap to the single onViewClicked(View), which therefore has to tell them apart
 * by view id. Each clickable view is also kept in a field here, because unbind nulls the
 * activity's fields first and still needs these views to remove their listeners.
 */
package com.selvanor.zhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.util.baseui.widget.view.RTextView;
import com.selvanor.zhidao.view.ChoosePictureView;
import com.selvanor.zhidao.R;

public class CooperationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the one allowed unbind call; null afterwards marks the
   * binding as cleared.
   */
  private CooperationActivity target;

  /**
   * Each of these 15 fields keeps the raw clickable view whose activity field has the same name
   * without the View suffix, so its listener can be detached in unbind.
   */
  private View tvStartTimeView;

  private View tvEndTimeView;

  private View rtPlaceView;

  private View rtChooseTypeView;

  private View pvShopView;

  private View pvOperateView;

  private View pvIdCardPositiveView;

  private View pvIdCardNegativeView;

  private View rtSubmitView;

  private View tvProvisionFirstView;

  private View tvProvisionSecondView;

  private View tvProvisionThirdView;

  private View tvShopSimpleView;

  private View tvOperateSimpleView;

  private View tvIdCardSimpleView;

  @UiThread
  public CooperationActivity_ViewBinding(CooperationActivity target) {
    // Searches from the decor view, so the form layout must already be set as content or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CooperationActivity_ViewBinding(final CooperationActivity target, View source) {
    this.target = target;

    View view;
    // Plain inputs are fetched with findRequiredViewAsType, which both requires the id and checks
    // the type; they get no listener.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Clickable views take two steps: findRequiredView returns the untyped view kept for unbind,
    // then castView checks it against the field's type before the activity field is set.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    // Every listener forwards to the same onViewClicked and passes the tapped view so the activity
    // can branch on its id; the debouncing base ignores a rapid second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_place, "field 'rtPlace' and method 'onViewClicked'");
    target.rtPlace = Utils.castView(view, R.id.rt_place, "field 'rtPlace'", RTextView.class);
    rtPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Inputs sit between clickable views in this order; etPath and etContactName are typed lookups
    // without listeners.
    target.etPath = Utils.findRequiredViewAsType(source, R.id.et_path, "field 'etPath'", EditText.class);
    target.etContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'etContactName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rt_choose_type, "field 'rtChooseType' and method 'onViewClicked'");
    target.rtChooseType = Utils.castView(view, R.id.rt_choose_type, "field 'rtChooseType'", RTextView.class);
    rtChooseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four picture pickers are bound as ChoosePictureView, so a layout view of another type
    // makes castView fail here.
    view = Utils.findRequiredView(source, R.id.pv_shop, "field 'pvShop' and method 'onViewClicked'");
    target.pvShop = Utils.castView(view, R.id.pv_shop, "field 'pvShop'", ChoosePictureView.class);
    pvShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_operate, "field 'pvOperate' and method 'onViewClicked'");
    target.pvOperate = Utils.castView(view, R.id.pv_operate, "field 'pvOperate'", ChoosePictureView.class);
    pvOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_id_card_positive, "field 'pvIdCardPositive' and method 'onViewClicked'");
    target.pvIdCardPositive = Utils.castView(view, R.id.pv_id_card_positive, "field 'pvIdCardPositive'", ChoosePictureView.class);
    pvIdCardPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_id_card_negative, "field 'pvIdCardNegative' and method 'onViewClicked'");
    target.pvIdCardNegative = Utils.castView(view, R.id.pv_id_card_negative, "field 'pvIdCardNegative'", ChoosePictureView.class);
    pvIdCardNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button is wired like the rest; this binding sets no link between it and checkBox.
    view = Utils.findRequiredView(source, R.id.rt_submit, "field 'rtSubmit' and method 'onViewClicked'");
    target.rtSubmit = Utils.castView(view, R.id.rt_submit, "field 'rtSubmit'", RTextView.class);
    rtSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field tvProvisionFirst is bound to the id tv_provision_fist; the label in the
    // description string follows the field name, not the id.
    view = Utils.findRequiredView(source, R.id.tv_provision_fist, "field 'tvProvisionFirst' and method 'onViewClicked'");
    target.tvProvisionFirst = Utils.castView(view, R.id.tv_provision_fist, "field 'tvProvisionFirst'", TextView.class);
    tvProvisionFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_provision_second, "field 'tvProvisionSecond' and method 'onViewClicked'");
    target.tvProvisionSecond = Utils.castView(view, R.id.tv_provision_second, "field 'tvProvisionSecond'", TextView.class);
    tvProvisionSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_provision_third, "field 'tvProvisionThird' and method 'onViewClicked'");
    target.tvProvisionThird = Utils.castView(view, R.id.tv_provision_third, "field 'tvProvisionThird'", TextView.class);
    tvProvisionThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Three sample texts close the clickable group, giving 15 listeners in all.
    view = Utils.findRequiredView(source, R.id.tv_shop_simple, "field 'tvShopSimple' and method 'onViewClicked'");
    target.tvShopSimple = Utils.castView(view, R.id.tv_shop_simple, "field 'tvShopSimple'", TextView.class);
    tvShopSimpleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_operate_simple, "field 'tvOperateSimple' and method 'onViewClicked'");
    target.tvOperateSimple = Utils.castView(view, R.id.tv_operate_simple, "field 'tvOperateSimple'", TextView.class);
    tvOperateSimpleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_id_card_simple, "field 'tvIdCardSimple' and method 'onViewClicked'");
    target.tvIdCardSimple = Utils.castView(view, R.id.tv_id_card_simple, "field 'tvIdCardSimple'", TextView.class);
    tvIdCardSimpleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // checkBox and linearBottom are fetched last and get no listener, so only their activity
    // fields need clearing in unbind.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CooperationActivity target = this.target;
    // A second unbind throws because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 21 activity fields are cleared through the local copy of target, since the field itself
    // is already null.
    target.etName = null;
    target.etPhone = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.rtPlace = null;
    target.etPath = null;
    target.etContactName = null;
    target.rtChooseType = null;
    target.pvShop = null;
    target.pvOperate = null;
    target.pvIdCardPositive = null;
    target.pvIdCardNegative = null;
    target.rtSubmit = null;
    target.tvProvisionFirst = null;
    target.tvProvisionSecond = null;
    target.tvProvisionThird = null;
    target.tvShopSimple = null;
    target.tvOperateSimple = null;
    target.tvIdCardSimple = null;
    target.checkBox = null;
    target.linearBottom = null;

    // Then each of the 15 stored views loses its listener; the listeners capture the activity, so
    // detaching them stops the views from calling onViewClicked after unbind.
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    rtPlaceView.setOnClickListener(null);
    rtPlaceView = null;
    rtChooseTypeView.setOnClickListener(null);
    rtChooseTypeView = null;
    pvShopView.setOnClickListener(null);
    pvShopView = null;
    pvOperateView.setOnClickListener(null);
    pvOperateView = null;
    pvIdCardPositiveView.setOnClickListener(null);
    pvIdCardPositiveView = null;
    pvIdCardNegativeView.setOnClickListener(null);
    pvIdCardNegativeView = null;
    rtSubmitView.setOnClickListener(null);
    rtSubmitView = null;
    tvProvisionFirstView.setOnClickListener(null);
    tvProvisionFirstView = null;
    tvProvisionSecondView.setOnClickListener(null);
    tvProvisionSecondView = null;
    tvProvisionThirdView.setOnClickListener(null);
    tvProvisionThirdView = null;
    tvShopSimpleView.setOnClickListener(null);
    tvShopSimpleView = null;
    tvOperateSimpleView.setOnClickListener(null);
    tvOperateSimpleView = null;
    tvIdCardSimpleView.setOnClickListener(null);
    tvIdCardSimpleView = null;
  }
}
