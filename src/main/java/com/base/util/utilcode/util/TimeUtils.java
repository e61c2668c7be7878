/*
 * Formats dates and millis with a caller's DateFormat, whose zone and locale decide the output,
 * and parses times in one fixed pattern.
 */
package com.base.util.utilcode.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具。
 */
public class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String date2String(Date date, DateFormat format) {
        return format.format(date);
    }

    public static String getNowString(DateFormat format) {
        return format.format(new Date());
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    /**
     * 按 yyyy-MM-dd HH:mm:ss 解析；解析失败返回 -1。
     */
    public static long string2Millis(String time) {
        try {
            // A new formatter on each call means no SimpleDateFormat is shared between threads. It
            // parses in the device's time zone, and a null time throws instead of returning -1.
            return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
}
