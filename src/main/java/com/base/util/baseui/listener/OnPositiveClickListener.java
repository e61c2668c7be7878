package com.base.util.baseui.listener;

import android.view.View;

/**
 * Confirm-button callback of the dialogs; content is whatever text the dialog passes on.
 */
public interface OnPositiveClickListener {

    void onPositiveClick(View view, String content);
}
