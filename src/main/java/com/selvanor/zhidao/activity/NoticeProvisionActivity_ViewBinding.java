/*
 * Connects NoticeProvisionActivity's annotated fields to views found by id. It forwards clicks on
 * the three clause texts and the next button to onViewClicked. Construction binds everything at
 * once; unbind reverses it by clearing the fields and detaching the listeners, and it may be
 * called once only.
 */
package com.selvanor.zhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.util.baseui.widget.view.RTextView;
import com.selvanor.zhidao.R;

public class NoticeProvisionActivity_ViewBinding implements Unbinder {
  private NoticeProvisionActivity target;

  /**
   * The binding keeps its own view references because unbind nulls the target's fields first and
   * still needs these views to remove their listeners.
   */
  private View provisionFirstView;
  private View provisionSecondView;
  private View provisionThirdView;
  private View rtNextView;

  @UiThread
  public NoticeProvisionActivity_ViewBinding(NoticeProvisionActivity target) {
    // When only the activity is given, the window's decor view is the root searched for ids, so
    // the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeProvisionActivity_ViewBinding(final NoticeProvisionActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws at bind time, with a message naming the field,
    // instead of leaving a null field to fail later.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_provision_fist, "field 'tvProvisionFirst' and method 'onViewClicked'");
    target.tvProvisionFirst = Utils.castView(view, R.id.tv_provision_fist, "field 'tvProvisionFirst'", TextView.class);
    provisionFirstView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so rapid repeated taps lead to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_provision_second, "field 'tvProvisionSecond' and method 'onViewClicked'");
    target.tvProvisionSecond = Utils.castView(view, R.id.tv_provision_second, "field 'tvProvisionSecond'", TextView.class);
    provisionSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_provision_third, "field 'tvProvisionThird' and method 'onViewClicked'");
    target.tvProvisionThird = Utils.castView(view, R.id.tv_provision_third, "field 'tvProvisionThird'", TextView.class);
    provisionThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_next, "field 'rtNext' and method 'onViewClicked'");
    target.rtNext = Utils.castView(view, R.id.rt_next, "field 'rtNext'", RTextView.class);
    rtNextView = view;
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
    NoticeProvisionActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.tvProvisionFirst = null;
    target.tvProvisionSecond = null;
    target.tvProvisionThird = null;
    target.rtNext = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so the views no
    // longer keep it reachable.
    provisionFirstView.setOnClickListener(null);
    provisionFirstView = null;
    provisionSecondView.setOnClickListener(null);
    provisionSecondView = null;
    provisionThirdView.setOnClickListener(null);
    provisionThirdView = null;
    rtNextView.setOnClickListener(null);
    rtNextView = null;
  }
}
