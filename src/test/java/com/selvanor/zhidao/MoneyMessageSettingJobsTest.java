/*
 * Exercises the merchant screens against the test server: receipt amounts and the QR codes made
 * from them, bill and withdrawal lists, message lists and push broadcasts, the settings flows, and
 * the FAQ screen. Tests that need a session call loggedIn first. Each one starts a screen, acts on
 * it through the shared helpers and then checks what the screen shows or which activity it starts.
 * The helpers at the end read views as "|"-joined text, find list rows by their text, decode QR
 * bitmaps with ZXing, fake pull gestures with touch events and send push intents as broadcasts.
 * The static speech engine reference is shared across tests.
 */
package com.selvanor.zhidao;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.util.TokenSp;
import com.base.util.utilcode.constant.PathConstants;
import com.base.util.utilcode.util.EncryptUtils;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.selvanor.zhidao.activity.AfterSaveCodeActivity;
import com.selvanor.zhidao.activity.ChangePhoneConfirmActivity;
import com.selvanor.zhidao.activity.ChangePhoneResetActivity;
import com.selvanor.zhidao.activity.CustomerServiceActivity;
import com.selvanor.zhidao.activity.FinanceDetailActivity;
import com.selvanor.zhidao.activity.LoginActivity;
import com.selvanor.zhidao.activity.LoginCooperationActivity;
import com.selvanor.zhidao.activity.MainActivity;
import com.selvanor.zhidao.activity.MessageActivity;
import com.selvanor.zhidao.activity.MessageDetailActivity;
import com.selvanor.zhidao.activity.PayOverActivity;
import com.selvanor.zhidao.activity.ProducePayCodeActivity;
import com.selvanor.zhidao.activity.ReceiptActivity;
import com.selvanor.zhidao.activity.SettingActivity;
import com.selvanor.zhidao.activity.SettingChangePassActivity;
import com.selvanor.zhidao.activity.SettingChangePassConfirmPhoneActivity;
import com.selvanor.zhidao.activity.SmallCodeActivity;
import com.selvanor.zhidao.activity.WithdrawListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Receipt codes, finance, messages and pushes, settings, customer service, and the checks they rest on. */
public class MoneyMessageSettingJobsTest extends AppTest {
    /**
     * The receipt code the tests expect in the fixed QR code's URL, and the code they post
     * customer payments against.
     */
    private static final String FIXED_CODE = "a1b2c3d4e5f60718";
    /**
     * Number the phone-change flow moves the account to; its verification codes are read back from
     * the server separately from PHONE's.
     */
    private static final String NEW_PHONE = "13900139000";
    /**
     * A screen 1080 pixels wide, the layouts' design width: a code made 662 pixels wide then fills its 662pt view
     * as it is, so its pixels can be read back (Robolectric's legacy graphics draw no scaled bitmaps).
     */
    private static final String PHONE_1080 = "w360dp-h640dp-xxhdpi";

    // ---- Receipt codes

    @Test
    @Config(qualifiers = PHONE_1080)
    public void amountCodeCarriesTheTypedAmount() throws Exception {
        loggedIn();
        ReceiptActivity receipt = start(ReceiptActivity.class);
        type(receipt, R.id.et_money, "12.5");
        click(receipt, R.id.rt_next);
        ProducePayCodeActivity code = follow(ProducePayCodeActivity.class);
        // The typed 12.5 is shown with two decimals, as 12.50.
        assertEquals("12.50", text(code, R.id.tv_money));
        // The code names the receipt alone: the merchant's session token is not in it.
        Matcher url = Pattern.compile("https://small\\.shop\\.example/topay/(\\w+)\\?type=test")
                .matcher(qr(code.findViewById(R.id.iv_code)));
        // matches() needs the whole decoded text to be the URL; only the receipt id is captured,
        // in group 1.
        assertTrue(url.matches());
        // A customer who scans it pays the amount the merchant typed.
        assertTrue(server.customerPay(url.group(1), null, 0, "小王").contains("\"money\":\"12.50\""));
    }

