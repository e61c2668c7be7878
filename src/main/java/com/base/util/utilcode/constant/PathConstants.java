package com.base.util.utilcode.constant;

import android.os.Environment;

/**
 * 路径常量。
 */
public class PathConstants {

    /**
     * 图片保存目录（绝对路径，以 / 结尾）
     */
    public static final String PIC_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            .getAbsolutePath() + "/base_util/pic/";
}
