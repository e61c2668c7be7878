package com.selvanor.zhidao;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.util.TokenSp;
import com.base.util.baseui.clip.ClipImageActivity;
import com.base.util.baseui.widget.album.CameraUtil;
import com.base.util.bean.BaseBean;
import com.base.util.utilcode.util.GsonUtils;
import com.contrarywind.view.WheelView;
import com.google.gson.reflect.TypeToken;
import com.selvanor.zhidao.activity.ChangeMerchantActivity;
import com.selvanor.zhidao.activity.ChangeMerchantPhoneActivity;
import com.selvanor.zhidao.activity.ChooseMapActivity;
import com.selvanor.zhidao.activity.CommodityManagerActivity;
import com.selvanor.zhidao.activity.LoginActivity;
import com.selvanor.zhidao.activity.LoginCooperationActivity;
import com.selvanor.zhidao.activity.LogoutMerchantActivity;
import com.selvanor.zhidao.activity.OperateCommodityActivity;
import com.selvanor.zhidao.activity.OperateTimeActivity;
import com.selvanor.zhidao.activity.SearchPlaceActivity;
import com.selvanor.zhidao.activity.StoreManagerActivity;
import com.selvanor.zhidao.bean.MapLocationBean;
import com.selvanor.zhidao.view.address.AddressBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Store profile, opening hours, contact phone, merchant info, closing the store, goods, and the map screens. */
public class StoreJobsTest extends AppTest {

    /**
     * openStore returns once the name has loaded. The remaining profile fields are then asserted
     * at once.
     */
    @Test
    public void storeProfileShowsTheMerchant() throws Exception {
        StoreManagerActivity store = openStore();
        assertEquals("08:00-21:00", text(store, R.id.rt_time));
        assertEquals("13957108866", text(store, R.id.rt_phone));
        assertEquals("4.5", text(store, R.id.tv_recommend_num));
        assertEquals("黄龙时代广场1楼102室", text(store, R.id.tv_place));
        assertEquals("面包烘焙", text(store, R.id.tv_type));
        // The close-store label is polled rather than asserted, so it may arrive later than the
        // name openStore waited for.
        waitFor(() -> "注销店铺".equals(text(store, R.id.rt_logout)));
        assertTrue(store.findViewById(R.id.tv_edit).isEnabled());
        // the seeded store photo, served by the server stand-in
        waitFor(() -> ((ImageView) store.findViewById(R.id.iv_head)).getDrawable() != null);
    }

    // A reply that comes after its screen has closed is dropped; an open screen still gets it.
    @Test
    public void replyToAClosedScreenIsDropped() throws Exception {
        loggedIn();
        // While the test holds the server's monitor, the first screen's calls stay pending. That
        // screen is then destroyed, so their replies only come after it is gone.
        synchronized (server) {
            // The server answers nothing while the test holds it: the screen's calls wait, and it is closed meanwhile.
            ActivityController<StoreManagerActivity> closed = Robolectric.buildActivity(StoreManagerActivity.class).setup();
            // Gives the screen's requests time to reach the server and block on the lock before
            // the screen is torn down.
            Thread.sleep(300);
            closed.pause().stop().destroy();
        }
        // The lock is released here. Late replies for the destroyed screen must not keep a new
        // screen from getting its own.
        StoreManagerActivity open = start(StoreManagerActivity.class);
        waitFor(() -> "注销店铺".equals(text(open, R.id.rt_logout)));
    }

    @Test
    public void storePhotoFromAlbumIsCroppedAndUploaded() throws Exception {
        StoreManagerActivity store = openStore();
        click(store, R.id.linear_change_head);
        pickPhoto(store, false);
        // The stored photo URL stops naming the seeded photo once the upload has been saved on the
        // server.
        waitFor(() -> !busInfo().get("imgsJson").toString().contains("seed-shop"));
        // Reads the uploaded image back over its URL. pickPhoto supplies an 80×60 source, so an
        // image with equal sides shows it was cropped before upload.
        BufferedImage saved = ImageIO.read(new URL(busInfo().get("imgsJson").toString()));
        assertEquals(saved.getWidth(), saved.getHeight());
    }

