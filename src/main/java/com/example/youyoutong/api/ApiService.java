/*
 * Declares the app's HTTP endpoints as a Retrofit interface, from whose annotations Retrofit
 * builds an implementation at runtime. Every method returns an RxJava 1 Observable of a Response
 * wrapper around either a typed bean or a plain Object. With Retrofit's RxJava adapter, calling a
 * method sends nothing: the request runs when the Observable is subscribed, and each new
 * subscription sends it again. Paths have no leading slash, so they resolve relative to the base
 * URL given to Retrofit, including any path it has. The calls cover home content, oil-card and
 * mobile recharges with payment, shop orders, addresses, cars, accounts and uploads.
 */
package com.example.youyoutong.api;

import com.example.youyoutong.bean.CouponsBean;
import com.example.youyoutong.bean.HomeBean;
import com.example.youyoutong.bean.NewOilCardBean;
import com.example.youyoutong.bean.NoticeListBean;
import com.example.youyoutong.bean.OilCardBean;
import com.example.youyoutong.bean.PayBean;
import com.example.youyoutong.bean.QuestionListBean;
import com.example.youyoutong.bean.RechargeBean;
import com.example.youyoutong.bean.Response;
import com.example.youyoutong.bean.UserBean;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {

    @GET("api/home")
    Observable<Response<HomeBean>> home();

    @GET("api/recharge")
    Observable<Response<RechargeBean>> rechargeList();

    @FormUrlEncoded
    @POST("api/recharge")
    Observable<Response<PayBean>> recharge(@Field("oil_card_id") String oil_card_id, @Field("amount") float amount,
                                           @Field("recharge_id") String recharge_id, @Field("use_coupon_id") String use_coupon_id,
                                           @Field("payment_method") String payment_method);

    /**
     * Takes the same fields as recharge, but keyed by a mobile number and with the amount already
     * a string, so the caller decides its exact formatting.
     */
    @FormUrlEncoded
    @POST("api/mobile_recharge")
    Observable<Response<PayBean>> getCharge(@Field("mobile") String mobile, @Field("amount") String amount,
                                           @Field("recharge_id") String recharge_id, @Field("use_coupon_id") String use_coupon_id,
                                           @Field("payment_method") String payment_method);

    /**
     * These parameters are appended to the URL query. A null recharge_id or yk_recharge is dropped
     * from the query string instead of being sent as an empty value.
     */
    @GET("api/user/coupon")
    Observable<Response<CouponsBean>> coupon(@Query("recharge_id") String recharge_id, @Query("user_amount") float user_amount,
                                             @Query("yk_recharge") String yk_recharge);

    /**
     * Pays an existing order again by its id. The id is URL-encoded into the path segment, so a
     * slash in it cannot add a segment, and a null id makes Retrofit throw instead of building the
     * request.
     */
    @FormUrlEncoded
    @POST("api/recharge_order/{id}/pay")
    Observable<Response<PayBean>> payCont(@Path("id") String id, @Field("payment_method") String payment_method);

    /**
     * The mobile-recharge counterpart of payCont, with the same path-encoding and null rules for
     * the id.
     */
    @FormUrlEncoded
    @POST("api/mobile_recharge_order/{id}/pay")
    Observable<Response<PayBean>> payTell(@Path("id") String id, @Field("payment_method") String payment_method);

    @GET("api/mobile_order")
    Observable<Response<Object>> getPhone(@Query("status") int status);

    /**
     * Uses the same GET path as getPhone and differs only by the extra orderId query, so the
     * server can tell the two apart by that parameter alone. If orderId is null it is omitted and
     * the request matches getPhone.
     */
    @GET("api/mobile_order")
    Observable<Response<Object>> deletPhone(@Query("status")int status,@Query("orderId")String orderId);

    @GET("api/mobile_order_detail")
    Observable<Response<Object>> getMobileDetail(@Query("order_id")String order_id);

    @GET("api/mobile_recharge")
    Observable<Response<Object>> getTaoCan();

    @GET("api/order")
    Observable<Response<Object>> orderList(@Query("status") int status);
    /**
     * Shares the api/order path with orderList. Only the orderId query, present when non-null,
     * separates the two requests.
     */
    @GET("api/order")
    Observable<Response<Object>> delet(@Query("status")int status,@Query("orderId")String orderId);

    /**
     * Overloaded by getOrderDetail(int) further down. A String argument selects this GET on the
     * older path, while an int selects the form POST on the shop path, so the argument's static
     * type decides which endpoint is called.
     */
    @GET("api/order_detail")
    Observable<Response<Object>> getOrderDetail(@Query("order_id")String order_id);

    @GET("v2/api/home/nav")
    Observable<Response<Object>> getHome();

    /**
     * A POST with no parameters and no form encoding, so the request carries an empty body.
     */
    @POST("v2/api/shop/nav")
    Observable<Response<Object>> getType();

    /**
     * Posts to the same path with the same single field as getSomeShop, so both produce identical
     * requests for the same type value.
     */
    @FormUrlEncoded
    @POST("v2/api/shop/selected")
    Observable<Response<Object>> getJinxuan(@Field("type")int type);

    /**
     * The int parameters are sent as decimal text, and a null sort or way is left out of the form
     * body.
     */
    @FormUrlEncoded
    @POST("v2/api/shop/list")
    Observable<Response<Object>> getShopList(@Field("class_id")int class_id,@Field("type_id") int type_id,@Field("page")int page,
                                             @Field("sort")String sort,@Field("way")String way);

    @FormUrlEncoded
    @POST("v2/api/shop/orderList")
    Observable<Response<Object>> getOrderList(@Field("status")String status,@Field("page")int page,@Field("limit")int limit);

    @FormUrlEncoded
    @POST("v2/api/shop/selected")
    Observable<Response<Object>> getSomeShop(@Field("type")int type);

    /**
     * This is the int overload of getOrderDetail. A caller holding the id as a String gets the
     * other overload.
     */
    @FormUrlEncoded
    @POST("v2/api/shop/orderDetail")
    Observable<Response<Object>> getOrderDetail(@Field("order_id")int order_id);

    @FormUrlEncoded
    @POST("v2/api/shop/finish")
    Observable<Response<Object>> shouhuo(@Field("order_id")int order_id);

    @FormUrlEncoded
    @POST("v2/api/shop/close")
    Observable<Response<Object>> deletOrder(@Field("order_id")int order_id);

    @GET("v2/api/shop/detail/{id}")
    Observable<Response<Object>> getMarketDetail(@Path("id") int id);

    @GET("v2/api/address/list")
    Observable<Response<Object>> getAddressList();

    @GET("v2/api/address/selected")
    Observable<Response<Object>> getMoren();

    /**
     * All five fields are strings, so numeric ids and the goods count must be converted by the
     * caller. Any null value is omitted from the order request.
     */
    @FormUrlEncoded
    @POST("v2/api/shop/createOrder")
    Observable<Response<PayBean>> setOrder(@Field("address_id")String address_id,@Field("goods_id")String goods_id,
                                           @Field("pay_type")String pay_type,@Field("sku_id")String sku_id,
                                           @Field("goods_num")String goods_num);

    @FormUrlEncoded
    @POST("v2/api/shop/orderPay")
    Observable<Response<PayBean>> payOrder(@Field("order_id")String order_id,
                                           @Field("pay_type")String pay_type);

    @POST("v2/api/qm/prize")
    Observable<Response<Object>> queryRecord();

    @POST("v2/api/news/list")
    Observable<Response<Object>> getFind();

    @GET("v2/api/activity/all")
    Observable<Response<Object>> getFuli();

    /**
     * Sends the same four car fields as lawbreaking, but to the binding path.
     */
    @FormUrlEncoded
    @POST("v2/api/car/add")
    Observable<Response<Object>> bindCar(@Field("plate_number")String plate_number,@Field("car_model")String car_model,
                                         @Field("vin")String vin,@Field("engine_number")String engine_number);

    /**
     * Carries the same fields as bindCar, posted to the violation-query path.
     */
    @FormUrlEncoded
    @POST("v2/api/car/lawbreaking")
    Observable<Response<Object>> lawbreaking(@Field("plate_number")String plate_number, @Field("car_model")String car_model,
                                             @Field("vin")String vin, @Field("engine_number")String engine_number);

    @POST("v2/api/car/user")
    Observable<Response<Object>> queryWeizhang();

    @GET("v2/api/user/coupon")
    Observable<Response<Object>> getCoupon(@Query("page")int page);

    @GET("api/notice/recharge")
    Observable<Response<NoticeListBean>> notice();

    @GET("v2/api/qa")
    Observable<Response<QuestionListBean>> question();

    @GET("v2/api/qa/{id}")
    Observable<Response<QuestionListBean>> questionInfo(@Path("id")String id);

    @FormUrlEncoded
    @POST("v2/api/user/feedback")
    Observable<Response<Object>> feeBack(@Field("title") String title, @Field("content") String content, @Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("v2/api/sms/send")
    Observable<Response<Object>> sendSms(@Field("mobile") String mobile, @Field("type") String type);

    /**
     * A login can carry sms_code, password or both. Whichever is passed as null is omitted from
     * the form body.
     */
    @FormUrlEncoded
    @POST("v2/api/user/login")
    Observable<Response<UserBean>> login(@Field("mobile") String mobile,@Field("sms_code") String sms_code,@Field("password") String password);

    @FormUrlEncoded
    @POST("v2/api/user/register")
    Observable<Response<UserBean>> register(@Field("mobile") String mobile, @Field("sms_code") String sms_code, @Field("password") String password);

    /**
     * Adds openid to the mobile, code and password fields. A null openid is left out.
     */
    @FormUrlEncoded
    @POST("v2/api/user/changeMobile")
    Observable<Response<Object>> bindMobile(@Field("mobile") String mobile,@Field("sms_code") String sms_code,@Field("password") String password,@Field("openid") String openid);

    @FormUrlEncoded
    @POST("v2/api/user/changePassword")
    Observable<Response<Object>> changePwd(@Field("mobile") String mobile, @Field("password") String password, @Field("sms_code") String sms_code);

    @FormUrlEncoded
    @POST("v2/api/oil/detail")
    Observable<Response<Object>> getCzDetail(@Field("amount") String amount, @Field("recharge_id") int recharge_id,@Field("channel") String channel);

    @FormUrlEncoded
    @POST("v2/api/oil/usableCoupon")
    Observable<Response<Object>> queryCoupon(@Field("amount") String amount, @Field("recharge_id") int recharge_id,@Field("channel") String channel);

    @FormUrlEncoded
    @POST("v2/api/recharge/close")
    Observable<Response<Object>> deltOrder(@Field("order_id") int order_id,@Field("channel") String channel,@Field("type") String type);

    @FormUrlEncoded
    @POST("v2/api/recharge/orderList")
    Observable<Response<Object>> getAllOrder(@Field("page")int page,@Field("type")String type,@Field("status") String status);

    /**
     * Five-argument overload that includes a verification code and targets the older path. The
     * four-argument form below goes to the v2 binding path, so the choice depends on argument
     * count.
     */
    @FormUrlEncoded
    @POST("api/user/oil_card")
    Observable<Response<OilCardBean>> addOilCard(@Field("card_no") String card_no, @Field("type") int type,@Field("name") String name,
                                                 @Field("mobile") String mobile, @Field("code") String code);

    @FormUrlEncoded
    @POST("v2/api/oil/bindOil")
    Observable<Response<Object>> addOilCard(@Field("card_no") String card_no, @Field("type") int type,@Field("name") String name,
                                                 @Field("mobile") String mobile);

    /**
     * A DELETE with only a path id and no body. A null id throws before any request is built.
     */
    @DELETE("api/user/oil_card/{id}")
    Observable<Response<Object>> deleteCard(@Path("id") String id);

    @POST("api/user/oil_card/{id}/set_default")
    Observable<Response<Object>> defaultCard(@Path("id") String id);

    /**
     * The list is sent as one repeated images entry per element, so two URLs become
     * images=a&images=b. Null elements are skipped, and an empty list adds no images field.
     */
    @FormUrlEncoded
    @POST("api/feedback")
    Observable<Response<Object>> feedback(@Field("title") String title,@Field("content") String content,@Field("images") List<String> images);

    @FormUrlEncoded
    @POST("v2/api/oil/removeBind")
    Observable<Response<Object>> deletOilCard(@Field("old_card_id") String card_id);

    /**
     * The pay_type and amount fields are strings here, unlike the float amount used by recharge.
     */
    @FormUrlEncoded
    @POST("v2/api/oil/oilOrder")
    Observable<Response<PayBean>> newRecharge(@Field("recharge_id") String recharge_id, @Field("coupon_id") String coupon_id,@Field("pay_type") String pay_type
            ,@Field("amount") String amount,@Field("oil_card_id") String oil_card_id,@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("v2/api/oil/recharge/pay")
    Observable<Response<PayBean>> getPayOrder(@Field("order_id") String order_id, @Field("pay_type") String pay_type, @Field("channel") String channel);

    @FormUrlEncoded
    @POST("api/user/change_mobile")
    Observable<Response<Object>> changeMobile(@Field("mobile") String mobile,@Field("sms_code") String sms_code);

    @FormUrlEncoded
    @POST("api/user/change_password")
    Observable<Response<Object>> setPassword(@Field("password") String password, @Field("old_password") String old_password);

    @GET("api/faxian")
    Observable<Response<Object>> getFaxian();

    /**
     * This is the one endpoint whose payload is typed as a list of beans rather than a single bean
     * or Object.
     */
    @POST("v2/api/user/oilCard")
    Observable<Response<List<NewOilCardBean>>> getOilCard();

    @FormUrlEncoded
    @POST("v2/api/recharge/express")
    Observable<Response<Object>> getRecharge(@Field("recharge_id") String recharge_id,@Field("amount") String amount);

    @FormUrlEncoded
    @POST("v2/api/recharge/getOilCard")
    Observable<Response<PayBean>> getFreeOilCard(@Field("recharge_id") String recharge_id,@Field("address_id") String address_id,@Field("coupon_id") String coupon_id
            ,@Field("pay_type") String pay_type,@Field("amount") String amount,@Field("type") String type);

    @FormUrlEncoded
    @POST("v2/api/recharge/orderDetail")
    Observable<Response<Object>> getDetOrder(@Field("order_id") int order_id,@Field("type") String type);

    @FormUrlEncoded
    @POST("v2/api/new/oilPrice")
    Observable<Response<Object>> getOilPrice(@Field("province") String province);

    @Multipart
    @POST("api/upload")
    Observable<Response<Object>> upload(@Part MultipartBody.Part photo);

    /**
     * Exchanges a WeChat-style access_token and openid for the same UserBean that login and
     * register return.
     */
    @FormUrlEncoded
    @POST("v2/api/user/wxRegister")
    Observable<Response<UserBean>> wxLogin(@Field("access_token")String access_token,@Field("openid")String openid);

    @GET("v2/api/home/dialog")
    Observable<Response<Object>> getDialog();

    @GET("v2/api/home/index")
    Observable<Response<Object>> getBannerAndNotice();

    @GET("v2/api/user/info")
    Observable<Response<UserBean>> userDetail();

    @GET("v2/api/oil/meals")
    Observable<Response<Object>> getNewTaocan();

    @GET("v2/api/oil/meal")
    Observable<Response<Object>> getYkZC();

    @GET("v2/api/mobile/meal")
    Observable<Response<Object>> getMobileMeal();

    @GET("v2/api/mobile/meals")
    Observable<Response<Object>> getMobileMeals();

    /**
     * Both values are sent as query parameters, and either one is dropped if null.
     */
    @GET("v2/api/app/control")
    Observable<Response<Object>> getUpdata(@Query("app_version")String app_version,@Query("app_channel")String app_channel);


    /**
     * Creates an address from five string fields, none of which identifies an existing record.
     */
    @FormUrlEncoded
    @POST("v2/api/address/add")
    Observable<Response<Object>> addAdress(@Field("username")String username,@Field("phone")String phone,
                                    @Field("city")String city,@Field("address")String address,
                                    @Field("postal_code")String postal_code);

    @FormUrlEncoded
    @POST("v2/api/address/del")
    Observable<Response<Object>> deletAddress(@Field("id")int id);

    /**
     * Uses the same string fields as addAdress plus two ints: id picks the record to change and
     * selected is sent as its decimal value. Because ints cannot be null, both are always present
     * in the body.
     */
    @FormUrlEncoded
    @POST("v2/api/address/edit")
    Observable<Response<Object>> editAddress(@Field("username")String username,@Field("phone")String phone,
                                           @Field("city")String city,@Field("address")String address,
                                           @Field("postal_code")String postal_code,@Field("selected")int selected,
                                             @Field("id")int id);
}
