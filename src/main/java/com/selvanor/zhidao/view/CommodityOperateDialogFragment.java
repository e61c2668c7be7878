/*
 * Shows a confirm dialog with a message and up to two buttons, configured through chained setters
 * before display. bindView copies each stored value into its view once, hiding any view whose text
 * is empty. Each button calls its listener, if any, with an empty string and then dismisses the
 * dialog.
 */
package com.selvanor.zhidao.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.base.util.baseui.dialog.base_dialog.BaseDialogFragment;
import com.base.util.baseui.listener.OnNegativeClickListener;
import com.base.util.baseui.listener.OnPositiveClickListener;
import com.selvanor.zhidao.R;

public class CommodityOperateDialogFragment extends BaseDialogFragment {

    private String content;

    private String confirmText;
    private String cancelText;

    private OnPositiveClickListener onPositiveClickListener;
    private OnNegativeClickListener onNegativeClickListener;

    /**
     * Each setter returns this so calls can be chained; the values only reach the views when
     * bindView runs.
     */
    public CommodityOperateDialogFragment setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * The listener may be null; the button still dismisses the dialog.
     */
    public CommodityOperateDialogFragment setConfirmClick(String confirmText, OnPositiveClickListener onConfirm) {
        this.confirmText = confirmText;
        this.onPositiveClickListener = onConfirm;
        return this;
    }

    public CommodityOperateDialogFragment setCancelClick(String cancelText, OnNegativeClickListener onCancel) {
        this.cancelText = cancelText;
        this.onNegativeClickListener = onCancel;
        return this;
    }

    @Override
    public void bindView(View v) {
        TextView tvContent = v.findViewById(R.id.tv_content);
        TextView tvLeft = v.findViewById(R.id.tv_left);
        TextView tvRight = v.findViewById(R.id.tv_right);

        // An empty or null message hides the content view rather than showing blank space.
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        } else {
            tvContent.setVisibility(View.GONE);
        }

        // The left button is shown only when cancel text was given, even if a cancel listener was
        // set.
        if (!TextUtils.isEmpty(cancelText)) {
            tvLeft.setText(cancelText);
            tvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onNegativeClickListener != null) {
                        // The second argument is always an empty string here.
                        onNegativeClickListener.onNegativeClick(v, "");
                    }
                    // Dismissal follows the callback, so the listener runs while the dialog is
                    // still showing.
                    dismiss();
                }
            });
        } else {
            tvLeft.setVisibility(View.GONE);
        }
        // Same rule as the left button: without confirm text the right button is hidden and its
        // listener is never called.
        if (!TextUtils.isEmpty(confirmText)) {
            tvRight.setText(confirmText);
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPositiveClickListener != null) {
                        onPositiveClickListener.onPositiveClick(v, "");
                    }
                    dismiss();
                }
            });
        } else {
            tvRight.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_dialog_operate_commodity;
    }
}
