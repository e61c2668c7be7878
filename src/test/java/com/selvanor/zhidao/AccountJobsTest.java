/*
 * Robolectric tests cover the account screens from landing to application record against a test
 * server that records sent SMS codes in an outbox. Most tests drive the UI by typing into fields
 * and clicking, then check toasts, field texts, which activity starts next, and the outbox.
 * registerAndLogIn and applied create the needed server state through the service API instead, so
 * later tests can begin with a registered merchant or a pending application. The private helpers
 * at the end hold the shared steps for picking a category, picking a photo, confirming the submit
 * dialog and reading list rows.
 */
package com.selvanor.zhidao;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.base.util.TokenSp;
import com.base.util.baseui.clip.ClipImageActivity;
import com.selvanor.zhidao.activity.ApplicationRecordActivity;
import com.selvanor.zhidao.activity.ApplyCooperationActivity;
import com.selvanor.zhidao.activity.BusinessCategoryActivity;
import com.selvanor.zhidao.activity.CaseExampleActivity;
import com.selvanor.zhidao.activity.ChooseMapActivity;
import com.selvanor.zhidao.activity.CooperationActivity;
import com.selvanor.zhidao.activity.ForgetPassChangePassActivity;
import com.selvanor.zhidao.activity.ForgetPassConfirmPhoneActivity;
import com.selvanor.zhidao.activity.LoginActivity;
import com.selvanor.zhidao.activity.LoginCooperationActivity;
import com.selvanor.zhidao.activity.MainActivity;
import com.selvanor.zhidao.activity.NoticeProvisionActivity;
import com.selvanor.zhidao.activity.ServiceDescriptionActivity;
import com.selvanor.zhidao.activity.SettingChangePassActivity;
import com.selvanor.zhidao.activity.SettingPassActivity;
import com.selvanor.zhidao.bean.MapLocationBean;
import com.selvanor.zhidao.view.ChoosePictureView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Landing, login, forgotten password, registration, terms, the application and its record, and the rules
 * their screens check.
 */
public class AccountJobsTest extends AppTest {
    /**
     * Used wherever a fresh merchant is created. PHONE, by contrast, is refused as already
     * registered in serverRefusalIsShownAsAToast.
     */
    private static final String NEW_PHONE = "13912345678";
    /**
     * Eight characters is the shortest length the password rules accept, as
     * passwordsMustHave8To14CharactersAndMatch shows.
     */
    private static final String NEW_PASSWORD = "abcd1234";

    /**
     * Follows registration from the landing screen through phone, SMS code and password to the
     * terms screen.
     */
    @Test
    public void applyOnTheLandingRegistersThePhoneAndOpensTheTerms() throws Exception {
        LoginCooperationActivity landing = start(LoginCooperationActivity.class);
        click(landing, R.id.rt_apply);
        ApplyCooperationActivity apply = follow(ApplyCooperationActivity.class);
        type(apply, R.id.et_phone, NEW_PHONE);
        // Requesting a code starts the countdown, so right after the toast the button shows the
        // 60-second wait.
        click(apply, R.id.count_down_text);
        waitForToast("验证码已发送");
        assertEquals("60s后重新获取", text(apply, R.id.count_down_text));
        // The code is read back from the server's record for this phone, so the test never needs a
        // real SMS.
        type(apply, R.id.et_code, server.lastCode(NEW_PHONE));
        click(apply, R.id.rt_next);
        SettingPassActivity password = await(SettingPassActivity.class);
        // Fourteen characters, the top of the accepted 8 to 14 range.
        type(password, R.id.et_pass, "abcdefgh123456");
        type(password, R.id.et_pass_again, "abcdefgh123456");
        click(password, R.id.rt_sure);
        await(NoticeProvisionActivity.class);
        // A token is already saved once the password is set, before any login screen is used.
        assertFalse(TokenSp.getSpToken().isEmpty());
        // The application record reads the merchant back with the saved phone and password.
        assertEquals(NEW_PHONE, SpUserInfo.getSpUserPhone());
        // The stored password is compared with hash(...), so the saved value is the hashed form,
        // not the typed text.
        assertEquals(hash("abcdefgh123456"), SpUserInfo.getSpUserPass());
    }

