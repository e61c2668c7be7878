/*
 * Drives the merchant app's home screen, order tabs, pickup scan, bank-card binding and update
 * check end to end through Robolectric, against the MerchantServer that AppTest starts for each
 * test. Each test logs in, either as the seeded merchant through home() or as a fresh one through
 * newMerchant, then starts screens, taps views and polls the main looper with waitFor until the
 * server's replies have been applied. Between steps the tests change server state (reviewMerchant,
 * reviewCard, setUpdate, stop) so the app meets it on its next request. The helpers at the end
 * find dialog fragments by type, read RecyclerView rows and synthesise touch drags.
 */
package com.selvanor.zhidao;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.util.scan.ScanActivity;
import com.selvanor.zhidao.activity.ApplicationRecordActivity;
import com.selvanor.zhidao.activity.BandCardActivity;
import com.selvanor.zhidao.activity.ChangeBandCardActivity;
import com.selvanor.zhidao.activity.CommodityManagerActivity;
import com.selvanor.zhidao.activity.ConfirmBandCardInfoActivity;
import com.selvanor.zhidao.activity.ConfirmPhoneNumActivity;
import com.selvanor.zhidao.activity.CustomerServiceActivity;
import com.selvanor.zhidao.activity.FinanceDetailActivity;
import com.selvanor.zhidao.activity.LoginActivity;
import com.selvanor.zhidao.activity.MainActivity;
import com.selvanor.zhidao.activity.MessageActivity;
import com.selvanor.zhidao.activity.NoticeProvisionActivity;
import com.selvanor.zhidao.activity.OrderActivity;
import com.selvanor.zhidao.activity.ReceiptActivity;
import com.selvanor.zhidao.activity.ReceiveDetailActivity;
import com.selvanor.zhidao.activity.ScanCodeExpiredActivity;
import com.selvanor.zhidao.activity.SettingActivity;
import com.selvanor.zhidao.activity.StoreManagerActivity;
import com.selvanor.zhidao.receiver.MyReceiver;
import com.selvanor.zhidao.view.CommodityOperateDialogFragment;
import com.selvanor.zhidao.view.TipsDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home, orders and pickup scan, bank card, and the rules they rest on. */
public class HomeOrderCardJobsTest extends AppTest {
    /**
     * A second merchant's phone, distinct from the seeded PHONE, used by the tests that register a
     * new account.
     */
    private static final String NEW_PHONE = "13900139000";

    @Before
    public void grantPermissions() {
        // What the user allows in the system dialog that AndPermission opens from home.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.ACCESS_FINE_LOCATION");
    }

