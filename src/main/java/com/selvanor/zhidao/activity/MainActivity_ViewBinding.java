/*
 * Connects MainActivity to its layout. The constructor looks up 21 views by id, assigns each to an
 * activity field, and attaches a debounced click listener to 13 of them. All 13 listeners forward
 * to the same onViewClicked(View). Every lookup is required, so a layout missing any of these ids
 * makes construction fail. The 13 clickable views are also held here so unbind can remove their
 * listeners after clearing every activity field; unbind may run only once.
 */
package com.selvanor.zhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.util.baseui.widget.view.ColorfulText;
import com.base.util.baseui.widget.view.RTextView;
import com.base.util.baseui.widget.view.RaiseNumberAnimTextView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.selvanor.zhidao.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Each of these View fields keeps a view that carries a click listener, so unbind can clear that
   * listener without looking the view up again.
   */
  private View ivMessageView;

  private View rtOrderView;

  private View rtCardView;

  private View rtShopView;

  private View rtCommodityView;

  private View rtReceiptView;

  private View rbTomorrowView;

  private View rbTodayView;

  private View rbRecentView;

  private View rtAllBillView;

  private View rtSettingView;

  private View rtScanView;

  private View rtCommunicateView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Lookups search under the decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // This variable is reused for each clickable lookup. Each result is copied into its own View
    // field before the next lookup overwrites it.
    View view;
    // Views that need a listener use findRequiredView and then castView, since the listener goes
    // on the plain View. Display-only views use findRequiredViewAsType in one step.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    ivMessageView = view;
    // Every listener passes the clicked view to one handler, so onViewClicked must branch on the
    // view id to tell the 13 views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.voiceCheck = Utils.findRequiredViewAsType(source, R.id.voice_check, "field 'voiceCheck'", CheckBox.class);
    target.rtMessageNum = Utils.findRequiredViewAsType(source, R.id.rt_message_num, "field 'rtMessageNum'", RTextView.class);
    // The cast to RaiseNumberAnimTextView fails if the layout declares another class for this id;
    // the same holds for tv_business_num.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", RaiseNumberAnimTextView.class);
    target.tvBusinessNum = Utils.findRequiredViewAsType(source, R.id.tv_business_num, "field 'tvBusinessNum'", RaiseNumberAnimTextView.class);
    view = Utils.findRequiredView(source, R.id.rt_order, "field 'rtOrder' and method 'onViewClicked'");
    target.rtOrder = Utils.castView(view, R.id.rt_order, "field 'rtOrder'", RTextView.class);
    rtOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_card, "field 'rtCard' and method 'onViewClicked'");
    target.rtCard = Utils.castView(view, R.id.rt_card, "field 'rtCard'", RTextView.class);
    rtCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_shop, "field 'rtShop' and method 'onViewClicked'");
    target.rtShop = Utils.castView(view, R.id.rt_shop, "field 'rtShop'", RTextView.class);
    rtShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_commodity, "field 'rtCommodity' and method 'onViewClicked'");
    target.rtCommodity = Utils.castView(view, R.id.rt_commodity, "field 'rtCommodity'", RTextView.class);
    rtCommodityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_receipt, "field 'rtReceipt' and method 'onViewClicked'");
    target.rtReceipt = Utils.castView(view, R.id.rt_receipt, "field 'rtReceipt'", RTextView.class);
    rtReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio group is bound only as a field with no listener. Each of its three buttons below
    // gets its own click listener, so a tap on a bill range reaches onViewClicked like the other
    // buttons.
    target.rgBill = Utils.findRequiredViewAsType(source, R.id.rg_bill, "field 'rgBill'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rb_tomorrow, "field 'rbTomorrow' and method 'onViewClicked'");
    target.rbTomorrow = Utils.castView(view, R.id.rb_tomorrow, "field 'rbTomorrow'", RadioButton.class);
    rbTomorrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_today, "field 'rbToday' and method 'onViewClicked'");
    target.rbToday = Utils.castView(view, R.id.rb_today, "field 'rbToday'", RadioButton.class);
    rbTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_recent, "field 'rbRecent' and method 'onViewClicked'");
    target.rbRecent = Utils.castView(view, R.id.rb_recent, "field 'rbRecent'", RadioButton.class);
    rbRecentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_all_bill, "field 'rtAllBill' and method 'onViewClicked'");
    target.rtAllBill = Utils.castView(view, R.id.rt_all_bill, "field 'rtAllBill'", RTextView.class);
    rtAllBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is typed as the RefreshLayout interface, so any view class at smart_refresh_layout
    // that implements it passes the check.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.tvNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tvNoticeContent'", ColorfulText.class);
    view = Utils.findRequiredView(source, R.id.rt_setting, "field 'rtSetting' and method 'onViewClicked'");
    target.rtSetting = Utils.castView(view, R.id.rt_setting, "field 'rtSetting'", RTextView.class);
    rtSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_scan, "field 'rtScan' and method 'onViewClicked'");
    target.rtScan = Utils.castView(view, R.id.rt_scan, "field 'rtScan'", RTextView.class);
    rtScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_communicate, "field 'rtCommunicate' and method 'onViewClicked'");
    target.rtCommunicate = Utils.castView(view, R.id.rt_communicate, "field 'rtCommunicate'", RTextView.class);
    rtCommunicateView = view;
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
    MainActivity target = this.target;
    // Called a second time, the target is already null and this throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All activity fields are cleared first, so the activity no longer holds the views after
    // unbind.
    target.ivMessage = null;
    target.tvMerchantName = null;
    target.voiceCheck = null;
    target.rtMessageNum = null;
    target.tvMoney = null;
    target.tvBusinessNum = null;
    target.rtOrder = null;
    target.rtCard = null;
    target.rtShop = null;
    target.rtCommodity = null;
    target.rtReceipt = null;
    target.rgBill = null;
    target.rbTomorrow = null;
    target.rbToday = null;
    target.rbRecent = null;
    target.rtAllBill = null;
    target.mRefreshLayout = null;
    target.tvNoticeContent = null;
    target.rtSetting = null;
    target.rtScan = null;
    target.rtCommunicate = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    rtOrderView.setOnClickListener(null);
    rtOrderView = null;
    rtCardView.setOnClickListener(null);
    rtCardView = null;
    rtShopView.setOnClickListener(null);
    rtShopView = null;
    rtCommodityView.setOnClickListener(null);
    rtCommodityView = null;
    rtReceiptView.setOnClickListener(null);
    rtReceiptView = null;
    rbTomorrowView.setOnClickListener(null);
    rbTomorrowView = null;
    rbTodayView.setOnClickListener(null);
    rbTodayView = null;
    rbRecentView.setOnClickListener(null);
    rbRecentView = null;
    rtAllBillView.setOnClickListener(null);
    rtAllBillView = null;
    rtSettingView.setOnClickListener(null);
    rtSettingView = null;
    rtScanView.setOnClickListener(null);
    rtScanView = null;
    rtCommunicateView.setOnClickListener(null);
    rtCommunicateView = null;
  }
}