    @Test
    public void receiptAmountChecks() throws Exception {
        loggedIn();
        ReceiptActivity receipt = start(ReceiptActivity.class);
        // An empty amount and a malformed one are refused with different toasts.
        assertEquals("请输入金额", amountToast(receipt, ""));
        assertEquals("输入的金额不正确", amountToast(receipt, "1.2.3"));
        // All four spellings of zero, including one with a trailing dot, get the zero toast.
        for (String zero : new String[]{"0", "0.0", "0.00", "0."}) {
            assertEquals("输入的金额不能为0", amountToast(receipt, zero));
        }
        // None of the refused amounts started another screen.
        assertNull(nextStarted());
        // The field corrects the input as it is typed: a leading dot gets a 0 in front, so .5
        // becomes 0.5.
        type(receipt, R.id.et_money, ".5");
        assertEquals("0.5", text(receipt, R.id.et_money));
        // Input is limited to two decimals, so 1.234 is kept as 1.23.
        type(receipt, R.id.et_money, "1.234");
        assertEquals("1.23", text(receipt, R.id.et_money));
    }

    @Test
    public void fixedCodeIsShownAndSavedUnderThePhonesName() throws Exception {
        // The saved picture is named by the MD5 hex of the logged-in phone, in the app's picture
        // folder. It is deleted first so that the length check below proves this run wrote it.
        File file = new File(PathConstants.PIC_PATH + EncryptUtils.encryptMD5ToString(PHONE) + ".jpg");
        file.delete();
        loggedIn();
        // Storage permissions are granted up front, so the save does not stop to ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
        ReceiptActivity receipt = start(ReceiptActivity.class);
        click(receipt, R.id.rb_code);
        // The fixed code loads asynchronously, so the save button is only pressed once the tab's
        // image is set.
        waitFor(() -> ((ImageView) receipt.findViewById(R.id.iv_code)).getDrawable() != null);
        click(receipt, R.id.rt_save_code);
        AfterSaveCodeActivity saved = await(AfterSaveCodeActivity.class);
        // The tab's code, as handed to the save screen (the tab's 720pt view shows it scaled).
        byte[] image = saved.getIntent().getByteArrayExtra(AfterSaveCodeActivity.IMAGE_BITMAP);
        assertEquals("https://pay-host.example/topay/" + FIXED_CODE + "?type=test",
                qr(BitmapFactory.decodeByteArray(image, 0, image.length)));
        // The toast marks the end of the write, so the file is only measured after it.
        waitForToast("保存成功");
        assertTrue(file.length() > 0);
        // Saved once: a later layout of the screen neither saves nor announces it again.
        saved.findViewById(R.id.linear_save_view).requestLayout();
        idle();
        // Exactly one media-scanner broadcast means the picture was announced to the gallery once.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(sent -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(sent.getAction())).count());
    }

    @Test
    public void paymentPushOpensThePaymentReceivedScreen() throws Exception {
        loggedIn();
        start(ReceiptActivity.class);
        // A notification push for a payment against the fixed code. The amount 30 should appear
        // with two decimals, together with the payment way and the payer's name taken from the
        // push.
        notification(server.customerPay(FIXED_CODE, "30", 1, "小李"));
        PayOverActivity over = follow(PayOverActivity.class);
        assertEquals("¥30.00", text(over, R.id.tv_money));
        assertEquals("支付宝支付", text(over, R.id.tv_payway));
        assertEquals("小李", text(over, R.id.tv_pay_user));
        // The finish button closes the screen instead of opening another.
        click(over, R.id.rt_over);
        assertTrue(over.isFinishing());
    }

    // ---- Finance

