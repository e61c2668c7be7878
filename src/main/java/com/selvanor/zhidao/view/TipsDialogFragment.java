/*
 * Shows a tip dialog with an optional title, message and single button, set through chained
 * setters. bindView hides each part whose text is empty. The button calls the listener, if one is
 * set, with an empty string and then dismisses.
 */
package com.selvanor.zhidao.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.base.util.baseui.dialog.base_dialog.BaseDialogFragment;
import com.base.util.baseui.listener.OnPositiveClickListener;
import com.selvanor.zhidao.R;

public class TipsDialogFragment extends BaseDialogFragment {

    private String title;
    private String content;
    private String confirmText;

    private OnPositiveClickListener onPositiveClickListener;

    /**
     * Setters return this for chaining; bindView reads the fields once, so later changes are not
     * shown.
     */
    public TipsDialogFragment setTitle(String title) {
        this.title = title;
        return this;
    }

    public TipsDialogFragment setContent(String content) {
        this.content = content;
        return this;
    }

    public TipsDialogFragment setConfirmClick(String confirmText,  OnPositiveClickListener onConfirm) {
        this.confirmText = confirmText;
        this.onPositiveClickListener = onConfirm;
        return this;
    }

    @Override
    public void bindView(View v) {
        TextView tvTitle = v.findViewById(R.id.tv_title);
        TextView tvContent = v.findViewById(R.id.tv_content);
        TextView tvButton = v.findViewById(R.id.tv_button);

        // A null or empty title hides the title view.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(content)){
            tvContent.setText(content);
        } else {
            tvContent.setVisibility(View.GONE);
        }

        // Without confirm text the button is hidden, so the dialog has no button of its own that
        // closes it.
        if (!TextUtils.isEmpty(confirmText)) {
            tvButton.setText(confirmText);
            tvButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPositiveClickListener != null) {
                        // The listener runs before dismiss, with an empty string as its second
                        // argument.
                        onPositiveClickListener.onPositiveClick(v, "");
                    }
                    dismiss();
                }
            });
        } else {
            tvButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_dialog_tips;
    }
}
