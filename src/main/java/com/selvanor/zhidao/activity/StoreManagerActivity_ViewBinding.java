/*
 * Binds StoreManagerActivity's annotated view fields and its click handler. The constructor looks
 * up each view by id in the source view and assigns it to the matching field. For the five
 * clickable views it also keeps a reference and attaches a debouncing listener that calls
 * onViewClicked. unbind reverses this by clearing the fields and listeners, and it may run only
 * once per binding.
 */
package com.selvanor.zhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.util.baseui.widget.view.RTextView;
import com.selvanor.zhidao.R;

public class StoreManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; once it is null, the binding has been released.
   */
  private StoreManagerActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the four view
   * fields below.
   */
  private View linearChangeHeadView;

  private View linearOpenCloseTimeView;

  private View linearPhoneView;

  private View tvEditView;

  private View rtLogoutView;

  @UiThread
  public StoreManagerActivity_ViewBinding(StoreManagerActivity target) {
    // With only an activity, the window's decor view is searched, so the content hierarchy must
    // already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreManagerActivity_ViewBinding(final StoreManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type, so a layout change that drops one of these views breaks binding here.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // Fetched as a plain View first, so it can both be cast into the field and keep its own
    // reference for removing the listener.
    view = Utils.findRequiredView(source, R.id.linear_change_head, "field 'linearChangeHead' and method 'onViewClicked'");
    target.linearChangeHead = Utils.castView(view, R.id.linear_change_head, "field 'linearChangeHead'", LinearLayout.class);
    linearChangeHeadView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a fast double tap normally reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rtTime = Utils.findRequiredViewAsType(source, R.id.rt_time, "field 'rtTime'", RTextView.class);
    view = Utils.findRequiredView(source, R.id.linear_open_close_time, "field 'linearOpenCloseTime' and method 'onViewClicked'");
    target.linearOpenCloseTime = Utils.castView(view, R.id.linear_open_close_time, "field 'linearOpenCloseTime'", LinearLayout.class);
    linearOpenCloseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rtPhone = Utils.findRequiredViewAsType(source, R.id.rt_phone, "field 'rtPhone'", RTextView.class);
    view = Utils.findRequiredView(source, R.id.linear_phone, "field 'linearPhone' and method 'onViewClicked'");
    target.linearPhone = Utils.castView(view, R.id.linear_phone, "field 'linearPhone'", LinearLayout.class);
    linearPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_edit is both a field and clickable, so it uses the find-then-cast path, while the four
    // labels below are display-only.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRecommendNum = Utils.findRequiredViewAsType(source, R.id.tv_recommend_num, "field 'tvRecommendNum'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rt_logout, "field 'rtLogout' and method 'onViewClicked'");
    target.rtLogout = Utils.castView(view, R.id.rt_logout, "field 'rtLogout'", RTextView.class);
    rtLogoutView = view;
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
    StoreManagerActivity target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references, and the listeners removed below
    // stop the clickable views from calling back into the activity.
    target.ivHead = null;
    target.linearChangeHead = null;
    target.rtTime = null;
    target.linearOpenCloseTime = null;
    target.rtPhone = null;
    target.linearPhone = null;
    target.tvEdit = null;
    target.tvName = null;
    target.tvRecommendNum = null;
    target.tvPlace = null;
    target.tvType = null;
    target.rtLogout = null;

    linearChangeHeadView.setOnClickListener(null);
    linearChangeHeadView = null;
    linearOpenCloseTimeView.setOnClickListener(null);
    linearOpenCloseTimeView = null;
    linearPhoneView.setOnClickListener(null);
    linearPhoneView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    rtLogoutView.setOnClickListener(null);
    rtLogoutView = null;
  }
}