    @Test
    public void billShowsTotalsAndRowsForThePickedRange() throws Exception {
        loggedIn();
        FinanceDetailActivity bill = start(FinanceDetailActivity.class);
        // The totals arrive with the first request, so the test waits for the income total before
        // it reads the other fields.
        waitFor(() -> text(bill, R.id.tv_total_money).equals("¥35.00"));
        assertEquals("¥48.80", text(bill, R.id.tv_withdraw_money));
        assertEquals("账户余额：¥35.00", text(bill, R.id.tv_over_money));
        RecyclerView rows = bill.findViewById(R.id.rv_bill);
        waitFor(() -> rows.getAdapter().getItemCount() == 3); // today's page is in before the range changes
        // Switching the range to the last three months reloads both the totals and the list.
        pickRecent3Months(bill);
        waitFor(() -> text(bill, R.id.tv_total_money).equals("¥308.30"));
        // The three fields are joined with "|", so a single assertion checks them all and a
        // failure shows all three values.
        assertEquals("(10笔)|¥273.30|(3笔)", text(bill, R.id.tv_total_times) + "|"
                + text(bill, R.id.tv_withdraw_money) + "|" + text(bill, R.id.tv_withdraw_times));
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        // The range's first page holds 10 rows, and pulling up at the end loads the next page,
        // which brings the list to 13.
        pull(bill.findViewById(R.id.smart_refresh_layout), rows, -1);
        waitFor(() -> rows.getAdapter().getItemCount() == 13);
        // A tap on a record opens its detail line under it.
        row(rows, "¥56.00").performClick();
        idle();
        // The detail line is inserted as its own adapter item, so 13 items become 14.
        assertEquals(14, rows.getAdapter().getItemCount());
        // row() throws when no row shows the text, so this call on its own asserts that the detail
        // line with the order number exists.
        row(rows, "Q300001"); // the line with the record's order number
        // Pulling down reloads the range: the old rows go at once, and stay gone when the request fails.
        server.stop();
        pull(bill.findViewById(R.id.smart_refresh_layout), rows, 1);
        // The empty-list placeholder is then the list's only text.
        waitFor(() -> "暂无账单记录|".equals(texts(rows)));
    }

    @Test
    public void billPopupNeedsBothDates() throws Exception {
        loggedIn();
        FinanceDetailActivity bill = start(FinanceDetailActivity.class);
        click(bill, R.id.rb_more);
        // The range chooser is a popup window rather than part of the activity's views, so it is
        // taken from Robolectric's record of the latest popup.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Confirming with no dates set asks for the start date first.
        popup.findViewById(R.id.rt_sure).performClick();
        assertEquals("开始时间不能为空", toast());
        // Opening the start-date picker and accepting its default sets a start date, so the next
        // confirm fails on the end date instead.
        popup.findViewById(R.id.rt_choose_start_time).performClick();
        idle();
        ArrayList<View> sure = new ArrayList<>();
        popup.findViewsWithText(sure, "确定", View.FIND_VIEWS_WITH_TEXT);
        // The last view under the popup with the text 确定 is taken as the date picker's own confirm
        // button.
        sure.get(sure.size() - 1).performClick();
        popup.findViewById(R.id.rt_sure).performClick();
        assertEquals("结束时间不能为空", toast());
    }

    @Test
    public void withdrawRecordsOfTheBillsRange() throws Exception {
        loggedIn();
        FinanceDetailActivity bill = start(FinanceDetailActivity.class);
        // A range is picked first so that the withdrawal screen opened from the bill lists that
        // range's three records.
        pickRecent3Months(bill);
        click(bill, R.id.linear_withdraw);
        WithdrawListActivity list = follow(WithdrawListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_message);
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        String shown = screen(list);
        // The whole screen's text is used as the failure message, so a failed check shows what was
        // on the screen.
        assertTrue(shown, shown.contains("¥48.80|招商银行(6868)") && shown.contains("自动提现审核中")
                && shown.contains("自动提现已到账"));
    }

    // ---- Messages and pushes