    @Test
    public void openingHoursArePickedAndSaved() throws Exception {
        StoreManagerActivity store = openStore();
        click(store, R.id.linear_open_close_time);
        OperateTimeActivity time = follow(OperateTimeActivity.class);
        assertEquals("08:00", text(time, R.id.rt_start_time));
        click(time, R.id.linear_start_time);
        // The wheels are set by item index. The saved 09:30 below shows that index 9 stands for
        // hour 09 and index 30 for minute 30.
        pickTime(time, 9, 30);
        click(time, R.id.linear_end_time);
        pickTime(time, 22, 0);
        // The save action has no id here. It is found by its text inside the head view.
        withText(time.findViewById(R.id.head_view), "保存").performClick();
        waitForToast("营业时间修改成功");
        // The time screen has finished. Its result is passed back, so the store page shows the new
        // hours without reloading.
        deliver(store, time);
        assertEquals("09:30-22:00", text(store, R.id.rt_time));
        // A fresh store page shows the hours were stored on the server, not only shown on the old
        // page.
        StoreManagerActivity reopened = start(StoreManagerActivity.class);
        waitFor(() -> "09:30-22:00".equals(text(reopened, R.id.rt_time)));
    }

    @Test
    public void contactPhoneIsCheckedSavedAndReturned() throws Exception {
        StoreManagerActivity store = openStore();
        click(store, R.id.linear_phone);
        ChangeMerchantPhoneActivity phone = follow(ChangeMerchantPhoneActivity.class);
        // Ten digits fail the check on the spot, so toast() is read at once rather than waited
        // for.
        type(phone, R.id.edit_phone, "1391234567");
        click(phone, R.id.rt_save);
        assertEquals("请输入正确的手机号码", toast());
        type(phone, R.id.edit_phone, "13912345678");
        click(phone, R.id.rt_save);
        waitForToast("修改成功");
        deliver(store, phone);
        assertEquals("13912345678", text(store, R.id.rt_phone));
        StoreManagerActivity reopened = start(StoreManagerActivity.class);
        waitFor(() -> "13912345678".equals(text(reopened, R.id.rt_phone)));
        // Reopening the phone editor prefills it with the saved number.
        click(reopened, R.id.linear_phone);
        assertEquals("13912345678", text(follow(ChangeMerchantPhoneActivity.class), R.id.edit_phone));
    }

    // The store page shows the edit's review state; the share-index picker starts at the server's minimum, 3.0
    @Test
    public void merchantInfoChangeWaitsForReviewThenShows() throws Exception {
        StoreManagerActivity store = openStore();
        ChangeMerchantActivity edit = openMerchantEdit(store);
        // Nothing has been edited yet, so submit starts disabled.
        assertFalse(edit.findViewById(R.id.rt_change).isEnabled());
        type(edit, R.id.edit_name, "小满烘焙工坊");
        click(edit, R.id.linear_buy_num);
        // The picker is built after the click, so options3 exists only once it shows. Item 7 from
        // the minimum 3.0 gives 3.7, which implies steps of 0.1.
        waitFor(() -> edit.findViewById(R.id.options3) != null);
        ((WheelView) edit.findViewById(R.id.options3)).setCurrentItem(7);
        click(edit, R.id.tv_sure);
        assertEquals("3.7", text(edit, R.id.rt_buy_num));
        click(edit, R.id.rt_change);
        closeTips(edit, "提交成功");
        assertTrue(edit.isFinishing());
        // Until the edit is reviewed, the page reports it as pending and disables closing the
        // store.
        waitFor(() -> "审核中".equals(text(store, R.id.tv_edit)));
        assertFalse(store.findViewById(R.id.rt_logout).isEnabled());

        // Approving the edit on the server makes the new name and share index show on a fresh
        // page.
        server.reviewEdit(PHONE, true);
        StoreManagerActivity reopened = start(StoreManagerActivity.class);
        waitFor(() -> "小满烘焙工坊".equals(text(reopened, R.id.tv_name)));
        assertEquals("3.7", text(reopened, R.id.tv_recommend_num));
        assertTrue(reopened.findViewById(R.id.rt_logout).isEnabled());
    }

