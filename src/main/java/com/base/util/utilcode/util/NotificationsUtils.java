/*
 * Reports whether notifications are enabled for this app, using the support library's compat
 * check.
 */
package com.base.util.utilcode.util;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

/**
 * 通知权限工具。
 */
public class NotificationsUtils {

    /**
     * 本应用的通知是否已开启。
     */
    public static boolean checkNotifySetting(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