    @Test
    public void messagesPageRefreshAndMarkNoticesRead() throws Exception {
        loggedIn();
        // Six more payments make the message list longer than the first page of 10, so pulling up
        // at the end adds one more row.
        for (int i = 0; i < 6; i++) {
            server.customerPay(FIXED_CODE, "1", 0, "顾客");
        }
        MessageActivity messages = start(MessageActivity.class);
        RecyclerView rows = messages.findViewById(R.id.rv_message);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        pull(messages.findViewById(R.id.smart_refresh_layout), rows, -1);
        waitFor(() -> rows.getAdapter().getItemCount() == 11);
        View notice = row(rows, "平台公告");
        // A visible v_read marker shows that the notice is unread before it is tapped.
        assertEquals(View.VISIBLE, notice.findViewById(R.id.v_read).getVisibility());
        notice.findViewById(R.id.linear_card).performClick();
        idle();
        // Reloaded from the server, the notice stays read.
        pull(messages.findViewById(R.id.smart_refresh_layout), rows, 1);
        waitFor(() -> rows.getAdapter().getItemCount() == 10 && !unread(row(rows, "平台公告")));
    }

    @Test
    public void messageDetailShowsTheRecordAndMarksItRead() throws Exception {
        loggedIn();
        MessageActivity messages = start(MessageActivity.class);
        RecyclerView rows = messages.findViewById(R.id.rv_message);
        // A freshly logged-in account starts with five messages here.
        waitFor(() -> rows.getAdapter().getItemCount() == 5);
        // Withdrawal and receipt messages each have their own detail area, and tapping either one
        // opens the same detail screen with that record's fields.
        row(rows, "自动提现到账").findViewById(R.id.linear_withdraw_detail).performClick();
        String shown = screen(follow(MessageDetailActivity.class));
        assertTrue(shown, shown.contains("自动提现详情|自动提现- 到招商银行|¥136.00|") && shown.contains("自动提现已经到账"));
        row(rows, "¥120.00").findViewById(R.id.linear_receive_detail).performClick();
        shown = screen(follow(MessageDetailActivity.class));
        assertTrue(shown, shown.contains("账单详情|二维码收款- 来自赵先生|¥120.00|") && shown.contains("微信支付"));
        // Opened again, the list comes from the server: the withdrawal message stays read.
        RecyclerView again = start(MessageActivity.class).findViewById(R.id.rv_message);
        waitFor(() -> again.getAdapter().getItemCount() == 5);
        assertFalse(unread(row(again, "自动提现到账")));
    }

    @Test
    public void voiceSwitchDecidesWhetherPaymentsAreSpoken() throws Exception {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        // With voice on, a payment arriving as a custom message is spoken, and its amount 8.8 is
        // read out with two decimals.
        customMessage(server.customerPay(FIXED_CODE, "8.8", 0, "顾客"));
        assertEquals("收款8.80元", spoken());
        // Tapping the switch turns voice off and stores that choice.
        click(main, R.id.voice_check);
        assertFalse(SpUserInfo.getVoiceStatus());
        notification(server.customerPay(FIXED_CODE, "9.9", 0, "顾客"));
        // The last spoken text is still the earlier one, so the second payment was not spoken.
        assertEquals("收款8.80元", spoken());
    }

