/*
 * Connects FinanceDetailActivity's view fields to the views in its layout and sends taps on six of
 * them (back, the four range buttons, the withdrawal row) to its onViewClicked. The constructor
 * does all lookups and listener setup at once. unbind undoes it by clearing the fields and
 * detaching the listeners. A binding can be unbound only once.
 */
package com.selvanor.zhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvanor.zhidao.R;

public class FinanceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the binding is already released.
   */
  private FinanceDetailActivity target;

  /**
   * Views that got click listeners are kept so unbind can detach them.
   */
  private View ivBackView;
  private View rbTodayView;
  private View rbYesterdayView;
  private View rbWeekView;
  private View rbMoreView;
  private View linearWithdrawView;

  @UiThread
  public FinanceDetailActivity_ViewBinding(FinanceDetailActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinanceDetailActivity_ViewBinding(final FinanceDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the layout; the description string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Repeated rapid taps are debounced before reaching onViewClicked, which receives the tapped
    // view so it can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Looks up and casts in one step, failing with the description if the view is missing or of
    // another type.
    target.rgTime = Utils.findRequiredViewAsType(source, R.id.rg_time, "field 'rgTime'", RadioGroup.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOverMoney = Utils.findRequiredViewAsType(source, R.id.tv_over_money, "field 'tvOverMoney'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvTotalTimes = Utils.findRequiredViewAsType(source, R.id.tv_total_times, "field 'tvTotalTimes'", TextView.class);
    target.tvWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money, "field 'tvWithdrawMoney'", TextView.class);
    target.tvWithdrawTimes = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_times, "field 'tvWithdrawTimes'", TextView.class);
    target.rvBill = Utils.findRequiredViewAsType(source, R.id.rv_bill, "field 'rvBill'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_today, "field 'rbToday' and method 'onViewClicked'");
    target.rbToday = Utils.castView(view, R.id.rb_today, "field 'rbToday'", RadioButton.class);
    rbTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_yesterday, "field 'rbYesterday' and method 'onViewClicked'");
    target.rbYesterday = Utils.castView(view, R.id.rb_yesterday, "field 'rbYesterday'", RadioButton.class);
    rbYesterdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_week, "field 'rbWeek' and method 'onViewClicked'");
    target.rbWeek = Utils.castView(view, R.id.rb_week, "field 'rbWeek'", RadioButton.class);
    rbWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_more, "field 'rbMore' and method 'onViewClicked'");
    target.rbMore = Utils.castView(view, R.id.rb_more, "field 'rbMore'", RadioButton.class);
    rbMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // linearCard is bound as a field only; it has no click handler.
    target.linearCard = Utils.findRequiredViewAsType(source, R.id.linear_card, "field 'linearCard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_withdraw, "field 'linearWithdraw' and method 'onViewClicked'");
    target.linearWithdraw = Utils.castView(view, R.id.linear_withdraw, "field 'linearWithdraw'", LinearLayout.class);
    linearWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding itself no longer holds the activity.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.ivBack = null;
    target.rgTime = null;
    target.tvTime = null;
    target.tvOverMoney = null;
    target.tvTotalMoney = null;
    target.tvTotalTimes = null;
    target.tvWithdrawMoney = null;
    target.tvWithdrawTimes = null;
    target.rvBill = null;
    target.mSmartRefreshLayout = null;
    target.rbToday = null;
    target.rbYesterday = null;
    target.rbWeek = null;
    target.rbMore = null;
    target.linearCard = null;
    target.linearWithdraw = null;

    // Removing the listeners releases the anonymous listeners, which hold the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rbTodayView.setOnClickListener(null);
    rbTodayView = null;
    rbYesterdayView.setOnClickListener(null);
    rbYesterdayView = null;
    rbWeekView.setOnClickListener(null);
    rbWeekView = null;
    rbMoreView.setOnClickListener(null);
    rbMoreView = null;
    linearWithdrawView.setOnClickListener(null);
    linearWithdrawView = null;
  }
}
