/*
 * Connects ChooseMapActivity's annotated fields to the views in its layout and routes clicks on
 * five of those views to onViewClicked; unbind undoes both. The one-argument constructor searches
 * from the window's decor view, so the activity's content view must already be set when it runs.
 * Each required view is looked up by id and cast to its field's type, and a missing view or a
 * wrong type throws with the field name in the message.
 */
package com.selvanor.zhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.base.util.baseui.widget.view.RTextView;
import com.selvanor.zhidao.R;

public class ChooseMapActivity_ViewBinding implements Unbinder {
  private ChooseMapActivity target;

  /**
   * These five views are kept so that unbind can detach their click listeners.
   */
  private View rtSurePlaceView;
  private View linearReturnLocationView;
  private View linearBackView;
  private View rtChoosePlaceView;
  private View etPlaceView;

  @UiThread
  public ChooseMapActivity_ViewBinding(ChooseMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseMapActivity_ViewBinding(final ChooseMapActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rt_sure_place, "field 'rtSurePlace' and method 'onViewClicked'");
    target.rtSurePlace = Utils.castView(view, R.id.rt_sure_place, "field 'rtSurePlace'", RTextView.class);
    rtSurePlaceView = view;
    // The debouncing listener ignores a repeat click that arrives in quick succession, so each
    // rapid tap does not call onViewClicked again. The other four listeners below work the same
    // way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_return_location, "field 'linearReturnLocation' and method 'onViewClicked'");
    target.linearReturnLocation = Utils.castView(view, R.id.linear_return_location, "field 'linearReturnLocation'", LinearLayout.class);
    linearReturnLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onViewClicked'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_choose_place, "field 'rtChoosePlace' and method 'onViewClicked'");
    target.rtChoosePlace = Utils.castView(view, R.id.rt_choose_place, "field 'rtChoosePlace'", RTextView.class);
    rtChoosePlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_place, "field 'etPlace' and method 'onViewClicked'");
    target.etPlace = Utils.castView(view, R.id.et_place, "field 'etPlace'", TextView.class);
    etPlaceView = view;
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
    ChooseMapActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared so that it no longer holds references to the views.
    target.mapView = null;
    target.recyclerView = null;
    target.rtSurePlace = null;
    target.linearReturnLocation = null;
    target.linearBack = null;
    target.rtChoosePlace = null;
    target.etPlace = null;

    // Listeners are removed from the saved views so that those views no longer reference the
    // activity.
    rtSurePlaceView.setOnClickListener(null);
    rtSurePlaceView = null;
    linearReturnLocationView.setOnClickListener(null);
    linearReturnLocationView = null;
    linearBackView.setOnClickListener(null);
    linearBackView = null;
    rtChoosePlaceView.setOnClickListener(null);
    rtChoosePlaceView = null;
    etPlaceView.setOnClickListener(null);
    etPlaceView = null;
  }
}
