/*
 * Builds one Retrofit client per base URL and runs its calls on RxJava. init stores the URL and
 * drops the cached instance, so the next getInstance builds a fresh client with it. subscribeApi
 * records each observer in sRunning from subscription until it finishes. cancel walks that set and
 * disposes the observers that belong to a given presenter.
 */
package com.base.util.net.retrofit;

import android.text.TextUtils;

import com.base.util.TokenSp;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求工具（Retrofit + OkHttp + RxJava2）。应用启动时用 init 设置服务器地址；
 * 每个请求都带上保存的 token（请求头 token，为空时不带）。
 */
public class HttpUtil {

    private static String sBaseUrl;
    private static HttpUtil sInstance;
    /** 还没有结束的请求（回调），页面关闭时由 cancel 停止 */
    private static final Set<Observer<?>> sRunning = Collections.synchronizedSet(new HashSet<>());

    private final Retrofit mRetrofit;

    private HttpUtil(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // 每次都重新读取，登录后保存的新 token 立即生效
                    String token = TokenSp.getSpToken();
                    if (!TextUtils.isEmpty(token)) {
                        // header replaces any token header the call already set instead of adding
                        // a second one.
                        request = request.newBuilder().header("token", token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        // Retrofit rejects a base URL whose path does not end in /, and a null one if getInstance
        // runs before init.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * 设置服务器地址（以 / 结尾），在 Application 中调用。
     */
    public static synchronized void init(String baseUrl) {
        sBaseUrl = baseUrl;
        sInstance = null;
    }

    public static synchronized HttpUtil getInstance() {
        if (sInstance == null) {
            sInstance = new HttpUtil(sBaseUrl);
        }
        return sInstance;
    }

    public <T> T createService(Class<T> service) {
        return mRetrofit.create(service);
    }

    /**
     * 在 io 线程请求，在主线程回调。
     */
    public <T> void subscribeApi(Observable<T> observable, Observer<T> observer) {
        // Added before subscribing so cancel can find the observer while the request is still in
        // flight.
        sRunning.add(observer);
        // doFinally runs on completion, error or disposal, so every finished or cancelled request
        // leaves the set.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> sRunning.remove(observer))
                .subscribe(observer);
    }

    /**
     * 页面关闭时调用：停止 presenter 发出、还没有结束的请求，回复不再送到已关闭的页面。
     * 请求的回调是 presenter 里的匿名类（DisposableObserver），由它持有的外部实例认出。
     */
    public static void cancel(Object presenter) {
        // toArray copies the set under its lock, so entries removed by doFinally on other threads
        // cannot disturb this loop.
        for (Observer<?> observer : sRunning.toArray(new Observer<?>[0])) {
            for (Field field : observer.getClass().getDeclaredFields()) {
                try {
                    field.setAccessible(true);
                    // An anonymous or inner class keeps its enclosing instance in a compiler-made
                    // synthetic field, and an identity match with presenter marks the observer as
                    // the presenter's. Only Disposable observers can be stopped, and fields
                    // declared in superclasses are not checked.
                    if (field.isSynthetic() && field.get(observer) == presenter && observer instanceof Disposable) {
                        ((Disposable) observer).dispose();
                    }
                } catch (IllegalAccessException ignored) {
                    // 外部实例的字段总能读取
                }
            }
        }
    }
}
