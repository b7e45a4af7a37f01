/*
 * Fetches coupons for a recharge amount, package id and channel on an IO thread and returns to the
 * main thread. A reply with code ConstantNet.OK is written back to JSON, logged, and parsed into
 * NewsCouponBean for setCoupon, because the service yields an untyped Response<Object>. Other
 * codes toast the server message, a 403 also blanks the stored token, and transport errors toast
 * the exception text.
 */
package com.example.youyoutong.presenter;

import android.util.Log;

import com.example.youyoutong.activity.NumCouponActivity;
import com.example.youyoutong.bean.NewsCouponBean;
import com.example.youyoutong.bean.Response;
import com.example.youyoutong.constant.ConstantNet;
import com.example.youyoutong.net.RetrofitUtil;
import com.example.youyoutong.utils.SharedPreferencesUtil;
import com.example.youyoutong.utils.ToastUtils;
import com.google.gson.Gson;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NumCouponPresenter extends BasePresenter<NumCouponActivity> {
    /**
     * Queries coupons usable for the given amount, package and channel.
     */
    public void getCoupon(String amount, int rechargeId, String channel) {
        // amount stays a string and channel is passed through as given, whereas
        // PhoneChargePresenter fixes it to "mobile_recharge".
        Observable observable = RetrofitUtil.getService().queryCoupon(amount, rechargeId, channel);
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
                        if (stringResponse.code == ConstantNet.OK) {
                            String json = new Gson().toJson(stringResponse);
                            Log.i("==============", json);
                            NewsCouponBean datas = new Gson().fromJson(json, NewsCouponBean.class);
                            getView().setCoupon(datas);
                        } else {
                            ToastUtils.showShort(stringResponse.msg);
                            // The message is shown first, then a 403 resets the stored token.
                            if (stringResponse.code == 403) {
                                SharedPreferencesUtil.put("token", "");
                            }
                        }
                    }
                });
    }
}
