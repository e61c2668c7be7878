/*
 * Registers the app's Glide module, whose only custom option is the disk cache location and size.
 */
package com.selvanor.zhidao.util;

import android.content.Context;

import com.base.util.utilcode.constant.PathConstants;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class YourAppGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // The cache sits in a PathConstants.PIC_PATH folder under internal cache, capped at
        // 1024*1024*100 = 104,857,600 bytes.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, PathConstants.PIC_PATH, 1024 * 1024 * 100));
    }
}
