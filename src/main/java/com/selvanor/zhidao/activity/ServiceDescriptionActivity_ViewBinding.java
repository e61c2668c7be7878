/*
 * Binds ServiceDescriptionActivity's header and text views from a root view; unbind nulls both
 * fields and throws if called a second time.
 */
package com.selvanor.zhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.util.baseui.widget.view.HeadView;
import com.selvanor.zhidao.R;

public class ServiceDescriptionActivity_ViewBinding implements Unbinder {
  private ServiceDescriptionActivity target;

  @UiThread
  public ServiceDescriptionActivity_ViewBinding(ServiceDescriptionActivity target) {
    // With no source view given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceDescriptionActivity_ViewBinding(ServiceDescriptionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceDescriptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.tvText = null;
  }
}
