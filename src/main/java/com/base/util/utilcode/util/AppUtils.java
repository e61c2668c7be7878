/*
 * Reads this app's versionName from the package manager and falls back to an empty string when the
 * lookup fails or no name is set.
 */
package com.base.util.utilcode.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用信息。
 */
public class AppUtils {

    /**
     * 本应用的 versionName，取不到时返回 ""。
     */
    public static String getAppVersionName() {
        try {
            PackageInfo info = Utils.getApp().getPackageManager().getPackageInfo(Utils.getApp().getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
