// Stands in for the file Glide's annotation processor would generate from the @GlideModule
// YourAppGlideModule (the processor does not run in this build). Glide looks this class up by
// name when it starts and applies the app's module through it.
package com.bumptech.glide;

import android.content.Context;

import com.selvanor.zhidao.util.YourAppGlideModule;

import java.util.Collections;
import java.util.Set;

final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    private final YourAppGlideModule appGlideModule = new YourAppGlideModule();

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }
}
