/*
 * Declares the Retrofit endpoints of the merchant app, grouped by account, store, home, bank card,
 * goods, orders, finance and map. Each method returns an RxJava Observable that makes the request
 * when subscribed; form posts send each @Field as a URL-encoded pair. Most calls come back as
 * BaseBean, while the card-number check and the two geocoding calls return their own bean types.
 * Several flows take more than one call: a send-code call, a check-code call, then a final call
 * that sends the code again.
 */
package com.selvanor.zhidao;

import com.base.util.bean.BaseBean;
import com.selvanor.zhidao.bean.BandCardInfoBean;
import com.selvanor.zhidao.bean.CityInfoBean;
import com.selvanor.zhidao.bean.CityLocationBean;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 服务器接口。路径相对于服务器地址（HttpUtil.init）；返回 {"CODE":0,"MSG":...}，
 * 登录后的接口由 HttpUtil 带上请求头 token。地图的地理编码/逆地理编码和银行卡号校验也在同一地址上。
 */
public interface ServiceApi {

    // 账号
    @FormUrlEncoded
    @POST("account/login")
    Observable<BaseBean> login(@Field("mobile") String mobile, @Field("password") String password);

    /**
     * 用保存的手机号和密码（sign）重新读取登录信息
     */
    @FormUrlEncoded
    @POST("account/getMerchantLoginInfo")
    Observable<BaseBean> getMerchantLoginInfo(@Field("mobile") String mobile, @Field("sign") String sign);

    /**
     * 注册：发送验证码
     */
    @FormUrlEncoded
    @POST("account/sendValidCode")
    Observable<BaseBean> sendValidCode(@Field("mobile") String mobile);

    /**
     * Registration step two: checks the code from sendValidCode before settingPass, which sends
     * the same code again.
     */
    @FormUrlEncoded
    @POST("account/checkValidCode")
    Observable<BaseBean> checkValidCode(@Field("mobile") String mobile, @Field("validCode") String validCode);

    /**
     * 注册：设置密码，返回登录信息
     */
    @FormUrlEncoded
    @POST("account/settingPass")
    Observable<BaseBean> settingPass(@Field("mobile") String mobile, @Field("password") String password, @Field("validCode") String validCode);

    /**
     * Forgotten password, step one: sends a code to the given mobile.
     */
    @FormUrlEncoded
    @POST("account/forgetPwdSendValidCode")
    Observable<BaseBean> forgetPwdSendValidCode(@Field("mobile") String mobile);

    /**
     * Forgotten password, step two: checks that code for the same mobile.
     */
    @FormUrlEncoded
    @POST("account/forgetPwdCheckValidCode")
    Observable<BaseBean> forgetPwdCheckValidCode(@Field("mobile") String mobile, @Field("validCode") String validCode);

    /**
     * Forgotten password, last step: the new password together with the checked code.
     */
    @FormUrlEncoded
    @POST("account/forgetRestPass")
    Observable<BaseBean> forgetRestPass(@Field("mobile") String mobile, @Field("password") String password, @Field("validCode") String validCode);

    /**
     * 修改密码：验证码发到登录手机
     */
    @POST("account/settingSendVerifyCode")
    Observable<BaseBean> settingSendVerifyCode();

    /**
     * Password change, step two: there is no mobile field, only the code is sent.
     */
    @FormUrlEncoded
    @POST("account/settingCheckValidCode")
    Observable<BaseBean> settingCheckValidCode(@Field("validCode") String validCode);

    /**
     * Password change, last step: the new password with the same code.
     */
    @FormUrlEncoded
    @POST("account/settingRestPass")
    Observable<BaseBean> settingRestPass(@Field("password") String password, @Field("validCode") String validCode);

    /**
     * 更换登录手机：验证码发到原手机
     */
    @POST("account/changePhoneSendVerifyCode")
    Observable<BaseBean> changePhoneSendVerifyCode();

    /**
     * Phone change, step two: checks the code from changePhoneSendVerifyCode.
     */
    @FormUrlEncoded
    @POST("account/changePhoneCheckValidCode")
    Observable<BaseBean> changePhoneCheckValidCode(@Field("validCode") String validCode);

    /**
     * 更换登录手机：验证码发到新手机
     */
    @FormUrlEncoded
    @POST("account/changePhoneSendValidCode")
    Observable<BaseBean> changePhoneSendValidCode(@Field("mobile") String mobile);

    /**
     * Phone change, last step: the code sent to the new mobile, that mobile, and sign.
     */
    @FormUrlEncoded
    @POST("account/changePhoneRestPass")
    Observable<BaseBean> changePhoneRestPass(@Field("validCode") String validCode, @Field("mobile") String mobile, @Field("sign") String sign);

