/*
 * Uppercases the lowercase hex from Md5Util, so "a1" becomes "A1".
 */
package com.base.util.utilcode.util;

/**
 * 加密工具。
 */
public class EncryptUtils {

    /**
     * 大写十六进制的 MD5；null 或空串返回 ""。
     */
    public static String encryptMD5ToString(String data) {
        if (data == null || data.isEmpty()) {
            return "";
        }
        return Md5Util.getInstance().md5_32(data).toUpperCase();
    }
}