    @Test
    public void homeShowsMerchantUnreadCountAndLastWithdrawal() throws Exception {
        MainActivity main = home();
        assertEquals("小满烘焙坊", text(main, R.id.tv_merchant_name));
        // The seeded merchant is routed nowhere else from home.
        assertNull(nextStarted());
        // Unlike the new merchant in homeRoutesNewMerchantByStatusAndAsksForCard, the seeded one
        // gets no TipsDialogFragment.
        assertNull(dialog(main.getSupportFragmentManager(), TipsDialogFragment.class));
        waitFor(() -> "3".equals(text(main, R.id.rt_message_num)));
        // The notice's ending is polled; its "截止：" prefix is checked only once that ending has
        // arrived.
        waitFor(() -> text(main, R.id.tv_notice_content).endsWith("交易结算金额¥136.00已自动提现到账"));
        assertTrue(text(main, R.id.tv_notice_content).startsWith("截止："));
        // Its entries open their screens.
        int[] entries = {R.id.iv_message, R.id.rt_order, R.id.rt_card, R.id.rt_shop, R.id.rt_commodity,
                R.id.rt_receipt, R.id.rt_all_bill, R.id.rt_setting, R.id.rt_communicate};
        // Matched to entries by index: clicking entries[i] must start exactly screens[i].
        Class<?>[] screens = {MessageActivity.class, OrderActivity.class, BandCardActivity.class,
                StoreManagerActivity.class, CommodityManagerActivity.class, ReceiptActivity.class,
                FinanceDetailActivity.class, SettingActivity.class, CustomerServiceActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            // getNextStartedActivity removes the intent it returns, so each iteration sees only
            // its own click's screen.
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    // Routing by merchant status (0/3) and the unbound-card dialog (bank status 3)
    @Test
    public void homeRoutesNewMerchantByStatusAndAsksForCard() throws Exception {
        // Registered but not applied (status 3): a notification tap routes to the provision
        // notice.
        newMerchant(false);
        assertEquals(NoticeProvisionActivity.class.getName(), tapNotificationRoutesTo());
        // After applying (status 0) the same tap routes to the application record instead.
        apply();
        assertEquals(ApplicationRecordActivity.class.getName(), tapNotificationRoutesTo());
        // Once approved, home stays in front and asks for a bank card.
        server.reviewMerchant(NEW_PHONE, true, null);
        MainActivity main = tapNotification();
        TipsDialogFragment ask = waitForDialog(main.getSupportFragmentManager(), TipsDialogFragment.class);
        assertEquals("需要完成最后一步，绑定自动提现到账的银行卡信息后再使用。", dialogText(ask, R.id.tv_content));
        // Not cancelable, so the only way on is the button below.
        assertFalse(ask.isCancelable());
        // The button is clicked directly because click() looks views up in an Activity, not a
        // dialog.
        ask.getView().findViewById(R.id.tv_button).performClick();
        ChangeBandCardActivity bind = follow(ChangeBandCardActivity.class);
        // texts() walks the whole header tree, since the title's view id is not used here.
        assertTrue(texts(bind.findViewById(R.id.head_view)).contains("绑定银行卡"));
    }

    @Test
    public void homeShowsTakingsForChosenRange() throws Exception {
        MainActivity main = home();
        // waitForTakings advances the looper 200 ms per poll, so the animated money and count must
        // both settle on the seeded totals for the chosen range.
        waitForTakings(main, "35.00", "2");
        click(main, R.id.rb_tomorrow);
        waitForTakings(main, "48.80", "3");
        click(main, R.id.rb_recent);
        waitForTakings(main, "308.30", "10");
    }

    @Test
    @Config(qualifiers = "h1500dp") // all five rows on screen
    public void ordersListByStatusAndPage() throws Exception {
        MainActivity main = home();
        click(main, R.id.rt_order);
        OrderActivity orders = follow(OrderActivity.class);
        // Tab 0 lists every order; tabs 1 to 3 each list one status.
        waitForRows(orders, 0, "D100001 待领取", "D100002 待领取", "D100003 待领取", "D100004 已领取", "D100005 已失效");
        waitForRows(orders, 1, "D100001 待领取", "D100002 待领取", "D100003 待领取");
        waitForRows(orders, 2, "D100004 已领取");
        waitForRows(orders, 3, "D100005 已失效");
        // Pulling up asks for page 2, which is empty: the list keeps its five rows.
        View refresh = tab(orders, 0).getView().findViewById(R.id.smart_refresh_layout);
        // Drags 300 px upward from the centre: a pull-up that requests page 2.
        drag(refresh, refresh.getWidth() / 2f, refresh.getHeight() / 2f, refresh.getWidth() / 2f, refresh.getHeight() / 2f - 300);
        // The loading dialog shows while the request is out and is hidden once the reply arrives.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        waitForRows(orders, 0, "D100001 待领取", "D100002 待领取", "D100003 待领取", "D100004 已领取", "D100005 已失效");
        // Pulling down asks for page 1 again: the old rows go at once, and stay gone when the request fails.
        server.stop();
        // Drags 600 px downward from near the top: a pull-down that requests page 1.
        drag(refresh, refresh.getWidth() / 2f, 10, refresh.getWidth() / 2f, 610);
        waitForToast("网络连接失败，请检查网络");
        // No expected rows means the list must end with no children at all.
        waitForRows(orders, 0);
    }

    @Test
    @Config(qualifiers = "h1500dp")
    public void deleteExpiredOrderFromSwipeMenu() throws Exception {
        MainActivity main = home();
        click(main, R.id.rt_order);
        OrderActivity orders = follow(OrderActivity.class);
        waitForRows(orders, 3, "D100005 已失效");
        View row = list(orders, 3).getChildAt(0);
        // Reveals the row's swipe menu so its delete entry can be found by text.
        swipeLeft(row);
        TextView delete = find(row, "删除");
        ((View) delete.getParent()).performClick();
        idle();
        Fragment tab = tab(orders, 3);
        // The confirmation lives in the tab fragment's child FragmentManager, not the activity's.
        CommodityOperateDialogFragment confirm = waitForDialog(tab.getChildFragmentManager(),
                CommodityOperateDialogFragment.class);
        assertEquals("删除后，该条记录将从列表移除并无法找回", dialogText(confirm, R.id.tv_content));
        confirm.getView().findViewById(R.id.tv_right).performClick();
        waitForToast("删除成功");
        // The deleted order leaves both the expired tab and the all-orders tab, which drops to
        // four rows.
        waitForRows(orders, 3);
        waitForRows(orders, 0, "D100001 待领取", "D100002 待领取", "D100003 待领取", "D100004 已领取");
    }

    @Test
    public void scanPickupCodeShowsOrderDetail() throws Exception {
        MainActivity main = home();
        // Pickup code D100001's scan data; the detail screen opens from the server's reply, hence
        // await.
        scan(main, "data=200000000001&type=3");
        ReceiveDetailActivity detail = await(ReceiveDetailActivity.class);
        // containsAll accepts label and value texts in any order and among any other texts.
        waitFor(() -> texts(detail.findViewById(R.id.recycler_view)).containsAll(Arrays.asList("订单金额", "¥10.00",
                "商品名称", "面包盲盒", "付款方", "林先生", "用户名", "小林", "订单号", "D100001")));
        click(detail, R.id.rt_over);
        assertTrue(detail.isFinishing());
    }

    // Pickup scan rules: expired code (2001) and another server error
    @Test
    public void scanExpiredOrCollectedCode() throws Exception {
        MainActivity main = home();
        // An expired code opens a screen of its own, which its close icon finishes.
        scan(main, "data=200000000005&type=3");
        ScanCodeExpiredActivity expired = await(ScanCodeExpiredActivity.class);
        click(expired, R.id.iv_close);
        assertTrue(expired.isFinishing());
        // An already-collected code only shows the server's message; nextStarted stays null.
        scan(main, "data=200000000004&type=3");
        waitForToast("该商品已领取");
        assertNull(nextStarted());
    }

    @Test
    public void bandCardShowsBoundCardAndLeadsToPhoneCheck() throws Exception {
        MainActivity main = home();
        click(main, R.id.rt_card);
        BandCardActivity card = follow(BandCardActivity.class);
        // The card number is masked to twelve stars plus its last four digits.
        assertEquals("************6868", cardShown(card));
        assertEquals(View.INVISIBLE, card.findViewById(R.id.tv_show_message).getVisibility());
        click(card, R.id.rt_next);
        follow(ConfirmPhoneNumActivity.class);
    }

    @Test
    public void bindFirstCard() throws Exception {
        newMerchant(true);
        server.reviewMerchant(NEW_PHONE, true, null);
        // Opens the bind form directly, with BAND_CARD_TIME 0, instead of through home's dialog.
        ChangeBandCardActivity bind = start(ChangeBandCardActivity.class, new Intent().putExtra("BAND_CARD_TIME", 0));
        submitCard(bind, "周明", "6222021001123459", "中国工商银行");
        // The card shows on BandCardActivity only after the server approves it.
        server.reviewCard(NEW_PHONE, true, null);
        assertEquals("************3459", cardShown(start(BandCardActivity.class)));
    }

    // With the card-number checks of binding and changing a card
    @Test
    public void changeCardWithSmsCodeAndCardNumberChecks() throws Exception {
        loggedIn();
        ConfirmPhoneNumActivity phone = start(ConfirmPhoneNumActivity.class);
        // 13800138000 is masked as its first three digits, four stars and its last four.
        assertEquals("138****8000", text(phone, R.id.et_phone));
        click(phone, R.id.rt_next);
        waitForToast("验证码不能为空");
        click(phone, R.id.count_down_text);
        waitForToast("验证码已发送");
        // The code sent by count_down_text is read back from the server.
        type(phone, R.id.et_code, server.lastCode(PHONE));
        click(phone, R.id.rt_next);
        ChangeBandCardActivity change = await(ChangeBandCardActivity.class);
        click(change, R.id.rt_choose_card_type);
        waitForToast("请输入银行卡号");
        // 6222021001123450 fails the Luhn check digit, while the same number ending in 9, used in
        // bindFirstCard, passes.
        type(change, R.id.et_card_num, "6222021001123450");
        click(change, R.id.rt_choose_card_type);
        waitForToast("您输入的卡号不正确");
        // 4392251234567896 passes the Luhn check, so its rejection comes from the debit-card rule.
        type(change, R.id.et_card_num, "4392251234567896");
        click(change, R.id.rt_choose_card_type);
        waitForToast("请使用储蓄卡");
        type(change, R.id.et_name, "王芳");
        // Name and number are filled but no bank is chosen yet.
        click(change, R.id.rt_next);
        waitForToast("请选择开户行");
        submitCard(change, "王芳", "6217001234567893", "中国建设银行");
        server.reviewCard(PHONE, true, null);
        assertEquals("************7893", cardShown(start(BandCardActivity.class)));
    }

    // Only the first press (the second one ends the process)
    @Test
    public void firstBackOnHomeOnlyWarns() throws Exception {
        MainActivity main = home();
        // A single press: the toast must show and home must stay open.
        backKey(main);
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
    }

    // Home's update check (the app is 1.0.0): higher major version, other version of the same major, lower major
    // version, same version
    @Test
    public void updateDialogFollowsVersionComparison() throws Exception {
        loggedIn();
        // 2.0.0 has a higher major than the app's 1.0.0, so a non-cancelable TipsDialogFragment
        // must appear.
        server.setUpdate(3, "2.0.0", server.baseUrl() + "files/app-release-2.0.0.apk");
        MainActivity higher = start(MainActivity.class);
        TipsDialogFragment must = waitForDialog(higher.getSupportFragmentManager(), TipsDialogFragment.class);
        assertEquals("您的版本过低，\n需要更新到最新版本V2.0.0", dialogText(must, R.id.tv_content));
        assertFalse(must.isCancelable());
        server.setUpdate(3, "1.1.0", server.baseUrl() + "files/app-release-1.1.0.apk");
        // 1.1.0 shares the major version, so the offer is a cancelable
        // CommodityOperateDialogFragment.
        MainActivity other = start(MainActivity.class);
        assertTrue(waitForDialog(other.getSupportFragmentManager(), CommodityOperateDialogFragment.class).isCancelable());
        for (String version : new String[]{"0.9.0", "1.0.0"}) {
            server.setUpdate(3, version, server.baseUrl() + "files/app-release-" + version + ".apk");
            MainActivity none = start(MainActivity.class);
            // A missing dialog cannot be awaited: wait for home's data, then give the update reply
            // 500 ms before checking that no fragment was added.
            waitFor(() -> !text(none, R.id.tv_merchant_name).isEmpty());
            Thread.sleep(500);
            idle();
            // The version is the assertion message, so a failure names its case.
            assertTrue(version, none.getSupportFragmentManager().getFragments().isEmpty());
        }
    }

    // Network error through ExceptionHandler
    @Test
    public void networkErrorShowsToast() throws Exception {
        loggedIn();
        // Stopped before home starts, so every request home makes fails.
        server.stop();
        start(MainActivity.class);
        waitForToast("网络连接失败，请检查网络");
    }

    // ---- helpers ----

    private MainActivity home() throws Exception {
        // Home is ready once the merchant name has arrived from the server.
        loggedIn();
        MainActivity main = start(MainActivity.class);
        waitFor(() -> !text(main, R.id.tv_merchant_name).isEmpty());
        return main;
    }

    /** A merchant registered (status 3) and logged in through the login screen; applied (status 0) if asked. */
    private void newMerchant(boolean applied) throws Exception {
        // Uses the API directly with blockingFirst, which waits for each reply, to get a code and
        // set the password with the same hash the screens send.
        api().sendValidCode(NEW_PHONE).blockingFirst();
        api().settingPass(NEW_PHONE, hash(PASSWORD), server.lastCode(NEW_PHONE)).blockingFirst();
        // Logging in through the screen leaves the token, phone and password hash saved as for the
        // seeded merchant.
        logIn(start(LoginActivity.class), NEW_PHONE, PASSWORD);
        if (applied) {
            apply();
        }
    }

    private void apply() {
        String img = server.baseUrl() + "files/x.jpg";
        // Fails the test unless the application reply's CODE is 0.
        assertEquals(0, api().applySubmitCooperate("周记面包", "0571-12345678", "08:00", "20:00", "文三路1号", "周明",
                "102", img, img, img, img, "浙江省", "杭州市", "西湖区", "30.27", "120.14").blockingFirst().getCODE());
    }

    /** Home opened by a notification tap, as the push service would; it checks no login. */
    private static MainActivity tapNotification() {
        // Delivers the push service's notification-opened broadcast to the app's receiver; follow
        // asserts that it started home.
        new MyReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.NOTIFICATION_ID", 1));
        return follow(MainActivity.class);
    }

    /**
     * Returns the class of the screen that home starts after a notification tap.
     */
    private static String tapNotificationRoutesTo() throws Exception {
        tapNotification();
        Intent[] next = {null};
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0].getComponent().getClassName();
    }

    /** rt_scan, the scanner opened for result 100, and the scanner's answer. */
    private static void scan(MainActivity main, String data) throws Exception {
        // Robolectric lists every started screen here too; only the scanner's entry matters.
        while (shadowOf(main).getNextStartedActivityForResult() != null) {
        }
        // The scanner opens for result, so it appears in both of Robolectric's started lists.
        click(main, R.id.rt_scan);
        ShadowActivity.IntentForResult[] opened = {null};
        waitFor(() -> (opened[0] = shadowOf(main).getNextStartedActivityForResult()) != null);
        assertEquals(ScanActivity.class.getName(), opened[0].intent.getComponent().getClassName());
        assertEquals(100, opened[0].requestCode);
        // Removes the scanner's plain entry, so a later await or follow sees only the screen that
        // the scan result opens.
        assertEquals(ScanActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Delivers the scanner's reply with RESULT_OK and SCAN_DATA, as ScanActivity would.
        shadowOf(main).receiveResult(opened[0].intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_DATA", data));
    }

    /** Fills the card form, looks the bank up, confirms and submits; the success dialog leads home. */
    private static void submitCard(ChangeBandCardActivity form, String name, String number, String bank) throws Exception {
        type(form, R.id.et_name, name);
        type(form, R.id.et_card_num, number);
        click(form, R.id.rt_choose_card_type);
        // The bank lookup's reply replaces the chooser's text with the bank's name.
        waitFor(() -> bank.equals(text(form, R.id.rt_choose_card_type)));
        click(form, R.id.rt_next);
        ConfirmBandCardInfoActivity confirm = follow(ConfirmBandCardInfoActivity.class);
        // The confirmation screen must echo name, number and bank unchanged.
        assertEquals(Arrays.asList(name, number, bank), Arrays.asList(text(confirm, R.id.tv_name),
                text(confirm, R.id.et_card_num), text(confirm, R.id.rt_choose_card_type)));
        click(confirm, R.id.rt_sure);
        TipsDialogFragment done = waitForDialog(confirm.getSupportFragmentManager(), TipsDialogFragment.class);
        assertEquals("提交成功", dialogText(done, R.id.tv_title));
        done.getView().findViewById(R.id.tv_button).performClick();
        // Idles so the button's navigation runs before follow reads the started screen.
        idle();
        follow(MainActivity.class);
    }

    private static String cardShown(BandCardActivity card) throws Exception {
        // rt_next becomes enabled once the card reply has been applied, so the number is read only
        // after that.
        waitFor(() -> card.findViewById(R.id.rt_next).isEnabled());
        assertEquals(View.VISIBLE, card.findViewById(R.id.relative_card).getVisibility());
        return text(card, R.id.tv_card_num);
    }

    /**
     * Only fm's top-level fragments are searched; the first of the type is returned, or null.
     */
    private static <F extends DialogFragment> F dialog(FragmentManager fm, Class<F> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
    }

    private static <F extends DialogFragment> F waitForDialog(FragmentManager fm, Class<F> cls) throws Exception {
        // The view is awaited too, since dialogText reads getView(), which is null until the
        // fragment's view has been created.
        waitFor(() -> dialog(fm, cls) != null && dialog(fm, cls).getView() != null);
        return dialog(fm, cls);
    }

    private static String dialogText(DialogFragment dialog, int id) {
        return ((TextView) dialog.getView().findViewById(id)).getText().toString();
    }

    private static Fragment tab(OrderActivity orders, int index) {
        ViewPager pager = orders.findViewById(R.id.view_pager);
        // list() and waitForRows read this fragment's view, so getItem must give the fragment the
        // pager shows.
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    private static RecyclerView list(OrderActivity orders, int index) {
        return tab(orders, index).getView().findViewById(R.id.recycler_view);
    }

    /** Waits until the tab's rows read "orderId status" in this order. */
    private static void waitForRows(OrderActivity orders, int index, String... rows) throws Exception {
        waitFor(() -> {
            // Advancing the looper 20 ms per poll lets delayed posts such as layout and row
            // updates run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            RecyclerView list = list(orders, index);
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // Strips the "订单号：" prefix and adds the status, e.g. "D100001 待领取".
                shown.add(((TextView) row.findViewById(R.id.tv_sell_bill)).getText().toString().replace("订单号：", "")
                        + " " + ((TextView) row.findViewById(R.id.tv_type)).getText());
            }
            // List equality needs the same rows in the same order and number; no rows matches an
            // empty list.
            return shown.equals(Arrays.asList(rows));
        });
    }

    private static void swipeLeft(View row) {
        // Drags from 10 px inside the right edge to 10 px from the left, at mid-height.
        drag(row, row.getWidth() - 10, row.getHeight() / 2f, 10, row.getHeight() / 2f);
    }

    /** A finger drag on view from (x, y) to (toX, toY), in view's coordinates. */
    private static void drag(View view, float x, float y, float toX, float toY) {
        // All events share this down time; four moves follow at 100 ms steps and the up at 500 ms,
        // e.g. 300 px up in 75 px steps.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_MOVE,
                    x + (toX - x) * i / 4, y + (toY - y) * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /**
     * Depth first: a view's own text, then its children's in order.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Returns the first TextView, depth first, whose whole text equals text, or null when there is
     * none.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