    @Test
    public void merchantFormRequiresNameOfTwoAndDetailAddress() throws Exception {
        ChangeMerchantActivity edit = openMerchantEdit(openStore());
        // Each case gives a name, a detail address and the expected toast. The third case has a
        // valid name, so the address check is reached.
        String[][] cases = {
                {"", "1楼", "商家名称不能为空"},
                {"小", "1楼", "商家名称不能少于2位"},
                {"小满烘焙", "", "详细地址不能为空"}};
        for (String[] c : cases) {
            type(edit, R.id.edit_name, c[0]);
            type(edit, R.id.et_path, c[1]);
            click(edit, R.id.rt_change);
            assertEquals(c[2], toast());
        }
        // A stored address without the place/detail separator leaves both fields to fill in.
        ok(api().changeBasicInfo("小满烘焙坊", "102", "浙江省", "杭州市", "西湖区", "黄龙时代广场",
                "120.1402", "30.2741", "3.0"));
        server.reviewEdit(PHONE, true);
        StoreManagerActivity store = start(StoreManagerActivity.class);
        waitFor(() -> "小满烘焙坊".equals(text(store, R.id.tv_name)));
        ChangeMerchantActivity unsplit = openMerchantEdit(store);
        // Both fields are checked empty at once, as one concatenated string.
        assertEquals("", text(unsplit, R.id.rt_place) + text(unsplit, R.id.et_path));
        type(unsplit, R.id.rt_place, "黄龙时代广场"); // as the map pick sets it
        // Filling in the place alone is enough to enable submit.
        assertTrue(unsplit.findViewById(R.id.rt_change).isEnabled());
    }

    @Test
    public void shareIndexPickerStartsAtAMinimumOfZero() throws Exception {
        // Lowering the server's minimum to 0 moves the picker's first item. Confirming without
        // turning the wheel gives 0.0.
        server.setMinShareIndex(0);
        ChangeMerchantActivity edit = openMerchantEdit(openStore());
        click(edit, R.id.linear_buy_num);
        waitFor(() -> edit.findViewById(R.id.options3) != null);
        click(edit, R.id.tv_sure);
        assertEquals("0.0", text(edit, R.id.rt_buy_num));
    }