    @POST("account/loginOut")
    Observable<BaseBean> loginOut();

    // 入驻与店铺
    @FormUrlEncoded
    @POST("store/applySubmitCooperate")
    Observable<BaseBean> applySubmitCooperate(@Field("name") String name, @Field("phone") String phone,
                                              @Field("openTime") String openTime, @Field("closeTime") String closeTime,
                                              @Field("address") String address, @Field("connectPerson") String connectPerson,
                                              @Field("typeId") String typeId, @Field("imgsJson") String imgsJson,
                                              @Field("busImg") String busImg, @Field("busIdFront") String busIdFront,
                                              @Field("busIdBack") String busIdBack, @Field("province") String province,
                                              @Field("city") String city, @Field("district") String district,
                                              @Field("lat") String lat, @Field("lon") String lon);

    /**
     * 上传一张图片，type：0 商品，1 门店，2 身份证，3 营业执照
     */
    @Multipart
    @POST("store/uploadOneImage")
    Observable<BaseBean> uploadOneImage(@Part MultipartBody.Part file, @Part("type") Integer type);

    @POST("store/getListAllType")
    Observable<BaseBean> getListAllType();

    @POST("store/getBusInfo")
    Observable<BaseBean> getBusInfo();

    @POST("store/getEditStatus")
    Observable<BaseBean> getEditStatus();

    /**
     * 注销店铺
     */
    @POST("store/setCancellation")
    Observable<BaseBean> setCancellation();

    /**
     * Sends the whole image set as one string, in the same imgsJson field that
     * applySubmitCooperate uses.
     */
    @FormUrlEncoded
    @POST("store/changeImgsJson")
    Observable<BaseBean> changeImgsJson(@Field("imgsJson") String imgsJson);

    /**
     * Opening and closing times travel as plain strings, under the same field names as in
     * applySubmitCooperate.
     */
    @FormUrlEncoded
    @POST("store/changeTime")
    Observable<BaseBean> changeTime(@Field("openTime") String openTime, @Field("closeTime") String closeTime);

    /**
     * Form fields are matched by name, so lon coming before lat here, unlike in
     * applySubmitCooperate, only changes their order in the body.
     */
    @FormUrlEncoded
    @POST("store/changeBasicInfo")
    Observable<BaseBean> changeBasicInfo(@Field("name") String name, @Field("typeId") String typeId,
                                         @Field("province") String province, @Field("city") String city,
                                         @Field("district") String district, @Field("address") String address,
                                         @Field("lon") String lon, @Field("lat") String lat,
                                         @Field("shareIndex") String shareIndex);

    @POST("store/getMinShareIndex")
    Observable<BaseBean> getMinShareIndex();

    /**
     * 修改门店联系电话
     */
    @FormUrlEncoded
    @POST("store/changePhone")
    Observable<BaseBean> changePhone(@Field("phone") String phone);

    // 首页
    @POST("home/getCardStatus")
    Observable<BaseBean> getCardStatus();

    @POST("home/getMainNoticeInfo")
    Observable<BaseBean> getMainNoticeInfo();

    /**
     * 日期 yyyy-MM-dd，含首尾
     */
    @FormUrlEncoded
    @POST("home/getFinance")
    Observable<BaseBean> getFinance(@Field("startDate") String startDate, @Field("endDate") String endDate);

    /**
     * type is an int, which Retrofit turns into its decimal string in the form body.
     */
    @FormUrlEncoded
    @POST("home/getUpdate")
    Observable<BaseBean> getUpdate(@Field("type") int type);

    /**
     * 核销取货码；CODE 2001 表示已过期
     */
    @FormUrlEncoded
    @POST("home/scanCode")
    Observable<BaseBean> scanCode(@Field("code") String code);

    // 银行卡
    @POST("card/getListCard")
    Observable<BaseBean> getListCard();

    /**
     * Card change, step one: no fields, only a request for a code.
     */
    @POST("card/changeCardSendVerifyCode")
    Observable<BaseBean> changeCardSendVerifyCode();

    /**
     * Card change, step two: checks the code before changeCard, which sends it again with the new
     * card details.
     */
    @FormUrlEncoded
    @POST("card/changeCardVerifyCode")
    Observable<BaseBean> changeCardVerifyCode(@Field("validCode") String validCode);

