/*
 * Colors the status bar with content laid out beneath it, and pushes a view down so it clears the
 * bar.
 */
package com.base.util.utilcode.util;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具。
 */
public class BarUtils {

    /**
     * 设置状态栏颜色，内容延伸到状态栏下面。
     */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The color only shows when the translucent flag is cleared and the window draws system
        // bar backgrounds; Window.setStatusBarColor needs API 21.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decorView = window.getDecorView();
        // OR-ing keeps the visibility flags already set.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * 给 view 的上边距加上状态栏的高度。
     */
    public static void addMarginTopEqualStatusBarHeight(View view) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Adds on each call, so calling twice pushes the view down by two bar heights; the layout
        // params must be MarginLayoutParams or the cast fails.
        lp.topMargin += getStatusBarHeight();
        view.setLayoutParams(lp);
    }

    private static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // A missing system dimen gives id 0 and a height of 0.
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
