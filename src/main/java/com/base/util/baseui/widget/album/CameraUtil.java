package com.base.util.baseui.widget.album;

import android.app.Application;

import com.base.util.utilcode.util.Utils;

import java.io.File;

/**
 * Where the camera writes its photo: a fixed file name in the app's cache directory.
 */
public class CameraUtil {

    public static String mImageCacheName = "camera_image.jpg";

    public static File getImageFile(String name) {
        Application app = Utils.getApp();
        File dir = app.getExternalCacheDir();
        if (dir == null) {
            dir = app.getCacheDir();
        }
        return new File(dir, name);
    }
}