    /**
     * The first card needs no code; bankName and bankCode go with the number, and Const.bankNames
     * maps a code from the card-number check to a name.
     */
    @FormUrlEncoded
    @POST("card/addFirstCard")
    Observable<BaseBean> addFirstCard(@Field("holderName") String holderName, @Field("bankNo") String bankNo,
                                      @Field("bankName") String bankName, @Field("bankCode") String bankCode);

    @FormUrlEncoded
    @POST("card/changeCard")
    Observable<BaseBean> changeCard(@Field("validCode") String validCode, @Field("holderName") String holderName,
                                    @Field("bankNo") String bankNo, @Field("bankName") String bankName,
                                    @Field("bankCode") String bankCode);

    /**
     * 银行卡号校验（卡 BIN），返回的不是 BaseBean
     */
    @GET("cardbin/validateAndCacheCardInfo.json")
    Observable<BandCardInfoBean> getBandCardInfo(@Query("_input_charset") String charset, @Query("cardNo") String cardNo,
                                                 @Query("cardBinCheck") boolean cardBinCheck);

    // 惊喜商品
    @POST("goods/getGoodsStatusInfo")
    Observable<BaseBean> getGoodsStatusInfo();

    /**
     * offGoods, saleGoods and deleteGoods each send only the goods id.
     */
    @FormUrlEncoded
    @POST("goods/offGoods")
    Observable<BaseBean> offGoods(@Field("id") String id);

    @FormUrlEncoded
    @POST("goods/saleGoods")
    Observable<BaseBean> saleGoods(@Field("id") String id);

    @FormUrlEncoded
    @POST("goods/deleteGoods")
    Observable<BaseBean> deleteGoods(@Field("id") String id);

    /**
     * Prices travel as strings, so formatting and validation fall to the caller.
     */
    @FormUrlEncoded
    @POST("goods/submitGoodInfo")
    Observable<BaseBean> submitGoodInfo(@Field("name") String name, @Field("goodsImg") String goodsImg,
                                        @Field("priceCost") String priceCost, @Field("priceStore") String priceStore);

    /**
     * The same fields as submitGoodInfo, plus the id of the goods being edited.
     */
    @FormUrlEncoded
    @POST("goods/editGoodInfo")
    Observable<BaseBean> editGoodInfo(@Field("id") String id, @Field("name") String name, @Field("goodsImg") String goodsImg,
                                      @Field("priceCost") String priceCost, @Field("priceStore") String priceStore);

    // 订单
    /**
     * state：0 全部，1 已领取，2 待领取，3 已失效
     */
    @FormUrlEncoded
    @POST("order/getListOrder")
    Observable<BaseBean> getListOrder(@Field("page") String page, @Field("limit") String limit, @Field("state") String state);

    /**
     * Deletes by order id, the same single-id shape as the goods calls.
     */
    @FormUrlEncoded
    @POST("order/deleteOrderId")
    Observable<BaseBean> deleteOrderId(@Field("id") String id);

    // 收款、账单、消息
    /**
     * money 为空时是门店的固定收款码
     */
    @FormUrlEncoded
    @POST("receipt/getReceiveCode")
    Observable<BaseBean> getReceiveCode(@Field("money") String money);

    /**
     * Paging here uses page and pageSize, while getListOrder names its size field limit.
     */
    @FormUrlEncoded
    @POST("finance/getListFinance")
    Observable<BaseBean> getListFinance(@Field("startDate") String startDate, @Field("endDate") String endDate,
                                        @Field("page") String page, @Field("pageSize") String pageSize);

    /**
     * The same date and paging fields as getListFinance.
     */
    @FormUrlEncoded
    @POST("finance/getWithdraw")
    Observable<BaseBean> getWithdraw(@Field("startDate") String startDate, @Field("endDate") String endDate,
                                     @Field("page") String page, @Field("pageSize") String pageSize);

    /**
     * Paged with page and pageSize, both sent as strings.
     */
    @FormUrlEncoded
    @POST("message/getMessageList")
    Observable<BaseBean> getMessageList(@Field("page") String page, @Field("pageSize") String pageSize);

    @FormUrlEncoded
    @POST("message/settingMsgRead")
    Observable<BaseBean> settingMsgRead(@Field("id") String id);

    // 地图（地理编码、逆地理编码；location 为 "经度,纬度"）
    @GET("amap/v3/geocode/geo")
    Observable<CityLocationBean> getCityLocation(@Query("key") String key, @Query("address") String address);

    /**
     * Like getCityLocation it returns its own bean rather than BaseBean, so the CODE and MSG
     * envelope does not apply; the key is passed on each call.
     */
    @GET("amap/v3/geocode/regeo")
    Observable<CityInfoBean> getCityInfoByLocation(@Query("key") String key, @Query("location") String location);
}
