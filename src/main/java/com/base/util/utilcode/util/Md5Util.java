/*
 * Computes the MD5 of a string's UTF-8 bytes as hex, through one shared instance.
 */
package com.base.util.utilcode.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 工具。
 */
public class Md5Util {

    private static final Md5Util INSTANCE = new Md5Util();

    private Md5Util() {
    }

    public static Md5Util getInstance() {
        return INSTANCE;
    }

    /**
     * 32 位小写十六进制的 MD5（UTF-8）。
     */
    public String md5_32(String text) {
        try {
            // A null text throws NullPointerException at getBytes.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte into 0 to 255, so -1 prints as "ff"; 16
                // digest bytes give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