    @Test
    public void closingTheStoreLogsOutForGood() throws Exception {
        StoreManagerActivity store = openStore();
        // The close button can only be tapped once it is enabled, so the test waits for that.
        waitFor(() -> store.findViewById(R.id.rt_logout).isEnabled());
        click(store, R.id.rt_logout);
        confirm(store, "确认现在注销店铺吗？");
        LogoutMerchantActivity closed = await(LogoutMerchantActivity.class);
        // Back does what the screen's button does: the closed store's screens are not shown again
        backKey(closed);
        assertTrue(store.isFinishing() && closed.isFinishing());
        // The stored token is now empty, so the session is gone.
        assertEquals("", TokenSp.getSpToken());
        follow(LoginCooperationActivity.class);

        // The same account logging in again is refused, and the refusal shows as a toast.
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_pass, PASSWORD);
        click(login, R.id.rt_login);
        waitForToast("该店铺已注销");
    }

    @Test
    public void goodsShowByState() throws Exception {
        loggedIn();
        // G1 is taken off sale first, so no good is online and all five seeded goods are listed
        // offline in the order asserted below.
        ok(api().offGoods("G1"));
        CommodityManagerActivity goods = openGoods();
        assertEquals(Collections.emptyList(), names(goods, R.id.rv_online));
        assertEquals(Arrays.asList("面包盲盒", "蛋糕盲盒", "吐司组合", "甜甜圈盲盒", "隔夜面包"), names(goods, R.id.rv_outline));
        View review = row(goods, R.id.rv_outline, "蛋糕盲盒");
        assertEquals("您的惊喜商品正在审核中...", text(review, R.id.tv_sell_num));
        assertTrue(shown(review, R.id.rt_on_review) && !shown(review, R.id.rt_shelf));
        // The review badge sits flush with the row's right padding, leaving 0 px at its right.
        assertEquals(0, atRight(review, review.findViewById(R.id.rt_on_review)));
        View offSale = row(goods, R.id.rv_outline, "吐司组合");
        assertEquals("已抢12件", text(offSale, R.id.tv_sell_num));
        assertEquals("成本价：¥8.00", text(offSale, R.id.tv_cost_price));
        assertEquals("门店价：¥22.00", text(offSale, R.id.tv_real_price));
        assertTrue(shown(offSale, R.id.rt_shelf) && shown(offSale, R.id.rt_change) && shown(offSale, R.id.rt_delete));
        View rejected = row(goods, R.id.rv_outline, "隔夜面包");
        assertEquals("商品图片不清晰，请重新上传", text(rejected, R.id.tv_sell_num));
        assertTrue(shown(rejected, R.id.rt_on_fail) && !shown(rejected, R.id.rt_shelf));
        assertEquals(0, atRight(rejected, rejected.findViewById(R.id.rt_on_fail)));
        // Adding stays disabled here. The add test only gets an enabled button after deleting
        // every good.
        assertFalse(goods.findViewById(R.id.rt_add_commodity).isEnabled());
        // The good in review is approved meanwhile: back on the screen, it stands online, and only there.
        server.reviewGoods("G2", true, null);
        resume(goods);
        waitFor(() -> names(goods, R.id.rv_online).equals(Collections.singletonList("蛋糕盲盒")));
        assertEquals(Collections.emptyList(), names(goods, R.id.rv_outline));
    }

    @Test
    public void goodIsAddedWithPhotoAndWaitsForReview() throws Exception {
        loggedIn();
        ok(api().offGoods("G1"));
        // G2 is rejected with an empty reason, then every seeded good is deleted, leaving no goods
        // so that adding becomes possible.
        server.reviewGoods("G2", false, "");
        for (String id : new String[]{"G1", "G2", "G3", "G4", "G5"}) {
            ok(api().deleteGoods(id));
        }
        CommodityManagerActivity goods = openGoods();
        waitFor(() -> goods.findViewById(R.id.rt_add_commodity).isEnabled());
        click(goods, R.id.rt_add_commodity);
        OperateCommodityActivity add = follow(OperateCommodityActivity.class);
        click(add, R.id.pv_shop);
        pickPhoto(add, true);
        // The photo view's placeholder text is hidden once a photo is set.
        waitFor(() -> !shown(add.findViewById(R.id.pv_shop), R.id.rt_text));
        type(add, R.id.et_name, "欧包盲盒");
        type(add, R.id.et_real_price, "25");
        type(add, R.id.et_cost_price, "9.9");
        click(add, R.id.rt_submit);
        closeTips(add, "提交成功");
        assertTrue(add.isFinishing());

        // A new goods screen reads the list back from the server.
        CommodityManagerActivity reloaded = openGoods();
        View row = row(reloaded, R.id.rv_outline, "欧包盲盒");
        assertEquals("您的惊喜商品正在审核中...", text(row, R.id.tv_sell_num));
        // 9.9 shows with two decimals, as 9.90.
        assertEquals("成本价：¥9.90", text(row, R.id.tv_cost_price));
        assertEquals("门店价：¥25.00", text(row, R.id.tv_real_price));
    }

    @Test
    public void goodsFormRequiresNameAndPhotoAndKeepsTwoDecimals() throws Exception {
        loggedIn();
        OperateCommodityActivity add = start(OperateCommodityActivity.class);
        click(add, R.id.rt_submit);
        assertEquals("商品名称不能为空", toast());
        type(add, R.id.et_name, "欧包盲盒");
        click(add, R.id.rt_submit);
        assertEquals("商品图片不能为空", toast());
        // The price fields rewrite input as it is typed. .5 gains a leading zero, and 12.345 is
        // cut, not rounded, to 12.34.
        type(add, R.id.et_real_price, ".5");
        type(add, R.id.et_cost_price, "12.345");
        assertEquals("0.5", text(add, R.id.et_real_price));
        assertEquals("12.34", text(add, R.id.et_cost_price));
    }

    // With the price checks of the form
    @Test
    public void rejectedGoodIsEditedAndResubmitted() throws Exception {
        loggedIn();
        ok(api().offGoods("G1"));
        CommodityManagerActivity goods = openGoods();
        row(goods, R.id.rv_outline, "隔夜面包").findViewById(R.id.rt_on_fail).performClick();
        OperateCommodityActivity edit = follow(OperateCommodityActivity.class);
        assertEquals("隔夜面包", text(edit, R.id.et_name));
        // The stored price shows with two decimals. Typing the same value, 18, back in counts as
        // no change, so submit stays disabled.
        assertEquals("18.00", text(edit, R.id.et_real_price));
        type(edit, R.id.et_real_price, "18");
        assertFalse(edit.findViewById(R.id.rt_submit).isEnabled());
        // The price checks run in order: store price first, then cost price. Each is tested empty
        // while the other is filled.
        type(edit, R.id.et_real_price, "");
        click(edit, R.id.rt_submit);
        assertEquals("门店价格不能为空", toast());
        type(edit, R.id.et_real_price, "20");
        type(edit, R.id.et_cost_price, "");
        click(edit, R.id.rt_submit);
        assertEquals("成本价格不能为空", toast());
        type(edit, R.id.et_cost_price, "6");
        click(edit, R.id.rt_submit);
        closeTips(edit, "提交成功");
        assertTrue(edit.isFinishing());

        View row = row(openGoods(), R.id.rv_outline, "隔夜面包");
        assertEquals("您的惊喜商品正在审核中...", text(row, R.id.tv_sell_num));
        assertEquals("门店价：¥20.00", text(row, R.id.tv_real_price));
    }

    @Test
    public void onlineGoodIsTakenOffSale() throws Exception {
        loggedIn();
        CommodityManagerActivity goods = openGoods();
        View online = row(goods, R.id.rv_online, "面包盲盒");
        assertEquals("已抢36件", text(online, R.id.tv_sell_num));
        assertEquals("下架", text(online, R.id.rt_shelf));
        online.findViewById(R.id.rt_shelf).performClick();
        confirm(goods, "下架后用户将无法找到惊喜商品，\n确定要下架吗？");
        waitForToast("下架成功");
        // The lists change only after the server replies, so they are polled.
        waitFor(() -> names(goods, R.id.rv_outline).contains("面包盲盒"));
        assertEquals(Collections.emptyList(), names(goods, R.id.rv_online));
    }

    @Test
    public void offlineGoodIsPutOnSale() throws Exception {
        loggedIn();
        ok(api().offGoods("G1"));
        CommodityManagerActivity goods = openGoods();
        row(goods, R.id.rv_outline, "吐司组合").findViewById(R.id.rt_shelf).performClick();
        confirm(goods, "上架后用户可以找到该惊喜商品，\n确定现在上架吗？");
        waitForToast("上架成功");
        waitFor(() -> names(goods, R.id.rv_online).equals(Collections.singletonList("吐司组合")));
        assertEquals(Collections.emptyList(), names(goods, R.id.rv_outline));
    }

    @Test
    public void serverRefusalIsShown() throws Exception {
        loggedIn();
        ok(api().offGoods("G1"));
        CommodityManagerActivity goods = openGoods();
        // G4 is put on sale through the API while the screen still shows its old lists. The
        // server's refusal of the tap below is shown as its message in a toast.
        ok(api().saleGoods("G4"));
        row(goods, R.id.rv_outline, "吐司组合").findViewById(R.id.rt_shelf).performClick();
        confirm(goods, "上架后用户可以找到该惊喜商品，\n确定现在上架吗？");
        waitForToast("只能同时上架一款惊喜商品");
    }

    @Test
    public void offlineGoodIsDeleted() throws Exception {
        loggedIn();
        ok(api().offGoods("G1"));
        CommodityManagerActivity goods = openGoods();
        row(goods, R.id.rv_outline, "吐司组合").findViewById(R.id.rt_delete).performClick();
        confirm(goods, "删除后将无法找回，\n确定要删除吗？");
        waitForToast("删除成功");
        // The deleted row is gone, and the other rows keep their order.
        waitFor(() -> names(goods, R.id.rv_outline).equals(Arrays.asList("面包盲盒", "蛋糕盲盒", "甜甜圈盲盒", "隔夜面包")));
    }

    @Test
    public void storePlaceIsPickedOnTheMap() throws Exception {
        // The map waits for the district and the list of nearby places for this fix before any
        // check.
        deviceAt(30.2741, 120.1402);
        ChooseMapActivity map = start(ChooseMapActivity.class);
        waitFor(() -> "西湖区".equals(text(map, R.id.rt_choose_place)) && !names(map, R.id.recycler_view).isEmpty());
        assertEquals("黄龙时代广场", names(map, R.id.recycler_view).get(0));
        // Dragging by these pixel offsets moves the map's centre into the district checked below.
        drag(map.findViewById(R.id.map_view), -51, -47);
        waitFor(() -> "滨江区".equals(text(map, R.id.rt_choose_place))
                && names(map, R.id.recycler_view).indexOf("星光大道") == 0);
        // The second place is chosen, so the marker must move off the first row.
        String chosen = names(map, R.id.recycler_view).get(1);
        row(map, R.id.recycler_view, chosen).performClick();
        assertTrue(shown(row(map, R.id.recycler_view, chosen), R.id.iv_location));
        assertFalse(shown(row(map, R.id.recycler_view, "星光大道"), R.id.iv_location));
        click(map, R.id.rt_sure_place);
        // The chosen place comes back as a serializable extra under FINAL_PLACE in the result the
        // screen set.
        MapLocationBean place = (MapLocationBean) shadowOf(map).getResultIntent().getSerializableExtra("FINAL_PLACE");
        assertEquals(chosen, place.getName());
        assertEquals("滨江区", place.getDistrict());
        assertEquals("杭州市", place.getCity());
    }

    @Test
    public void placeIsFoundByKeywordInTheDistrict() throws Exception {
        deviceAt(30.2741, 120.1402);
        ChooseMapActivity map = start(ChooseMapActivity.class);
        waitFor(() -> "西湖区".equals(text(map, R.id.rt_choose_place)));
        click(map, R.id.et_place);
        SearchPlaceActivity search = follow(SearchPlaceActivity.class);
        assertEquals("西湖区", text(search, R.id.rt_choose_place));
        // Searches run in the district once its area code is back from geocoding.
        waitFor(() -> {
            type(search, R.id.et_place, "地铁");
            Thread.sleep(20);
            idle();
            return names(search, R.id.recycler_view).equals(Collections.singletonList("地铁黄龙体育中心站"));
        });
        row(search, R.id.recycler_view, "地铁黄龙体育中心站").performClick();
        deliver(map, search);
        waitFor(() -> names(map, R.id.recycler_view).indexOf("地铁黄龙体育中心站") == 0);
        assertTrue(shown(row(map, R.id.recycler_view, "地铁黄龙体育中心站"), R.id.iv_location));
        assertEquals("西湖区", text(map, R.id.rt_choose_place));
    }

    // In a city that has no districts, the city itself is chosen
    @Test
    public void areaPickerTakesACityWithoutDistricts() throws Exception {
        // Replaces the shared area list with one province holding one city that has no children,
        // so the picker has no third level.
        Const.addressBeans = GsonUtils.fromJson("[{\"label\":\"浙江省\",\"value\":\"330000\",\"children\":"
                + "[{\"label\":\"杭州市\",\"value\":\"330100\"}]}]", new TypeToken<List<AddressBean>>() {
        }.getType());
        SearchPlaceActivity search = start(SearchPlaceActivity.class);
        click(search, R.id.rt_choose_place);
        // The area picker is the latest dialog shown. Position 0 is clicked in the province list,
        // then in the city list.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((ListView) picker.findViewById(R.id.lv_province)).performItemClick(null, 0, 0);
        ((ListView) picker.findViewById(R.id.lv_city)).performItemClick(null, 0, 0);
        idle();
        // Picking a city that has no districts closes the picker at once.
        assertFalse(picker.isShowing());
        assertEquals("杭州市", text(search, R.id.rt_choose_place));
    }

    // ---- helpers

    private StoreManagerActivity openStore() throws Exception {
        // Returns only after the seeded store name shows, so the profile reply has been applied.
        loggedIn();
        StoreManagerActivity store = start(StoreManagerActivity.class);
        waitFor(() -> "小满烘焙坊".equals(text(store, R.id.tv_name)));
        return store;
    }

    /**
     * Opens the merchant editor from the store page's edit link.
     */
    private static ChangeMerchantActivity openMerchantEdit(StoreManagerActivity store) throws Exception {
        click(store, R.id.tv_edit);
        return follow(ChangeMerchantActivity.class);
    }

    /**
     * Counts the screen as loaded when either list has rows or adding is enabled. The enabled
     * button covers a store with no goods, where both lists stay empty.
     */
    private static CommodityManagerActivity openGoods() throws Exception {
        CommodityManagerActivity goods = start(CommodityManagerActivity.class);
        waitFor(() -> !names(goods, R.id.rv_online).isEmpty() || !names(goods, R.id.rv_outline).isEmpty()
                || goods.findViewById(R.id.rt_add_commodity).isEnabled());
        return goods;
    }

    /**
     * Blocks for the first reply. CODE 0 counts as success, and on failure the message text
     * becomes the assertion message.
     */
    private static void ok(Observable<BaseBean> call) {
        BaseBean reply = call.blockingFirst();
        assertEquals(String.valueOf(reply.getMSG()), 0, reply.getCODE());
    }

    /**
     * Fetches fresh on each call, so a poller sees server changes. The merchant map is nested in
     * the reply's MSG.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> busInfo() {
        return (Map<String, Object>) ((Map<String, Object>) api().getBusInfo().blockingFirst().getMSG()).get("merchant");
    }

    /** Hands the result of a screen opened for a result back to the screen that opened it. */
    private static void deliver(Activity caller, Activity opened) {
        // The opened screen must have finished first. receiveResult hands its result code and data
        // to the caller under the request that started it.
        assertTrue("screen not closed", opened.isFinishing());
        shadowOf(caller).receiveResult(opened.getIntent(), shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        idle();
    }

    /** Takes a photo (the camera writes to the file it is handed) or picks one from the album, then crops it. */
    private static void pickPhoto(Activity activity, boolean camera) throws Exception {
        // Runs pending work so the chooser dialog is showing. Item 0 takes a photo and item 1
        // picks one from the album.
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(camera ? 0 : 1);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(camera ? MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_GET_CONTENT, picker.getAction());
        // For the camera, the test also checks the kind of Uri the camera app is handed.
        if (camera) {
            // The camera app gets a content Uri of the app's FileProvider, not a file Uri.
            assertEquals("content", ((Uri) picker.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        }
        // The camera path writes to the file the app gave the camera. The album path writes a
        // cache file and returns its Uri.
        File photo = camera ? CameraUtil.getImageFile(CameraUtil.mImageCacheName) : new File(activity.getCacheDir(), "photo.jpg");
        // The source is 80×60, not square, so cropping shows in the size of the result.
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        try (OutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A camera result carries no data intent, because the app already knows its output file.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, camera ? null : new Intent().setData(Uri.fromFile(photo)));
        idle();
        // The returned photo opens the crop screen. Confirming the crop passes the cropped photo
        // back to the caller.
        ClipImageActivity clip = follow(ClipImageActivity.class);
        click(clip, R.id.tv_clip_sure);
        deliver(activity, clip);
    }

    /**
     * Collects the wheels in tree order and takes the first as hours and the second as minutes.
     * setCurrentItem sets an item index.
     */
    private static void pickTime(Activity activity, int hour, int minute) {
        View content = activity.findViewById(android.R.id.content);
        List<WheelView> wheels = new ArrayList<>();
        collect(content, WheelView.class, wheels);
        wheels.get(0).setCurrentItem(hour);
        wheels.get(1).setCurrentItem(minute);
        withText(content, "确定").performClick();
        idle();
    }

    /**
     * The app's dialogs are fragments found under the empty tag. The result is null until one has
     * been added.
     */
    private static View dialog(AppCompatActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("");
        return fragment == null ? null : fragment.getView();
    }

    /** Checks the text of the two-button dialog and taps 确定. */
    private static void confirm(AppCompatActivity activity, String content) {
        // Runs pending work so the dialog fragment is attached before it is looked up.
        idle();
        View dialog = dialog(activity);
        assertNotNull(dialog);
        assertEquals(content, text(dialog, R.id.tv_content));
        dialog.findViewById(R.id.tv_right).performClick();
        idle();
    }

    /** Waits for the one-button notice and taps it. */
    private static void closeTips(AppCompatActivity activity, String title) throws Exception {
        // The notice comes after a server reply, so the test polls until the dialog and its title
        // exist.
        waitFor(() -> dialog(activity) != null && dialog(activity).findViewById(R.id.tv_title) != null);
        assertEquals(title, text(dialog(activity), R.id.tv_title));
        dialog(activity).findViewById(R.id.tv_button).performClick();
        idle();
    }

    /**
     * Grants fine location, then sets a last known GPS fix with the given latitude and longitude,
     * stamped with the current time.
     */
    private static void deviceAt(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** A one-finger drag on the view by (dx, dy) pixels. */
    private static void drag(View view, float dx, float dy) {
        // Starts at (200, 200) inside the view. All three events share the down time, so they form
        // one gesture: down, move by (dx, dy), then up 50 ms apart.
        long now = SystemClock.uptimeMillis();
        float x = 200;
        float y = 200;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        idle();
    }

    /** Lays the screen out so that its lists hold their rows. */
    private static void layout(Activity activity) {
        // Measures and lays out the whole screen at the display size. A RecyclerView adds its
        // child rows only during layout.
        View decor = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
    }

    /** The rows of the list (by their name text, tv_name or tv_place_name). */
    private static List<View> rows(Activity activity, int listId) {
        // Only children holding a name view count. Only rows that are laid out are seen, so rows
        // beyond the screen are missing.
        layout(activity);
        RecyclerView list = activity.findViewById(listId);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name(list.getChildAt(i)) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /**
     * Goods rows carry tv_name and place rows carry tv_place_name. Null means the child is not a
     * row.
     */
    private static TextView name(View row) {
        TextView name = row.findViewById(R.id.tv_name);
        return name != null ? name : (TextView) row.findViewById(R.id.tv_place_name);
    }

    /**
     * Lays the screen out again on each call, so polling sees fresh rows.
     */
    private static List<String> names(Activity activity, int listId) {
        List<String> names = new ArrayList<>();
        for (View row : rows(activity, listId)) {
            names.add(name(row).getText().toString());
        }
        return names;
    }

    /**
     * Returns the first row whose name matches exactly.
     */
    private static View row(Activity activity, int listId, String name) {
        for (View row : rows(activity, listId)) {
            if (name.equals(name(row).getText().toString())) {
                return row;
            }
        }
        // The failure message lists the names that are present.
        throw new AssertionError("no row " + name + " in " + names(activity, listId));
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if it is
     * absent.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Visible and inside the row (a hidden button still takes its room and can push the others out). */
    private static boolean shown(View row, int id) {
        // Requires the view to be VISIBLE and its left edge at or past the row's left padding. Its
        // right edge must also be inside the right padding: a row 400 wide with padding 10 and a
        // 100-wide button at left 300 gives atRight −10, so the button is not shown.
        View view = row.findViewById(id);
        int left = left(row, view);
        return view.getVisibility() == View.VISIBLE && left >= row.getPaddingLeft() && atRight(row, view) >= 0;
    }

    /** How far the view's right edge stands from the row's right padding. */
    private static int atRight(View row, View view) {
        // Zero means flush with the padding, and a negative value means the view overflows the
        // row.
        return row.getWidth() - row.getPaddingRight() - left(row, view) - view.getWidth();
    }

    /**
     * Both points are in window coordinates, so the offset holds however deeply the view is nested
     * in the row.
     */
    private static int left(View row, View view) {
        int[] rowAt = new int[2];
        int[] at = new int[2];
        row.getLocationInWindow(rowAt);
        view.getLocationInWindow(at);
        return at[0] - rowAt[0];
    }

    /**
     * Takes the first shown TextView in tree order whose text matches exactly. A hidden view with
     * the same text is skipped.
     */
    private static View withText(View root, String text) {
        List<TextView> views = new ArrayList<>();
        collect(root, TextView.class, views);
        for (TextView view : views) {
            if (view.isShown() && text.equals(view.getText().toString())) {
                return view;
            }
        }
        throw new AssertionError("nothing shows " + text);
    }

    /**
     * Walks the tree in pre-order, and the root itself counts if it matches. Results are added to
     * the caller's list.
     */
    private static <T extends View> void collect(View view, Class<T> cls, List<T> found) {
        if (cls.isInstance(view)) {
            found.add(cls.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), cls, found);
            }
        }
    }
}
