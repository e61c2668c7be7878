/*
 * Validates mobile numbers and numeric input with precompiled patterns; null input gives false.
 */
package com.base.util.utilcode.util;

import java.util.regex.Pattern;

/**
 * 正则校验。
 */
public class RegexUtils {

    /**
     * 手机号（精确）：1 开头，第二位 3-9，共 11 位数字。
     */
    private static final Pattern MOBILE_EXACT = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * 数字：整数或小数，允许末尾的小数点（输入中的金额，如 "0."）。
     */
    private static final Pattern NUMBER = Pattern.compile("^\\d+(\\.\\d*)?$");

    public static boolean isMobileExact(CharSequence input) {
        // A number whose second digit is 2 fails.
        return input != null && MOBILE_EXACT.matcher(input).matches();
    }

    public static boolean isNumber(String input) {
        // "12" and "3.14" match; ".5", "-1" and "1.2.3" do not.
        return input != null && NUMBER.matcher(input).matches();
    }
}
