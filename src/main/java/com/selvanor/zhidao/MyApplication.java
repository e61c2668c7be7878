/*
 * Sets up the app process: it tracks open activities through lifecycle callbacks, starts the
 * shared libraries, loads the address data, and lets any screen close every open activity.
 */
package com.selvanor.zhidao;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.util.net.retrofit.HttpUtil;
import com.base.util.utilcode.util.GsonUtils;
import com.base.util.utilcode.util.ResourceUtils;
import com.base.util.utilcode.util.Utils;
import com.google.gson.reflect.TypeToken;
import com.selvanor.zhidao.view.address.AddressBean;

import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

    /**
     * Set in onCreate, so it is null before the application object is created.
     */
    public static MyApplication application;

    /**
     * The activities that are open, oldest first.
     */
    private final List<Activity> mActivities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // Registered before any activity exists, so every activity is added to mActivities when
        // created and removed when destroyed.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivities.remove(activity);
            }
        });
        // Must run before SpUserInfo or other helpers call Utils.getApp.
        Utils.init(this);
        HttpUtil.init(getString(R.string.server_url));
        ARouter.init(this);
        JPushInterface.init(this);
        // Parsed on the main thread during startup; until this line Const.addressBeans is null.
        Const.addressBeans = GsonUtils.fromJson(ResourceUtils.readAssets2String("address.json", "utf-8"),
                new TypeToken<List<AddressBean>>() {
                }.getType());
    }

    /**
     * Finishes every open activity (logout, closing the shop, leaving the app).
     */
    public void finishAllActivities() {
        // Walks a copy so removals from onActivityDestroyed cannot change the list mid-loop;
        // finish only asks an activity to close, so its entry leaves later.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
    }
}
