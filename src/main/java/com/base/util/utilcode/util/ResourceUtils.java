/*
 * Reads a whole asset file into a string in the given charset.
 */
package com.base.util.utilcode.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 资源工具。
 */
public class ResourceUtils {

    /**
     * 以指定编码读取 assets 中的文件；读取失败返回 null。
     */
    public static String readAssets2String(String assetsFilePath, String charsetName) {
        try (InputStream in = Utils.getApp().getAssets().open(assetsFilePath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // An unknown charsetName raises UnsupportedEncodingException, an IOException, so it
            // also returns null, as a missing asset does.
            return new String(out.toByteArray(), charsetName);
        } catch (IOException e) {
            return null;
        }
    }
}
