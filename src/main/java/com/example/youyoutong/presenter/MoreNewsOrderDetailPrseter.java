/*
 * Backs the oil order detail screen with two requests keyed by an order id and a type string.
 * getDetOrder loads the detail, re-parsing the untyped envelope through Gson into
 * MoreNewsOrderDetailBean for setData. detDetOrder posts the action "close" through deltOrder and
 * calls setDelData only when the code equals ConstantNet.OK. Both run on an IO thread and call
 * back on the main thread, and they share no state, so either may be called on its own.
 */
package com.example.youyoutong.presenter;

import android.util.Log;

import com.example.youyoutong.activity.OilOrderDetailActivity;
import com.example.youyoutong.bean.MoreNewsOrderDetailBean;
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

public class MoreNewsOrderDetailPrseter extends BasePresenter<OilOrderDetailActivity> {

    public void getDetOrder(int id, String type) {

        Observable<Response<Object>> observable = RetrofitUtil.getService().getDetOrder(
                id, type);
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
                        // Success is judged by code == ConstantNet.OK rather than isSuccess().
                        if (stringResponse.code == ConstantNet.OK) {
                            String json = new Gson().toJson(stringResponse);
                            MoreNewsOrderDetailBean datas = new Gson().fromJson(json, MoreNewsOrderDetailBean.class);
                            getView().setData(datas);
                        } else {
                            // On 403 both token and open_code are blanked before the message is
                            // shown.
                            if (stringResponse.code == 403) {
                                SharedPreferencesUtil.put("token", "");
                                SharedPreferencesUtil.put("open_code", "");
                            }
                            ToastUtils.showShort(stringResponse.msg);
                        }
                    }
                });
    }
    public void detDetOrder(int id, String type) {
        // Passes the literal action "close"; the order list presenter sends "delete" through the
        // same deltOrder call.
        Observable<Response<Object>> observable = RetrofitUtil.getService().deltOrder(id,
                type, "close");
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Object>>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Failures are only logged, so the screen gets neither a setDelData call nor a
                    // toast.
                    @Override
                    public void onError(Throwable e) {
                        Log.i("你他麻痹的", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(Response<Object> stringResponse) {
                        Log.i("你他麻痹的", new Gson().toJson(stringResponse));
                        // Any non-OK code is logged above and otherwise ignored: no toast and no
                        // view callback.
                        if (stringResponse.code == ConstantNet.OK) {
                            getView().setDelData();
                        }
                    }
                });
    }

}
