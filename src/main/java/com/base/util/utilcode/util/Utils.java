package com.base.util.utilcode.util;

import android.app.Application;

/**
 * 保存 Application，供不接收 Context 的工具类使用。须在 Application.onCreate 中 init。
 */
public class Utils {

    private static Application sApp;

    public static void init(Application app) {
        sApp = app;
    }

    public static Application getApp() {
        return sApp;
    }
}
