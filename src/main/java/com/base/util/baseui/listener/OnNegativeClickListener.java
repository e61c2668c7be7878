package com.base.util.baseui.listener;

import android.view.View;

/**
 * Cancel-button callback of the dialogs; content is whatever text the dialog passes on.
 */
public interface OnNegativeClickListener {

    void onNegativeClick(View view, String content);
}
