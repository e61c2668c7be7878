/*
 * Registers each destination screen of the "app" route group with the ARouter navigation library.
 * The router passes loadInto a map keyed by route path, and this class fills it with one RouteMeta
 * per path, each naming the Activity class to start. The router then resolves a navigation request
 * by exact lookup of its path string in that map, so a path only works if it appears here
 * character for character.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.selvanor.zhidao.activity.AfterSaveCodeActivity;
import com.selvanor.zhidao.activity.ApplicationRecordActivity;
import com.selvanor.zhidao.activity.ApplyCooperationActivity;
import com.selvanor.zhidao.activity.BandCardActivity;
import com.selvanor.zhidao.activity.BusinessCategoryActivity;
import com.selvanor.zhidao.activity.CaseExampleActivity;
import com.selvanor.zhidao.activity.ChangeBandCardActivity;
import com.selvanor.zhidao.activity.ChangeMerchantActivity;
import com.selvanor.zhidao.activity.ChangeMerchantPhoneActivity;
import com.selvanor.zhidao.activity.ChangePhoneConfirmActivity;
import com.selvanor.zhidao.activity.ChangePhoneResetActivity;
import com.selvanor.zhidao.activity.ChooseMapActivity;
import com.selvanor.zhidao.activity.CommodityManagerActivity;
import com.selvanor.zhidao.activity.ConfirmBandCardInfoActivity;
import com.selvanor.zhidao.activity.ConfirmPhoneNumActivity;
import com.selvanor.zhidao.activity.CooperationActivity;
import com.selvanor.zhidao.activity.CustomerServiceActivity;
import com.selvanor.zhidao.activity.FinanceDetailActivity;
import com.selvanor.zhidao.activity.ForgetPassChangePassActivity;
import com.selvanor.zhidao.activity.ForgetPassConfirmPhoneActivity;
import com.selvanor.zhidao.activity.LoginActivity;
import com.selvanor.zhidao.activity.LoginCooperationActivity;
import com.selvanor.zhidao.activity.LogoutMerchantActivity;
import com.selvanor.zhidao.activity.MainActivity;
import com.selvanor.zhidao.activity.MessageActivity;
import com.selvanor.zhidao.activity.MessageDetailActivity;
import com.selvanor.zhidao.activity.NoticeProvisionActivity;
import com.selvanor.zhidao.activity.OperateCommodityActivity;
import com.selvanor.zhidao.activity.OperateTimeActivity;
import com.selvanor.zhidao.activity.OrderActivity;
import com.selvanor.zhidao.activity.ProducePayCodeActivity;
import com.selvanor.zhidao.activity.ReceiptActivity;
import com.selvanor.zhidao.activity.ReceiveDetailActivity;
import com.selvanor.zhidao.activity.ScanCodeExpiredActivity;
import com.selvanor.zhidao.activity.SearchPlaceActivity;
import com.selvanor.zhidao.activity.ServiceDescriptionActivity;
import com.selvanor.zhidao.activity.SettingActivity;
import com.selvanor.zhidao.activity.SettingChangePassActivity;
import com.selvanor.zhidao.activity.SettingChangePassConfirmPhoneActivity;
import com.selvanor.zhidao.activity.SettingPassActivity;
import com.selvanor.zhidao.activity.SmallCodeActivity;
import com.selvanor.zhidao.activity.StoreManagerActivity;
import com.selvanor.zhidao.activity.WithdrawListActivity;

import java.util.Map;

/**
 * Implements IRouteGroup so the router can load this group's table on demand. The class has no
 * fields, so every call writes the same 43 paths with equal contents, and repeated calls leave the
 * map's contents unchanged.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * Writes into the caller's map instead of returning a new one, so these entries sit alongside
   * whatever the map already holds. A null map fails with a NullPointerException at the first put,
   * and a path already present in the map is overwritten by the value built here.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry follows one pattern: the key repeats the path argument, the type is ACTIVITY,
    // the group is "app", no parameter-type map is given, the priority is -1 and the extra value
    // is Integer.MIN_VALUE. The group string matches the first path segment, which is the segment
    // the router uses to decide which group table to load.
    atlas.put("/app/route/application/record", RouteMeta.build(RouteType.ACTIVITY, ApplicationRecordActivity.class, "/app/route/application/record", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/route/apply/cooperation", RouteMeta.build(RouteType.ACTIVITY, ApplyCooperationActivity.class, "/app/route/apply/cooperation", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/route/business/category", RouteMeta.build(RouteType.ACTIVITY, BusinessCategoryActivity.class, "/app/route/business/category", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/route/case/example", RouteMeta.build(RouteType.ACTIVITY, CaseExampleActivity.class, "/app/route/case/example", "app", null, -1, Integer.MIN_VALUE));
    // Path segments do not mirror class names. This key ends in change/phone but opens
    // ChangePhoneResetActivity, and the next key opens ChangePhoneConfirmActivity, so find a
    // screen's path by searching for its class rather than by guessing.
    atlas.put("/app/route/change/phone/change/phone", RouteMeta.build(RouteType.ACTIVITY, ChangePhoneResetActivity.class, "/app/route/change/phone/change/phone", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/route/change/phone/confirm/phone", RouteMeta.build(RouteType.ACTIVITY, ChangePhoneConfirmActivity.class, "/app/route/change/phone/confirm/phone", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/route/customer/service", RouteMeta.build(RouteType.ACTIVITY, CustomerServiceActivity.class, "/app/route/customer/service", "app", null, -1, Integer.MIN_VALUE));
    // Nested paths are independent keys, not a hierarchy. "/app/route/customer/service" and this
    // longer path resolve to two different classes, and a request for an unlisted sub-path finds
    // no entry here.
    atlas.put("/app/route/customer/service/small/code", RouteMeta.build(RouteType.ACTIVITY, SmallCodeActivity.class, "/app/route/customer/service/small/code", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/route/finance/detail", RouteMeta.build(RouteType.ACTIVITY, FinanceDetailActivity.class, "/app/route/finance/detail", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/route/forget/pass/change/pass", RouteMeta.build(RouteType.ACTIVITY, ForgetPassChangePassActivity.class, "/app/route/forget/pass/change/pass", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/route/forget/pass/confirm/phone", RouteMeta.build(RouteType.ACTIVITY, ForgetPassConfirmPhoneActivity.class, "/app/route/forget/pass/confirm/phone", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/route/login/cooperation", RouteMeta.build(RouteType.ACTIVITY, LoginCooperationActivity.class, "/app/route/login/cooperation", "app", null, -1, Integer.MIN_VALUE));
    // The login screen is registered under login/name, so a request for "/app/route/login" alone
    // has no matching key.
    atlas.put("/app/route/login/name", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/route/login/name", "app", null, -1, Integer.MIN_VALUE));
    // The bare main path opens MainActivity. The many keys below that begin with main/ are
    // separate screens whose paths only share this prefix.
    atlas.put("/app/route/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/route/main", "app", null, -1, Integer.MIN_VALUE));
    // The four keys that start with main/card open the BandCard screens and the phone confirmation
    // for them, even though the path says card where the class names say BandCard.
    atlas.put("/app/route/main/card", RouteMeta.build(RouteType.ACTIVITY, BandCardActivity.class, "/app/route/main/card", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/route/main/card/change/band/card", RouteMeta.build(RouteType.ACTIVITY, ChangeBandCardActivity.class, "/app/route/main/card/change/band/card", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/route/main/card/confirm/info", RouteMeta.build(RouteType.ACTIVITY, ConfirmBandCardInfoActivity.class, "/app/route/main/card/confirm/info", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/route/main/card/confirm/phone", RouteMeta.build(RouteType.ACTIVITY, ConfirmPhoneNumActivity.class, "/app/route/main/card/confirm/phone", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/route/main/choose/map", RouteMeta.build(RouteType.ACTIVITY, ChooseMapActivity.class, "/app/route/main/choose/map", "app", null, -1, Integer.MIN_VALUE));
    // Here choose/place opens SearchPlaceActivity, another case where the path and the class name
    // differ.
    atlas.put("/app/route/main/choose/place", RouteMeta.build(RouteType.ACTIVITY, SearchPlaceActivity.class, "/app/route/main/choose/place", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/route/main/commodity", RouteMeta.build(RouteType.ACTIVITY, CommodityManagerActivity.class, "/app/route/main/commodity", "app", null, -1, Integer.MIN_VALUE));
    // This is the only key that points at OperateCommodityActivity, so every navigation to that
    // screen must use the add path.
    atlas.put("/app/route/main/commodity/add", RouteMeta.build(RouteType.ACTIVITY, OperateCommodityActivity.class, "/app/route/main/commodity/add", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/route/main/merchant/change", RouteMeta.build(RouteType.ACTIVITY, ChangeMerchantActivity.class, "/app/route/main/merchant/change", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/route/main/merchant/change/phone", RouteMeta.build(RouteType.ACTIVITY, ChangeMerchantPhoneActivity.class, "/app/route/main/merchant/change/phone", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/route/main/merchant/logout", RouteMeta.build(RouteType.ACTIVITY, LogoutMerchantActivity.class, "/app/route/main/merchant/logout", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/route/main/message", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/app/route/main/message", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/route/main/message/detail", RouteMeta.build(RouteType.ACTIVITY, MessageDetailActivity.class, "/app/route/main/message/detail", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/route/main/operate/time", RouteMeta.build(RouteType.ACTIVITY, OperateTimeActivity.class, "/app/route/main/operate/time", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/route/main/order", RouteMeta.build(RouteType.ACTIVITY, OrderActivity.class, "/app/route/main/order", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/route/main/receipt", RouteMeta.build(RouteType.ACTIVITY, ReceiptActivity.class, "/app/route/main/receipt", "app", null, -1, Integer.MIN_VALUE));
    // The product/code segment opens ProducePayCodeActivity.
    atlas.put("/app/route/main/receipt/product/code", RouteMeta.build(RouteType.ACTIVITY, ProducePayCodeActivity.class, "/app/route/main/receipt/product/code", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/route/main/scan/code/expired", RouteMeta.build(RouteType.ACTIVITY, ScanCodeExpiredActivity.class, "/app/route/main/scan/code/expired", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/route/main/scan/receive/detail", RouteMeta.build(RouteType.ACTIVITY, ReceiveDetailActivity.class, "/app/route/main/scan/receive/detail", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/route/main/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/app/route/main/setting", "app", null, -1, Integer.MIN_VALUE));
    // main/shop opens StoreManagerActivity.
    atlas.put("/app/route/main/shop", RouteMeta.build(RouteType.ACTIVITY, StoreManagerActivity.class, "/app/route/main/shop", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/route/notice/provision", RouteMeta.build(RouteType.ACTIVITY, NoticeProvisionActivity.class, "/app/route/notice/provision", "app", null, -1, Integer.MIN_VALUE));
    // save/image/code sits directly under route, not under main, and opens AfterSaveCodeActivity.
    atlas.put("/app/route/save/image/code", RouteMeta.build(RouteType.ACTIVITY, AfterSaveCodeActivity.class, "/app/route/save/image/code", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/route/service/description", RouteMeta.build(RouteType.ACTIVITY, ServiceDescriptionActivity.class, "/app/route/service/description", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/route/setting/change/pass", RouteMeta.build(RouteType.ACTIVITY, SettingChangePassActivity.class, "/app/route/setting/change/pass", "app", null, -1, Integer.MIN_VALUE));
    // Two flows confirm a phone number before a password change. This key under setting/ opens
    // SettingChangePassConfirmPhoneActivity, while forget/pass/confirm/phone opens
    // ForgetPassConfirmPhoneActivity. Because the two paths differ only in their prefixes, keep
    // those prefixes distinct when adding routes.
    atlas.put("/app/route/setting/confirm/phone", RouteMeta.build(RouteType.ACTIVITY, SettingChangePassConfirmPhoneActivity.class, "/app/route/setting/confirm/phone", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/route/setting/password", RouteMeta.build(RouteType.ACTIVITY, SettingPassActivity.class, "/app/route/setting/password", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/route/want/cooperation", RouteMeta.build(RouteType.ACTIVITY, CooperationActivity.class, "/app/route/want/cooperation", "app", null, -1, Integer.MIN_VALUE));
    // Keys appear in sorted path order. The order has no effect on lookup, because every key here
    // is distinct. Keeping the list sorted makes a duplicate easy to spot, which matters because a
    // second put with the same path would replace the earlier entry.
    atlas.put("/app/route/withdraw/list", RouteMeta.build(RouteType.ACTIVITY, WithdrawListActivity.class, "/app/route/withdraw/list", "app", null, -1, Integer.MIN_VALUE));
  }
}
