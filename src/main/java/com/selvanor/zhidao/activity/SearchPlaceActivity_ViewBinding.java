/*
 * Binds SearchPlaceActivity's four view fields from a root view and sends clicks on the back and
 * city views to its onViewClicked through debounced listeners. unbind nulls the fields and removes
 * both listeners, and it may run only once.
 */
package com.selvanor.zhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.util.baseui.widget.view.RTextView;
import com.selvanor.zhidao.R;

public class SearchPlaceActivity_ViewBinding implements Unbinder {
  private SearchPlaceActivity target;

  private View linearBackView;

  private View rtChoosePlaceView;

  @UiThread
  public SearchPlaceActivity_ViewBinding(SearchPlaceActivity target) {
    // With no source view given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPlaceActivity_ViewBinding(final SearchPlaceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onViewClicked'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    // Kept so unbind can remove the click listener.
    linearBackView = view;
    // Debouncing ignores a second click that arrives right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_choose_place, "field 'rtChoosePlace' and method 'onViewClicked'");
    target.rtChoosePlace = Utils.castView(view, R.id.rt_choose_place, "field 'rtChoosePlace'", RTextView.class);
    rtChoosePlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPlace = Utils.findRequiredViewAsType(source, R.id.et_place, "field 'etPlace'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPlaceActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.rtChoosePlace = null;
    target.etPlace = null;
    target.recyclerView = null;

    linearBackView.setOnClickListener(null);
    linearBackView = null;
    rtChoosePlaceView.setOnClickListener(null);
    rtChoosePlaceView = null;
  }
}
