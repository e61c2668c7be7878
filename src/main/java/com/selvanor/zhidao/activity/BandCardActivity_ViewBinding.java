/*
 * Connects BandCardActivity's annotated fields to views found under a root view and wires the
 * change button's click to onViewClicked. The one-argument constructor searches the activity's
 * decor view. unbind may be called once; it clears every field and the click listener so the
 * activity and its views can be released.
 */
package com.selvanor.zhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.util.baseui.widget.view.RTextView;
import com.selvanor.zhidao.R;

public class BandCardActivity_ViewBinding implements Unbinder {
  private BandCardActivity target;

  /**
   * Kept apart from target.rtNext so unbind can still remove the listener after the target
   * reference has been cleared.
   */
  private View rtNextView;

  @UiThread
  public BandCardActivity_ViewBinding(BandCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BandCardActivity_ViewBinding(final BandCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error message.
    target.relativeCard = Utils.findRequiredViewAsType(source, R.id.relative_card, "field 'relativeCard'", RelativeLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_show_message, "field 'tvMessage'", TextView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", ImageView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.tvMessageBottom = Utils.findRequiredViewAsType(source, R.id.tv_show_message_bottom, "field 'tvMessageBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rt_next, "field 'rtNext' and method 'onViewClicked'");
    target.rtNext = Utils.castView(view, R.id.rt_next, "field 'rtNext'", RTextView.class);
    rtNextView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap opens the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BandCardActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeCard = null;
    target.tvMessage = null;
    target.tvCardType = null;
    target.tvCardNum = null;
    target.tvMessageBottom = null;
    target.rtNext = null;

    rtNextView.setOnClickListener(null);
    rtNextView = null;
  }
}
