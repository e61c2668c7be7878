/*
 * Rescales xdpi so that pt units in layouts span the design width, and converts px back to pt.
 */
package com.base.util.utilcode.util;

import android.app.Application;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕适配：让屏幕宽度等于设计图的宽度（单位 pt），布局中使用 pt。
 */
public class AdaptScreenUtils {

    public static Resources adaptWidth(Resources resources, int designWidth) {
        // 1pt = xdpi / 72 px，所以 designWidth pt 正好是屏幕宽度
        float xdpi = resources.getDisplayMetrics().widthPixels * 72f / designWidth;
        // With a width of 1080 px and designWidth 360, xdpi becomes 216, so 1 pt is 3 px;
        // designWidth must not be 0.
        resources.getDisplayMetrics().xdpi = xdpi;
        Application app = Utils.getApp();
        if (app != null) {
            app.getResources().getDisplayMetrics().xdpi = xdpi;
        }
        return resources;
    }

    public static int px2Pt(float pxValue) {
        DisplayMetrics metrics = Utils.getApp().getResources().getDisplayMetrics();
        // 300 px at xdpi 216 gives 100 pt; adding 0.5 before the cast rounds positive values to
        // the nearest pt.
        return (int) (pxValue * 72 / metrics.xdpi + 0.5f);
    }
}
