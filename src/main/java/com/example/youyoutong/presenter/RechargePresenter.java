/*
 * Runs the recharge screen's network requests: each method makes one service call on the IO
 * scheduler and delivers the outcome to RechargeActivity on the main thread. The card and package
 * loads share a 403 path that resets the view's items and blanks the stored token, so LoginUtils
 * then reports the user as logged out. The coupon and plan lookups take the amount and package id
 * and differ mainly in how they react to an error. Three of the calls receive untyped data and
 * pass it through Gson a second time to get their beans.
 */
package com.example.youyoutong.presenter;

import android.util.Log;

import com.example.youyoutong.activity.RechargeActivity;
import com.example.youyoutong.bean.DetailNewBean;
import com.example.youyoutong.bean.NewCouponBean;
import com.example.youyoutong.bean.NewOilCardBean;
import com.example.youyoutong.bean.NewRechargeBean;
import com.example.youyoutong.bean.Response;
import com.example.youyoutong.constant.ConstantNet;
import com.example.youyoutong.net.RetrofitUtil;
import com.example.youyoutong.utils.SharedPreferencesUtil;
import com.example.youyoutong.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RechargePresenter extends BasePresenter<RechargeActivity> {
    /**
     * Loads the oil card list. Only a code equal to ConstantNet.OK counts as success here; any
     * other code shows the server's message.
     */
    public void getAllCards() {
        Observable<Response<List<NewOilCardBean>>> observable = RetrofitUtil.getService().getOilCard();
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<Response<List<NewOilCardBean>>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    ToastUtils.showShort(e.getMessage());
                }

                @Override
                public void onNext(Response<List<NewOilCardBean>> response) {
                    if (response.code == ConstantNet.OK) {
                        getView().getAllOilCard(response.data);
                    } else {
                        ToastUtils.showShort(response.msg);
                        // A 403 code resets the view's items and blanks the token, so later
                        // LoginUtils.isLogin calls return false.
                        if (response.code == 403) {
                            getView().setItems();
                            SharedPreferencesUtil.put("token", "");
                        }
                    }

                }
            });

    }

    /**
     * Looks up coupons for the amount and package under the fixed business type "oil_recharge".
     * Errors are only logged, so the user sees nothing when the call fails.
     */
    public void queryCoupon(String amount, int rechargeId) {
        Observable<Response<Object>> observable = RetrofitUtil.getService().queryCoupon(amount, rechargeId, "oil_recharge");
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<Response<Object>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Log.i("阿木吃屎去吧", String.valueOf(e.getMessage()));
                }

                @Override
                public void onNext(Response<Object> response) {
                    if (response.isSuccess() && response.data != null) {
                        // The data field is typed Object, so Gson leaves it as a generic map tree.
                        // The whole response is written back to JSON and parsed again to get the
                        // typed NewCouponBean.
                        String json = new Gson().toJson(response);
                        Log.i("阿木吃屎去吧", json);
                        NewCouponBean newCouponBean = new Gson().fromJson(json, NewCouponBean.class);
                        getView().setCoupon(newCouponBean);
                    }

                }
            });
    }

    /**
     * Asks for the recharge plan of the given monthly amount under the given package.
     */
    public void queryDetail(String amount, int rechargeId) {
        Observable<Response<Object>> observable = RetrofitUtil.getService().getCzDetail(amount, rechargeId, "oil_recharge");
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
                public void onNext(Response<Object> response) {
                    if (response.isSuccess() && response.data != null) {
                        String json = new Gson().toJson(response);
                        // DetailNewBean wraps the whole response, so getData() picks the plan
                        // entries out of it before they reach the view.
                        DetailNewBean detailNewBean = new Gson().fromJson(json, DetailNewBean.class);
                        getView().setDatial(detailNewBean.getData());
                    }
                }
            });
    }

    /**
     * Loads the recharge packages. Unlike getAllCards, success needs isSuccess() and non-null
     * data, so a success with null data also lands in the else branch and toasts the message.
     */
    public void getCards() {
        RetrofitUtil.getService().getNewTaocan()
            .subscribeOn(Schedulers.io())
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
                public void onNext(Response<Object> response) {
                    if (response.isSuccess() && response.data != null) {
                        String json = new Gson().toJson(response);
                        NewRechargeBean cardsBean = new Gson().fromJson(json, NewRechargeBean.class);
                        getView().setRecharge(cardsBean);
                    } else {
                        ToastUtils.showShort(response.msg);
                        if (response.code == 403) {
                            getView().setItems();
                            SharedPreferencesUtil.put("token", "");
                        }
                    }
                }
            });
    }
}
