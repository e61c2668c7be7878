/*
 * Connects ChangeBandCardActivity's annotated fields to views found under a root view, and sends
 * clicks on the bank field and the next button to its onViewClicked. unbind reverses each of those
 * steps, and a second call throws because the target is already null.
 */
package com.selvanor.zhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.util.baseui.widget.view.HeadView;
import com.base.util.baseui.widget.view.RTextView;
import com.selvanor.zhidao.R;

public class ChangeBandCardActivity_ViewBinding implements Unbinder {
	private ChangeBandCardActivity target;
	
	private View rtChooseCardTypeView;
	private View rtNextView;
	
	@UiThread
	public ChangeBandCardActivity_ViewBinding(ChangeBandCardActivity target) {
		// With no root given, the activity window's decor view is searched for every id.
		this(target, target.getWindow().getDecorView());
	}
	
	@UiThread
	public ChangeBandCardActivity_ViewBinding(final ChangeBandCardActivity target, View source) {
		this.target = target;
		
		View view;
		// A required lookup fails with an exception naming the field when the id is not in the
		// layout.
		target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
		target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
		view = Utils.findRequiredView(source, R.id.rt_choose_card_type, "field 'rtChooseCardType' and method 'onViewClicked'");
		target.rtChooseCardType = Utils.castView(view, R.id.rt_choose_card_type, "field 'rtChooseCardType'", RTextView.class);
		// The view is kept so unbind can detach its click listener later.
		rtChooseCardTypeView = view;
		// The debouncing listener drops a click that follows another too quickly, so a double tap
		// calls onViewClicked once.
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
		target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
	}
	
	@Override
	@CallSuper
	public void unbind() {
		ChangeBandCardActivity target = this.target;
		// Clearing target before the fields makes any later unbind hit the null check above.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.etName = null;
		target.etCardNum = null;
		target.rtChooseCardType = null;
		target.rtNext = null;
		target.headView = null;
		
		// Listeners are removed so the detached views no longer call back into the activity.
		rtChooseCardTypeView.setOnClickListener(null);
		rtChooseCardTypeView = null;
		rtNextView.setOnClickListener(null);
		rtNextView = null;
	}
}
