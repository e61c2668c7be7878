package com.selvanor.zhidao;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.base.util.net.retrofit.HttpUtil;
import com.base.util.utilcode.util.Md5Util;
import com.selvanor.zhidao.activity.LoginActivity;
import com.selvanor.zhidao.activity.MainActivity;
import com.selvanor.server.MerchantServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a device would (MyApplication, ARouter, screens) against the server stand-in, started in-process
 * for each test with its seed data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String PHONE = "13800138000";
    protected static final String PASSWORD = "123456";

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    protected MerchantServer server;
    /** An exception that would have stopped the app on a device (RxJava hands a callback's to the thread). */
    private Throwable crash;

    @Before
    public void startServer() throws Exception {
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash = e);
        // The app's setting (R.string.server_url) names port 8080; -Dserver.port moves both elsewhere.
        server = new MerchantServer(Integer.getInteger("server.port", 8080));
        server.start();
        HttpUtil.init(server.baseUrl());
    }

    @After
    public void stopServer() throws Exception {
        // Robolectric leaves every screen a test opened resumed: close them, or they would still be "in front" in
        // the next test (the static isForeground flags, MainActivity's push receiver).
        for (ActivityController<?> screen : OPENED) {
            screen.pause().stop().destroy();
        }
        OPENED.clear();
        server.stop();
        // ARouter and Glide keep their state in statics, which outlive a test's Application in this JVM: forget it, so
        // that the next test starts them again as a new process would.
        Glide.tearDown();
        for (Class<?> c : new Class<?>[]{ARouter.class, Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
            Field hasInit = c.getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.set(null, false);
        }
        if (crash != null) {
            throw new AssertionError("the app stopped", crash);
        }
    }

    /** The hash that every password screen sends. */
    protected static String hash(String password) {
        return Md5Util.getInstance().md5_32(password).toUpperCase().substring(8, 24);
    }

    /** Logs the seeded merchant in as the login screen leaves it: token, phone and password hash saved. */
    protected void loggedIn() throws Exception {
        logIn(start(LoginActivity.class), PHONE, PASSWORD);
    }

    /** Logs in on the login screen and returns the screen that it opens. */
    protected static Intent logIn(LoginActivity login, String phone, String password) throws Exception {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pass, password);
        click(login, R.id.rt_login);
        Intent[] opened = {null};
        waitFor(() -> (opened[0] = nextStarted()) != null);
        return opened[0];
    }

    protected static <A extends Activity> A start(Class<A> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <A extends Activity> A start(Class<A> cls, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        ActivityController<A> screen = Robolectric.buildActivity(cls, intent).setup();
        OPENED.add(screen);
        A activity = screen.get();
        idle();
        return activity;
    }

    /** The screen goes to the background and comes back to the front. */
    protected static void resume(Activity activity) {
        for (ActivityController<?> screen : OPENED) {
            if (screen.get() == activity) {
                screen.pause().resume();
            }
        }
        idle();
    }

    /** Starts the screen that the last navigation opened, with its extras. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A follow(Class<A> expected) {
        Intent intent = nextStarted();
        assertNotNull("no screen was opened", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    /** Waits for the screen that a server reply opens, then starts it. */
    protected static <A extends Activity> A await(Class<A> cls) throws Exception {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return follow(cls);
    }

    /** The app's server calls, for setting up state that another job makes. */
    protected static ServiceApi api() {
        return HttpUtil.getInstance().createService(ServiceApi.class);
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (server replies arrive from a background thread). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            Thread.sleep(10);
        }
    }

    /** Waits for home's takings (money and count run up in an animation). */
    protected static void waitForTakings(MainActivity main, String money, String count) throws Exception {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return money.equals(text(main, R.id.tv_money)) && count.equals(text(main, R.id.tv_business_num));
        });
    }

    protected static void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void backKey(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
