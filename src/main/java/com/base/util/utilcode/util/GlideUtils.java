/*
 * Starts Glide requests into an ImageView, each tied to the lifecycle of the given context.
 * Variants cover bitmaps, URLs and resource IDs, and rounded, circular or disk-cached output.
 */
package com.base.util.utilcode.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 加载图片。
 */
public class GlideUtils {

    /**
     * 内存中生成的图片（如二维码）：不写入磁盘缓存。
     */
    public static void loadImageView(Context context, Bitmap bitmap, ImageView imageView) {
        Glide.with(context).load(bitmap).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(imageView);
    }

    public static void loadImageView(Context context, String url, ImageView imageView) {
        // Uses Glide's default caching and scaling.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 圆角图片，radius 为像素。
     */
    public static void loadImageRoundCorner(Context context, int resId, ImageView imageView, int radius) {
        Glide.with(context).load(resId).apply(RequestOptions.bitmapTransform(new RoundedCorners(radius))).into(imageView);
    }

    public static void loadImageRoundCorner(Context context, String url, ImageView imageView, int radius) {
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(radius))).into(imageView);
    }

    /**
     * 圆形图片。
     */
    public static void loadImageRound(Context context, String url, ImageView imageView) {
        // circleCropTransform center-crops the image to a square and masks it to a circle.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * 圆形图片，使用内存缓存并把原图和结果都缓存到磁盘。
     */
    public static void loadImageViewCacheAndDiskRound(Context context, String url, ImageView imageView) {
        // skipMemoryCache(false) keeps the memory cache in use. ALL stores both the downloaded
        // data and the circle-cropped result, so later loads can skip both the download and the
        // crop.
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }
}
