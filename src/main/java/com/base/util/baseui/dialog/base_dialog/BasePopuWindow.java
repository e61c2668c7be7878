package com.base.util.baseui.dialog.base_dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow that keeps the context it was made with and offers size, outside-touch and
 * drop-down helpers to its subclasses.
 */
public class BasePopuWindow extends PopupWindow {

    private final Context mContext;

    public BasePopuWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void setPopSize(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    /**
     * A background is needed for touches outside the popup to reach it.
     */
    public void touchOutSideDismiss(boolean dismiss) {
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(dismiss);
    }

    /**
     * Shows the popup below the anchor, filling the screen height left under it, so the
     * content's own background covers the rest of the screen.
     */
    public void showAsDropDownNew(View anchor, int xoff, int yoff) {
        Rect rect = new Rect();
        anchor.getGlobalVisibleRect(rect);
        int below = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
        if (below > 0) {
            setHeight(below);
        }
        showAsDropDown(anchor, xoff, yoff);
    }
}
