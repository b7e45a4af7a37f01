/*
 * Feeds the phone charge screen with four independent requests: the getMobileMeal result, the
 * getMobileMeals result, coupons usable for an amount and package, and the charge detail for the
 * same pair. Each runs on an IO thread, returns on the main thread, and, because replies are
 * untyped Response<Object>, re-serializes the envelope with Gson into a typed bean for one
 * PhoneChargeActivity setter. Every handler needs isSuccess() and non-null data before touching
 * the view, and none has an else branch, so a rejected reply shows nothing. The coupon and detail
 * queries pin the channel to "mobile_recharge".
 */
package com.example.youyoutong.presenter;

import android.util.Log;

import com.example.youyoutong.activity.PhoneChargeActivity;
import com.example.youyoutong.bean.DetailNewBean;
import com.example.youyoutong.bean.MobileAllBean;
import com.example.youyoutong.bean.MobileBean;
import com.example.youyoutong.bean.NewCouponBean;
import com.example.youyoutong.bean.Response;
import com.example.youyoutong.net.RetrofitUtil;
import com.example.youyoutong.utils.ToastUtils;
import com.google.gson.Gson;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhoneChargePresenter extends BasePresenter<PhoneChargeActivity> {
    /**
     * Parses the reply into MobileBean for setMobile; transport errors toast the exception
     * message.
     */
    public void getMeal() {
        Observable observable = RetrofitUtil.getService().getMobileMeal();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onNext(Response<Object> stringResponse) {
                        if (stringResponse.isSuccess() && stringResponse.data != null) {
                            String json = new Gson().toJson(stringResponse);
                            Log.i("==============", json);
                            MobileBean datas = new Gson().fromJson(json, MobileBean.class);
                            getView().setMobile(datas);
                        }
                    }
                });
    }

    /**
     * Same flow as getMeal, but it calls getMobileMeals, parses MobileAllBean for setAllMobile,
     * and leaves transport errors without a toast.
     */
    public void getAllMeal() {
        Observable observable = RetrofitUtil.getService().getMobileMeals();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Response<Object> stringResponse) {
                        // For example, isSuccess() true with null data skips the parse entirely,
                        // and the activity keeps its previous list.
                        if (stringResponse.isSuccess() && stringResponse.data != null) {
                            String json = new Gson().toJson(stringResponse);
                            Log.i("==============", json);
                            MobileAllBean datas = new Gson().fromJson(json, MobileAllBean.class);
                            getView().setAllMobile(datas);
                        }
                    }
                });
    }

    //    查询可用代金券
    public void queryCoupon(String amount, int rechargeId) {
        // The channel argument is a literal, so every call sends channel "mobile_recharge".
        Observable observable = RetrofitUtil.getService().queryCoupon(amount, rechargeId, "mobile_recharge");
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onNext(Response<Object> data) {
                        // Coupon replies that fail or carry no data leave the view untouched; only
                        // transport errors toast.
                        if (data.isSuccess() && data.data != null) {
                            String json = new Gson().toJson(data);
                            NewCouponBean bean = new Gson().fromJson(json, NewCouponBean.class);
                            getView().setCoupon(bean);
                        }
                    }
                });
    }

    /**
     * Uses the same amount, rechargeId and fixed channel as queryCoupon, but calls getCzDetail and
     * parses the reply into DetailNewBean.
     */
    public void queryDetail(String amount, int rechargeId) {
        Observable observable = RetrofitUtil.getService().getCzDetail(amount, rechargeId, "mobile_recharge");
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onNext(Response<Object> data) {
                        if (data.isSuccess() && data.data != null) {
                            String json = new Gson().toJson(data);
                            Log.i("阿明吃屎qub", json);
                            DetailNewBean bean = new Gson().fromJson(json, DetailNewBean.class);
                            // Only the inner data object is passed on, while the other three
                            // setters receive the whole bean.
                            getView().setDatial(bean.getData());
                        }
                    }
                });
    }

}
