/*
 * Binds CommodityManagerActivity's annotated fields to views found by id and wires its click
 * handler; unbind reverses this. The back and add buttons get debounced listeners that forward to
 * onViewClicked. The two RecyclerViews are only assigned.
 */
package com.selvanor.zhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.util.baseui.widget.view.RTextView;
import com.selvanor.zhidao.R;

public class CommodityManagerActivity_ViewBinding implements Unbinder {
  private CommodityManagerActivity target;

  private View ivBackClickView;

  private View rtAddCommodityClickView;

  @UiThread
  public CommodityManagerActivity_ViewBinding(CommodityManagerActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityManagerActivity_ViewBinding(final CommodityManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, using the description that names both the
    // field and the method that need it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvOnline = Utils.findRequiredViewAsType(source, R.id.rv_online, "field 'rvOnline'", RecyclerView.class);
    target.rvOutline = Utils.findRequiredViewAsType(source, R.id.rv_outline, "field 'rvOutline'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rt_add_commodity, "field 'rtAddCommodity' and method 'onViewClicked'");
    target.rtAddCommodity = Utils.castView(view, R.id.rt_add_commodity, "field 'rtAddCommodity'", RTextView.class);
    rtAddCommodityClickView = view;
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
    CommodityManagerActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvOnline = null;
    target.rvOutline = null;
    target.rtAddCommodity = null;

    // Removing the listeners means the views no longer hold the activity through the anonymous
    // classes.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    rtAddCommodityClickView.setOnClickListener(null);
    rtAddCommodityClickView = null;
  }
}
