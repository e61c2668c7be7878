/*
 * Wires the views of ConfirmBandCardInfoActivity into its fields and connects its change and
 * confirm buttons to its onViewClicked method, then undoes all of this in unbind. The constructor
 * looks up each view by id under a root view and stores it on the activity. For the two clickable
 * views it also keeps its own reference, so unbind can remove their listeners. unbind may run only
 * once per binding.
 */
package com.selvanor.zhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.util.baseui.widget.view.RTextView;
import com.selvanor.zhidao.R;

public class ConfirmBandCardInfoActivity_ViewBinding implements Unbinder {
  private ConfirmBandCardInfoActivity target;

  private View rtChangeSource;

  private View rtSureSource;

  @UiThread
  public ConfirmBandCardInfoActivity_ViewBinding(ConfirmBandCardInfoActivity target) {
    // Uses the window's decor view as the root, so the lookups below can find any view in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmBandCardInfoActivity_ViewBinding(final ConfirmBandCardInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", TextView.class);
    target.rtChooseCardType = Utils.findRequiredViewAsType(source, R.id.rt_choose_card_type, "field 'rtChooseCardType'", RTextView.class);
    // The clickable view is looked up as a plain View first, so that one reference can serve the
    // typed field, the listener and the saved source used by unbind.
    view = Utils.findRequiredView(source, R.id.rt_change, "field 'rtChange' and method 'onViewClicked'");
    target.rtChange = Utils.castView(view, R.id.rt_change, "field 'rtChange'", RTextView.class);
    rtChangeSource = view;
    // Both buttons share target.onViewClicked, which has to tell them apart by view id. The
    // debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_sure, "field 'rtSure' and method 'onViewClicked'");
    target.rtSure = Utils.castView(view, R.id.rt_sure, "field 'rtSure'", RTextView.class);
    rtSureSource = view;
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
    ConfirmBandCardInfoActivity target = this.target;
    // Clearing target first means a second call to unbind fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.etCardNum = null;
    target.rtChooseCardType = null;
    target.rtChange = null;
    target.rtSure = null;

    // The listeners are removed because they hold the activity, and a view that outlives the
    // binding would otherwise keep it reachable.
    rtChangeSource.setOnClickListener(null);
    rtChangeSource = null;
    rtSureSource.setOnClickListener(null);
    rtSureSource = null;
  }
}