    @Test
    public void forgottenPasswordIsResetBySmsAndTheNewOneLogsIn() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_forget_pass);
        ForgetPassConfirmPhoneActivity confirm = follow(ForgetPassConfirmPhoneActivity.class);
        type(confirm, R.id.et_phone, PHONE);
        click(confirm, R.id.count_down_text);
        waitForToast("验证码已发送");
        type(confirm, R.id.et_code, server.lastCode(PHONE));
        click(confirm, R.id.rt_next);
        ForgetPassChangePassActivity change = await(ForgetPassChangePassActivity.class);
        type(change, R.id.et_pass, "newpass8");
        type(change, R.id.et_pass_again, "newpass8");
        click(change, R.id.rt_sure);
        waitForToast("密码重置成功，请重新登录");
        await(LoginActivity.class);
        // logIn returns the intent it started. For the existing PHONE merchant with the new
        // password, that intent leads to MainActivity.
        assertEquals(MainActivity.class.getName(),
                logIn(start(LoginActivity.class), PHONE, "newpass8").getComponent().getClassName());
    }

    /**
     * Until the box is ticked, the next button is dimmed to alpha 0.4, a click only shows a toast,
     * and no activity starts.
     */
    @Test
    public void termsMustBeTickedBeforeTheApplicationForm() throws Exception {
        NoticeProvisionActivity terms = start(NoticeProvisionActivity.class);
        View next = terms.findViewById(R.id.rt_next);
        assertEquals(0.4f, next.getAlpha(), 0.001);
        click(terms, R.id.rt_next);
        assertEquals("请先同意说明", toast());
        assertNull(nextStarted());
        click(terms, R.id.check_box);
        assertEquals(1f, next.getAlpha(), 0.001);
        click(terms, R.id.rt_next);
        // The form opened from the terms starts with an empty name.
        assertEquals("", text(follow(CooperationActivity.class), R.id.et_name));
    }

    @Test
    public void termLinksShowTheAgreementPrivacyPolicyAndDisclaimer() throws Exception {
        NoticeProvisionActivity terms = start(NoticeProvisionActivity.class);
        int[] links = {R.id.tv_provision_fist, R.id.tv_provision_second, R.id.tv_provision_third};
        String[] titles = {"商家服务协议", "隐私政策", "免责声明（吱到）"};
        // Each of the three links opens the same description screen, which must show the matching
        // title in its view tree.
        for (int i = 0; i < 3; i++) {
            click(terms, links[i]);
            ServiceDescriptionActivity page = follow(ServiceDescriptionActivity.class);
            assertTrue(shows(page, titles[i]));
            // Each body must start with its title, a blank line, and the first section heading.
            assertTrue(text(page, R.id.tv_text).startsWith(titles[i] + "\n\n一、"));
        }
    }

    /**
     * A newly registered merchant lands on the terms screen after login, not on MainActivity.
     */
    @Test
    public void newApplicationIsFilledInAndSubmitted() throws Exception {
        assertEquals(NoticeProvisionActivity.class.getName(), registerAndLogIn().getComponent().getClassName());
        CooperationActivity form = start(CooperationActivity.class);
        type(form, R.id.et_name, "小面馆");
        type(form, R.id.et_phone, "0571-88886666");
        // Each time picker is confirmed with "确定", and the field must then hold a two-digit hour
        // and minute such as "09:00".
        for (int id : new int[]{R.id.tv_start_time, R.id.tv_end_time}) {
            click(form, id);
            clickText(form, "确定");
            assertTrue(text(form, id).matches("\\d\\d:\\d\\d"));
        }
        click(form, R.id.rt_place);
        // The map picker is started for a result. The test skips the map and feeds back a
        // MapLocationBean under "FINAL_PLACE" directly.
        ShadowActivity.IntentForResult map = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(ChooseMapActivity.class.getName(), map.intent.getComponent().getClassName());
        shadowOf(form).receiveResult(map.intent, Activity.RESULT_OK, new Intent().putExtra("FINAL_PLACE",
                new MapLocationBean("黄龙体育中心", "西湖区黄龙路1号", "浙江省", "杭州市", "西湖区", 30.27, 120.13)));
        // The place button shows the place's name, not its street address.
        assertEquals("黄龙体育中心", text(form, R.id.rt_place));
        type(form, R.id.et_path, "1号门");
        type(form, R.id.et_contact_name, "李四");
        pickCategory(form, 0);
        // All four picture slots must finish uploading before submit, and pickPhoto waits for each
        // one.
        for (int id : new int[]{R.id.pv_shop, R.id.pv_operate, R.id.pv_id_card_positive, R.id.pv_id_card_negative}) {
            pickPhoto(form, id);
        }
        click(form, R.id.check_box);
        click(form, R.id.rt_submit);
        confirmSubmitted();
        ApplicationRecordActivity record = await(ApplicationRecordActivity.class);
        // The record loads its data asynchronously, so the test waits for the name before checking
        // the state.
        waitFor(() -> "小面馆".equals(text(record, R.id.tv_name)));
        assertEquals("审核中", text(record, R.id.rt_state));
    }

    @Test
    public void sampleLinksShowTheShopLicenceAndIdCardExamples() throws Exception {
        CooperationActivity form = start(CooperationActivity.class);
        int[] links = {R.id.tv_shop_simple, R.id.tv_operate_simple, R.id.tv_id_card_simple};
        String[] titles = {"门店照片示例", "营业执照示例", "身份证照片示例"};
        for (int i = 0; i < 3; i++) {
            click(form, links[i]);
            assertTrue(shows(follow(CaseExampleActivity.class), titles[i]));
        }
    }

    /**
     * The category list shows top-level entries on the left and the chosen entry's children on the
     * right. A child is picked with a click.
     */
    @Test
    public void categoryIsChosenFromTheTwoLevelList() throws Exception {
        CooperationActivity form = start(CooperationActivity.class);
        click(form, R.id.rt_choose_type);
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        // The request code is checked so the form can tell the category result apart from its
        // other results.
        assertEquals(BusinessCategoryActivity.CHOOSE_TYPE_CODE, request.requestCode);
        BusinessCategoryActivity categories = start(BusinessCategoryActivity.class, request.intent);
        // Three left rows are expected. The right list already shows the children of the first
        // left entry before any click.
        waitFor(() -> rows(categories, R.id.rv_left).size() == 3);
        assertEquals(Arrays.asList("中餐", "面包烘焙", "饮品"), rows(categories, R.id.rv_right));
        row(categories, R.id.rv_left, 1).performClick();
        assertEquals(Arrays.asList("便利店", "水果生鲜"), rows(categories, R.id.rv_right));
        // Clicking a child finishes the category screen. Its result is handed to the form by hand,
        // because Robolectric does not pass it on.
        row(categories, R.id.rv_right, 1).performClick();
        assertTrue(categories.isFinishing());
        shadowOf(form).receiveResult(request.intent, shadowOf(categories).getResultCode(),
                shadowOf(categories).getResultIntent());
        assertEquals("水果生鲜", text(form, R.id.rt_choose_type));
    }

    @Test
    public void recordShowsTheApplicationUnderReviewReadOnlyAndBackLeavesToTheLanding() throws Exception {
        // applied() makes the server hold an application under review for NEW_PHONE before the
        // record opens.
        applied();
        ApplicationRecordActivity record = start(ApplicationRecordActivity.class);
        waitFor(() -> "小面馆".equals(text(record, R.id.tv_name)));
        assertEquals("审核中", text(record, R.id.rt_state));
        assertTrue(text(record, R.id.tv_record_state).startsWith("您的合作申请已提交审核"));
        // The contact line combines the contact person with the registered phone, in the format
        // "商家联系人：name（phone）".
        assertEquals("商家联系人：李四（" + NEW_PHONE + "）", text(record, R.id.tv_user_name));
        click(record, R.id.linear_state_detail);
        CooperationActivity form = follow(CooperationActivity.class);
        assertEquals("小面馆", text(form, R.id.et_name));
        // Under review, the form is read-only: the name field is disabled and the bottom bar with
        // submit is hidden.
        assertFalse(form.findViewById(R.id.et_name).isEnabled());
        assertEquals(View.GONE, form.findViewById(R.id.linear_bottom).getVisibility());
        // Back on the record finishes it and opens the landing screen instead of returning to any
        // earlier screen.
        backKey(record);
        assertTrue(record.isFinishing());
        follow(LoginCooperationActivity.class);
    }

    @Test
    public void rejectedApplicationIsResubmittedOnlyOnceSomethingChanged() throws Exception {
        applied();
        // The test server marks the application as rejected with this reason, and the record then
        // shows that reason.
        server.reviewMerchant(NEW_PHONE, false, "门店照片不清晰");
        // A rejected merchant is sent to the application record after login.
        assertEquals(ApplicationRecordActivity.class.getName(),
                logIn(start(LoginActivity.class), NEW_PHONE, NEW_PASSWORD).getComponent().getClassName());
        ApplicationRecordActivity record = start(ApplicationRecordActivity.class);
        waitFor(() -> "驳回修改".equals(text(record, R.id.rt_state)));
        assertEquals("您的申请不通过，不通过原因：门店照片不清晰", text(record, R.id.tv_record_state));
        click(record, R.id.linear_state_detail);
        CooperationActivity form = follow(CooperationActivity.class);
        click(form, R.id.check_box);
        // Even with the terms ticked, submit stays disabled until a field differs from the
        // rejected application. Changing the name is enough.
        assertFalse(form.findViewById(R.id.rt_submit).isEnabled());
        type(form, R.id.et_name, "小面馆二店");
        assertTrue(form.findViewById(R.id.rt_submit).isEnabled());
        click(form, R.id.rt_submit);
        confirmSubmitted();
        ApplicationRecordActivity again = await(ApplicationRecordActivity.class);
        waitFor(() -> "小面馆二店".equals(text(again, R.id.tv_name)));
        assertEquals("审核中", text(again, R.id.rt_state));
    }

    // 规则

    @Test
    public void emptyAndOutOfRangeFieldsAreRefusedInScreenOrder() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        assertToast("手机号不能为空", login, R.id.rt_login);
        type(login, R.id.et_phone, PHONE);
        assertToast("密码不能为空", login, R.id.rt_login);
        // The two code screens share field ids, so one loop checks both screens.
        for (Class<? extends Activity> cls : codeScreens()) {
            Activity screen = start(cls);
            assertToast("手机号不能为空", screen, R.id.rt_next);
            type(screen, R.id.et_phone, PHONE);
            assertToast("验证码不能为空", screen, R.id.rt_next);
        }
        CooperationActivity form = start(CooperationActivity.class);
        assertToast("请先同意条款", form, R.id.rt_submit);
        click(form, R.id.check_box);
        // Name length must be between 2 and 24 characters. The one-character "面" and the
        // 25-character string are rejected, and "小面馆" passes on to the phone check.
        String[][] steps = {{"", "商家名称不能为空"}, {"面", "商家名称不能少于2位"},
                {"一二三四五六七八九十一二三四五六七八九十一二三四五", "商家名称不能大于24位"}, {"小面馆", "商家电话不能为空"}};
        for (String[] step : steps) {
            type(form, R.id.et_name, step[0]);
            assertToast(step[1], form, R.id.rt_submit);
        }
        type(form, R.id.et_phone, "0571-88886666");
        assertToast("营业开始时间不能为空", form, R.id.rt_submit);
        // None of these refusals reached the server, since the outbox stays empty.
        assertTrue(server.outbox().isEmpty());
    }

    /**
     * "12800138000" has 11 digits but is still refused at login, and "1380013800" has only 10
     * digits. "19912345678" is accepted, and exactly one SMS is sent.
     */
    @Test
    public void onlyAnExactMobileNumberGetsACode() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phone, "12800138000");
        type(login, R.id.et_pass, PASSWORD);
        assertToast("请输入正确的手机号码", login, R.id.rt_login);
        for (Class<? extends Activity> cls : codeScreens()) {
            Activity screen = start(cls);
            type(screen, R.id.et_phone, "1380013800");
            assertToast("请输入正确的手机号码", screen, R.id.count_down_text);
        }
        assertTrue(server.outbox().isEmpty());
        ApplyCooperationActivity apply = start(ApplyCooperationActivity.class);
        type(apply, R.id.et_phone, "19912345678");
        click(apply, R.id.count_down_text);
        waitForToast("验证码已发送");
        assertEquals(1, server.outbox().size());
    }

    @Test
    public void passwordsMustHave8To14CharactersAndMatch() throws Exception {
        // All three password screens share field ids. Only the first message differs, reading "密码"
        // on SettingPassActivity and "新密码" on the other two.
        List<Class<? extends Activity>> screens = Arrays.asList(
                SettingPassActivity.class, ForgetPassChangePassActivity.class, SettingChangePassActivity.class);
        for (Class<? extends Activity> cls : screens) {
            Activity screen = start(cls);
            String[][] steps = {{"", "", cls == SettingPassActivity.class ? "密码不能为空" : "新密码不能为空"},
                    {"abc1234", "abc1234", "请输入8-14位密码"},
                    {"abcd1234", "", "确认密码不能为空"}, {"abcd1234", "abcd1235", "两次输入密码不同"}};
            for (String[] step : steps) {
                type(screen, R.id.et_pass, step[0]);
                type(screen, R.id.et_pass_again, step[1]);
                assertToast(step[2], screen, R.id.rt_sure);
            }
        }
    }

    /**
     * Refusals from the server, unlike local checks, arrive asynchronously, so the test waits for
     * their toasts.
     */
    @Test
    public void serverRefusalIsShownAsAToast() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_pass, "wrong-password");
        click(login, R.id.rt_login);
        waitForToast("手机号或密码错误");
        assertNull(nextStarted());
        // A failed login leaves no saved token.
        assertTrue(TokenSp.getSpToken().isEmpty());
        ApplyCooperationActivity apply = start(ApplyCooperationActivity.class);
        type(apply, R.id.et_phone, PHONE);
        click(apply, R.id.count_down_text);
        waitForToast("该手机号已注册");
        // When the server refuses the code request, the countdown never starts and the button
        // keeps its first label.
        assertEquals("获取验证码", text(apply, R.id.count_down_text));
    }

    /**
     * The landing screen needs a second back press to exit; the first only shows a toast.
     */
    @Test
    public void firstBackOnTheLandingOnlyAsksForASecond() {
        LoginCooperationActivity landing = start(LoginCooperationActivity.class);
        backKey(landing);
        assertEquals("再按一次退出程序", toast());
        assertFalse(landing.isFinishing());
    }

    // 辅助

    private static List<Class<? extends Activity>> codeScreens() {
        // These are the two screens that send an SMS code. Both use et_phone, et_code,
        // count_down_text and rt_next.
        return Arrays.asList(ApplyCooperationActivity.class, ForgetPassConfirmPhoneActivity.class);
    }

    /** A new merchant, registered with the SMS code from the server's outbox, logged in on the login screen. */
    private Intent registerAndLogIn() throws Exception {
        ServiceApi api = api();
        // blockingFirst waits for each call, so the code exists in the server's record before
        // settingPass reads it.
        api.sendValidCode(NEW_PHONE).blockingFirst();
        api.settingPass(NEW_PHONE, hash(NEW_PASSWORD), server.lastCode(NEW_PHONE)).blockingFirst();
        return logIn(start(LoginActivity.class), NEW_PHONE, NEW_PASSWORD);
    }

    /** A new merchant whose application waits for review. */
    private void applied() throws Exception {
        registerAndLogIn();
        // The test requires CODE 0. The address follows the "place&detail" format, "u1" to "u4"
        // stand in the four image path slots, and "101" fills the category id.
        assertEquals(0, api().applySubmitCooperate("小面馆",
                "0571-88886666", "09:00", "21:00", "黄龙体育中心&1号门", "李四", "101", "u1", "u2", "u3", "u4",
                "浙江省", "杭州市", "西湖区", "30.27", "120.13").blockingFirst().getCODE());
    }

    /**
     * Picks the child-th right-hand row under the default left entry. The result is passed on as
     * RESULT_OK no matter what the category screen set.
     */
    private void pickCategory(CooperationActivity form, int child) throws Exception {
        click(form, R.id.rt_choose_type);
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        BusinessCategoryActivity categories = start(BusinessCategoryActivity.class, request.intent);
        waitFor(() -> !rows(categories, R.id.rv_right).isEmpty());
        row(categories, R.id.rv_right, child).performClick();
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(categories).getResultIntent());
    }

    /** Picks an image from the album for one picture slot; the shop photo goes through the clip screen. */
    private void pickPhoto(CooperationActivity form, int id) throws Exception {
        // A real 300×200 PNG is written to the cache directory, so the form and the clip screen
        // get a file that decodes.
        File image = new File(form.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(form, id);
        // Item 1 of the chooser dialog opens the album, which must be requested with request code
        // 0.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult album = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(0, album.requestCode);
        shadowOf(form).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // Only for the shop slot does a second result request, the clip screen, follow the album.
        // The clipped image comes back to the form the same way.
        if (id == R.id.pv_shop) {
            ShadowActivity.IntentForResult clip = shadowOf(form).getNextStartedActivityForResult();
            ClipImageActivity clipper = start(ClipImageActivity.class, clip.intent);
            click(clipper, R.id.tv_clip_sure);
            shadowOf(form).receiveResult(clip.intent, Activity.RESULT_OK, shadowOf(clipper).getResultIntent());
        }
        ChoosePictureView picture = form.findViewById(id);
        // The upload is asynchronous. The slot must end up holding a URL under the test server's
        // files/ path.
        waitFor(() -> picture.getUploadUrl() != null);
        assertTrue(picture.getUploadUrl().startsWith(server.baseUrl() + "files/"));
    }

    /** The "submitted" dialog's button opens the application record. */
    private static void confirmSubmitted() throws Exception {
        // The latest dialog might be another one, so the wait continues until a showing dialog has
        // tv_button.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_button) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("提交成功", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.tv_button).performClick();
        // Idling lets the activity started by the button be queued before the caller awaits it.
        idle();
    }

    private static void assertToast(String expected, Activity activity, int id) {
        // Resetting first makes toast() report the toast from this click rather than one left from
        // an earlier step.
        ShadowToast.reset();
        click(activity, id);
        assertEquals(expected, toast());
    }

    /**
     * True if any view in the window's tree has the text, as matched by findViewsWithText.
     */
    private static boolean shows(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private static void clickText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // When several views match, the last one found is clicked. If none match, get(-1) throws
        // and fails the test.
        found.get(found.size() - 1).performClick();
        idle();
    }

    /** The texts of a list's rows as laid out on screen. */
    private static List<String> rows(Activity activity, int listId) {
        // Idling 50 ms lets the RecyclerView lay out. Only laid-out children are read, so rows off
        // screen are left out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView list = activity.findViewById(listId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_text)).getText().toString());
        }
        return texts;
    }

    private static View row(Activity activity, int listId, int position) {
        rows(activity, listId);
        // rows() is called only to lay out the list. findViewByPosition returns null for a
        // position that was not laid out.
        return ((RecyclerView) activity.findViewById(listId)).getLayoutManager().findViewByPosition(position);
    }
}
