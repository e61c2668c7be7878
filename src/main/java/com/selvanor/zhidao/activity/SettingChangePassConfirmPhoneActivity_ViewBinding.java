/*
 * Binds the confirm-phone activity's views and clicks: the constructor looks up each required view
 * in the given root, stores it in the activity's fields, and routes clicks on the countdown and
 * next views to onViewClicked. It keeps its own references to the two clickable views so that
 * unbind can detach their listeners and then clear every field it set.
 */
package com.selvanor.zhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.util.baseui.widget.view.CountDownTextView;
import com.base.util.baseui.widget.view.RTextView;
import com.selvanor.zhidao.R;

public class SettingChangePassConfirmPhoneActivity_ViewBinding implements Unbinder {
    private SettingChangePassConfirmPhoneActivity target;

    private View viewCountDownText;
    private View viewRtNext;

    @UiThread
    public SettingChangePassConfirmPhoneActivity_ViewBinding(SettingChangePassConfirmPhoneActivity target) {
        // With no root given, views are looked up in the activity window's decor view, so the
        // layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingChangePassConfirmPhoneActivity_ViewBinding(final SettingChangePassConfirmPhoneActivity target, View source) {
        this.target = target;

        // Required lookups throw if the id is absent or the view has the wrong type, and the
        // message names the field involved.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.count_down_text, "field 'countDownText' and method 'onViewClicked'");
        target.countDownText = Utils.castView(view, R.id.count_down_text, "field 'countDownText'", CountDownTextView.class);
        viewCountDownText = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click's
        // re-enable post has run, so a double tap triggers onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rt_next, "field 'rtNext' and method 'onViewClicked'");
        target.rtNext = Utils.castView(view, R.id.rt_next, "field 'rtNext'", RTextView.class);
        viewRtNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingChangePassConfirmPhoneActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etCode = null;
        target.countDownText = null;
        target.rtNext = null;

        viewCountDownText.setOnClickListener(null);
        viewCountDownText = null;
        viewRtNext.setOnClickListener(null);
        viewRtNext = null;
    }
}
