/*
 * Connects ProducePayCodeActivity's ivCode and tvMoney fields to views found under the given root,
 * which by default is the window's decor view, and sets them to null on unbind. A missing view or
 * a wrong type makes the lookup throw.
 */
package com.selvanor.zhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvanor.zhidao.R;

public class ProducePayCodeActivity_ViewBinding implements Unbinder {
  private ProducePayCodeActivity target;

  @UiThread
  public ProducePayCodeActivity_ViewBinding(ProducePayCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProducePayCodeActivity_ViewBinding(ProducePayCodeActivity target, View source) {
    this.target = target;

    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProducePayCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above and throw.
    this.target = null;

    target.ivCode = null;
    target.tvMoney = null;
  }
}
