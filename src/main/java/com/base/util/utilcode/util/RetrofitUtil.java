/*
 * Turns an image file path into one multipart form part for a Retrofit upload request.
 */
package com.base.util.utilcode.util;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Retrofit 上传工具。
 */
public class RetrofitUtil {

    /**
     * 单张图片的 multipart 部件，partName 为表单字段名。
     */
    public static MultipartBody.Part getUploadSingleImage(String partName, String filePath) {
        File file = new File(filePath);
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        // The part's file name is the path's last segment, so "/x/shop.jpg" uploads as "shop.jpg".
        return MultipartBody.Part.createFormData(partName, file.getName(), body);
    }
}
