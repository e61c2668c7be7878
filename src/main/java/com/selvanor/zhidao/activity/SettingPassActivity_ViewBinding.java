/*
 * Binds the password-setting activity's two password fields and its confirm view, and sends
 * confirm clicks to onViewClicked, which takes no view argument because there is only one
 * clickable view. unbind detaches that listener and nulls every bound field.
 */
package com.selvanor.zhidao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.util.baseui.widget.view.RTextView;
import com.selvanor.zhidao.R;

public class SettingPassActivity_ViewBinding implements Unbinder {
    private SettingPassActivity target;

    private View viewRtSure;

    @UiThread
    public SettingPassActivity_ViewBinding(SettingPassActivity target) {
        // Uses the window's decor view as the root, so this must run after the content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingPassActivity_ViewBinding(final SettingPassActivity target, View source) {
        this.target = target;

        // Missing ids or mismatched view types throw at bind time rather than on first use.
        target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
        target.etPassAgain = Utils.findRequiredViewAsType(source, R.id.et_pass_again, "field 'etPassAgain'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rt_sure, "field 'rtSure' and method 'onViewClicked'");
        target.rtSure = Utils.castView(view, R.id.rt_sure, "field 'rtSure'", RTextView.class);
        viewRtSure = view;
        // Debounced, so a fast double tap submits the password only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingPassActivity target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPass = null;
        target.etPassAgain = null;
        target.rtSure = null;

        viewRtSure.setOnClickListener(null);
        viewRtSure = null;
    }
}