    @Test
    public void homeFollowsPushes() throws Exception {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        waitForTakings(main, "35.00", "2");
        customMessage("{\"type\":1,\"unReadCount\":12,\"time\":\"2024-05-01 17:30\",\"money\":\"99.00\"}");
        // An unread count above 9 is shown as 9+.
        assertEquals("9+", text(main, R.id.rt_message_num));
        // The message's time and amount are filled into the notice text on the home screen.
        assertEquals("截止：2024-05-01 17:30\n交易结算金额¥99.00已自动提现到账", text(main, R.id.tv_notice_content));
        notification(server.customerPay(FIXED_CODE, "65", 0, "顾客"));
        waitForTakings(main, "100.00", "3");
        assertEquals("4", text(main, R.id.rt_message_num));
        // A tap on the notification brings the home screen to the front.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "cn.jpush.android.EXTRA", "{}");
        // Opening the notification starts MainActivity again, which shows up as the next started
        // intent.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void disabledNotificationsPromptLeadsToTheirSettings() throws Exception {
        loggedIn();
        // Notifications are disabled before the home screen starts, so the screen shows its prompt
        // when it opens.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        MainActivity main = start(MainActivity.class);
        // The prompt is matched by its full text, and its button must open the system's per-app
        // notification settings.
        dialog(main, "温馨提示|还没有开启通知权限，点击去开启|现在去 >|").findViewById(R.id.tv_button).performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, nextStarted().getAction());
    }

    // ---- Settings

    @Test
    public void changePasswordWhileLoggedIn() throws Exception {
        loggedIn();
        click(start(SettingActivity.class), R.id.linear_change_pass);
        SettingChangePassConfirmPhoneActivity confirm = follow(SettingChangePassConfirmPhoneActivity.class);
        // The phone is shown masked: the first three and last four digits stay visible.
        assertEquals("138****8000", text(confirm, R.id.et_phone));
        click(confirm, R.id.count_down_text);
        // The test takes the verification code from the server's record for the phone once one
        // exists.
        waitFor(() -> server.lastCode(PHONE) != null);
        String code = server.lastCode(PHONE);
        // A wrong code is refused with the server's message.
        type(confirm, R.id.et_code, code.substring(0, 5) + (code.endsWith("0") ? "1" : "0"));
        click(confirm, R.id.rt_next);
        waitForToast("验证码错误");
        type(confirm, R.id.et_code, code);
        click(confirm, R.id.rt_next);
        SettingChangePassActivity change = await(SettingChangePassActivity.class);
        type(change, R.id.et_pass, "abcd1234");
        type(change, R.id.et_pass_again, "abcd1234");
        // A successful change returns the user to the login screen, where the new password has to
        // work.
        click(change, R.id.rt_sure);
        assertEquals(MainActivity.class.getName(),
                logIn(await(LoginActivity.class), PHONE, "abcd1234").getComponent().getClassName());
    }

    @Test
    public void changeLoginPhoneThroughBothScreens() throws Exception {
        loggedIn();
        click(start(SettingActivity.class), R.id.linear_change_phone);
        ChangePhoneConfirmActivity confirm = follow(ChangePhoneConfirmActivity.class);
        assertEquals("138****8000", text(confirm, R.id.et_phone));
        click(confirm, R.id.count_down_text);
        waitFor(() -> server.lastCode(PHONE) != null);
        type(confirm, R.id.et_code, server.lastCode(PHONE));
        click(confirm, R.id.rt_next);
        ChangePhoneResetActivity reset = await(ChangePhoneResetActivity.class);
        // The new number gets its own code, which is read separately from the old phone's.
        type(reset, R.id.et_phone, NEW_PHONE);
        click(reset, R.id.count_down_text);
        waitFor(() -> server.lastCode(NEW_PHONE) != null);
        type(reset, R.id.et_code, server.lastCode(NEW_PHONE));
        click(reset, R.id.rt_next);
        LoginActivity login = await(LoginActivity.class);
        // After the change, the session token is cleared and the stored phone is the new number,
        // and logging in again with the unchanged password must succeed under that number.
        assertEquals("", TokenSp.getSpToken());
        assertEquals(NEW_PHONE, SpUserInfo.getSpUserPhone());
        assertEquals(MainActivity.class.getName(), logIn(login, NEW_PHONE, PASSWORD).getComponent().getClassName());
    }

    @Test
    public void clearCacheDeletesSavedPictures() throws Exception {
        // A 2048-byte file in the picture folder makes the cache size non-zero before the settings
        // screen opens.
        File saved = new File(PathConstants.PIC_PATH, "code.jpg");
        saved.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(saved)) {
            out.write(new byte[2048]);
        }
        SettingActivity setting = start(SettingActivity.class);
        // The size is read when the screen opens, which is why the file is written first.
        assertNotEquals("0", text(setting, R.id.rt_cache));
        click(setting, R.id.linear_clear_cache);
        dialog(setting, "确定清理缓存吗？|取消|确定|").findViewById(R.id.tv_right).performClick();
        assertEquals("清理成功", toast());
        // After clearing, the shown size drops to 0 and the file is gone.
        assertEquals("0", text(setting, R.id.rt_cache));
        assertFalse(saved.exists());
    }

    @Test
    public void updateCheckInSettings() throws Exception {
        SettingActivity setting = start(SettingActivity.class);
        assertEquals("V1.0.0", text(setting, R.id.rt_version));
        click(setting, R.id.linear_update_version);
        dialog(setting, "提示|当前已是最新版本|知道了|").findViewById(R.id.tv_button).performClick();
        idle();
        // Raising the server's version to 1.0.1 makes the same check offer an update.
        server.setUpdate(3, "1.0.1", server.baseUrl() + "files/app-1.0.1.apk");
        click(setting, R.id.linear_update_version);
        dialog(setting, "您的版本过低，\n需要更新到最新版本V1.0.1|取消|确定|").findViewById(R.id.tv_right).performClick();
        // Confirming hands the download URL to a VIEW intent instead of downloading inside the
        // app.
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.baseUrl() + "files/app-1.0.1.apk", browser.getDataString());
        // A lower major version on the server: the app is the latest.
        server.setUpdate(3, "0.9.0", server.baseUrl() + "files/app-0.9.0.apk");
        click(setting, R.id.linear_update_version);
        dialog(setting, "提示|当前已是最新版本|知道了|");
    }

    @Test
    public void logoutReturnsToTheLandingScreen() throws Exception {
        loggedIn();
        // Logging in sets the push alias to the phone number.
        assertEquals(PHONE, alias());
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.rt_login_out);
        dialog(setting, "确定退出登录吗？|取消|确定|").findViewById(R.id.tv_right).performClick();
        await(LoginCooperationActivity.class);
        assertEquals("", TokenSp.getSpToken());
        // Logging out clears the alias as well as the token.
        assertNull(alias());
        // The settings screen finishes, so the back button cannot return to it.
        assertTrue(setting.isFinishing());
    }

    // ---- Customer service

    @Test
    public void faqAnswersOpenUnderTheirQuestions() {
        CustomerServiceActivity faq = start(CustomerServiceActivity.class);
        RecyclerView rows = faq.findViewById(R.id.rv_customer_service);
        // The answer is added as its own list item, which makes the count grow by one.
        int count = rows.getAdapter().getItemCount();
        row(rows, "用户支付后需要退款如何操作？").performClick();
        idle();
        assertEquals(count + 1, rows.getAdapter().getItemCount());
        // The question and answer texts are adjacent in screen order, which shows that the answer
        // sits directly under its question.
        assertTrue(screen(faq).contains("用户支付后需要退款如何操作？|“吱到”是通过共享利润实现为你买单的平台"));
    }

    @Test
    public void contactOpensTheMiniProgramCode() {
        click(start(CustomerServiceActivity.class), R.id.linear_contract_customer);
        assertTrue(screen(follow(SmallCodeActivity.class)).contains("联系客服"));
    }

    // ---- helpers

    private static TextToSpeech tts;

    /**
     * Resetting ShadowToast first means toast() reports only the toast caused by this amount; the
     * click on the next button is what triggers the check.
     */
    private static String amountToast(ReceiptActivity receipt, String money) {
        ShadowToast.reset();
        type(receipt, R.id.et_money, money);
        click(receipt, R.id.rt_next);
        return toast();
    }

    /**
     * The push alias as saved in the app's preferences, or null when none is set.
     */
    private static String alias() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE)
                .getString("alias", null);
    }

    /**
     * A custom message delivers the JSON as-is in the message extra.
     */
    private static void customMessage(String json) {
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "cn.jpush.android.MESSAGE", json);
    }

    /**
     * A notification carries the payment JSON as a string under extJson inside the extra's own
     * JSON object, so the inner JSON arrives escaped, like {"extJson":"{\"money\":...}"}.
     */
    private static void notification(String json) {
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "cn.jpush.android.EXTRA",
                new Gson().toJson(Collections.singletonMap("extJson", json)));
    }

    /** Sends what the push service would send the app. */
    private static void push(String action, String key, String value) {
        Intent intent = new Intent(action).addCategory(RuntimeEnvironment.getApplication().getPackageName());
        RuntimeEnvironment.getApplication().sendBroadcast(intent.putExtra(key, value));
        idle();
        // In later tests the shadow's record can be empty while the app still holds the earlier
        // engine, so the saved reference is only replaced when a new engine was created.
        if (ShadowTextToSpeech.getLastTextToSpeechInstance() != null) {
            // The speech engine lives as long as the process, so it is kept across tests.
            tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        }
    }

    /** The last text the speech engine spoke, once it reports ready. */
    private static String spoken() {
        // Needs an earlier push to have created the engine, because tts is only set in push.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return shadowOf(tts).getLastSpokenText();
    }

    private static View dialog(FragmentActivity activity, String texts) throws Exception {
        // Succeeds only once the dialog fragment with the empty tag shows exactly the given texts,
        // so callers must list every visible text in order, each followed by "|".
        waitFor(() -> {
            Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("");
            return dialog != null && dialog.getView() != null && texts.equals(texts(dialog.getView()));
        });
        // Looked up again after the wait, because the lambda only returns a boolean.
        return activity.getSupportFragmentManager().findFragmentByTag("").getView();
    }

    /**
     * Opens the range popup, picks the last three months, confirms and lets the reload start
     * before returning.
     */
    private static void pickRecent3Months(FinanceDetailActivity bill) {
        click(bill, R.id.rb_more);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.rb_recent_3).performClick();
        popup.findViewById(R.id.rt_sure).performClick();
        idle();
    }

    /** Drags a refresh layout's list at its end: direction -1 pulls up (load more), 1 pulls down (refresh). */
    private static void pull(ViewGroup layout, RecyclerView list, int direction) {
        // Scrolls to the end being dragged past: the last item when pulling up, the first when
        // pulling down.
        list.scrollToPosition(direction < 0 ? list.getAdapter().getItemCount() - 1 : 0);
        idle();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        // Signed 200 dp in pixels: at density 3 a pull up moves the finger 600 px upward.
        float dy = direction * layout.getResources().getDisplayMetrics().density * 200;
        long t = SystemClock.uptimeMillis();
        // One down event, four moves in equal quarter steps and an up event at the full distance,
        // 1 ms apart, so the layout sees one continuous drag from its centre.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x, y + dy * i / 4, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }

    /** The list row that shows this text (scrolled into view). */
    private static View row(RecyclerView list, String text) {
        // Each position is scrolled to before its holder is read, because only rows that are laid
        // out have holders; the first row whose texts contain the text is returned.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && texts(holder.itemView).contains(text)) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static boolean unread(View row) {
        return row.findViewById(R.id.v_read).getVisibility() == View.VISIBLE;
    }

    /** The text of the QR code that the view shows, once Glide has put it there. */
    private static String qr(ImageView view) throws Exception {
        String[] text = {null};
        waitFor(() -> {
            // Until Glide has set a bitmap drawable there is nothing to decode, and a
            // NotFoundException means no code could be read yet, so the wait goes on.
            if (view.getDrawable() instanceof BitmapDrawable) {
                try {
                    text[0] = qr(((BitmapDrawable) view.getDrawable()).getBitmap());
                } catch (NotFoundException e) {
                    return false;
                }
            }
            return text[0] != null;
        });
        return text[0];
    }

    private static String qr(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // The ARGB pixels are read row by row with stride w into ZXing's luminance source, and
        // HybridBinarizer converts them to black and white before QRCodeReader decodes them.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))))
                .getText();
    }

    private static String screen(Activity activity) {
        // Collects every visible text of the activity's window, starting from the decor view.
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts of the shown text views under a view, in layout order, each followed by "|". */
    private static String texts(View view) {
        // A view that is not visible hides its whole subtree, so nothing under it is listed.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Buttons and edit fields are TextViews too, so their text counts as well.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder out = new StringBuilder();
        // Views that are neither text views nor groups add nothing, because the loop condition
        // fails straight away.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
