/*
 * Drives the order list fragment: getOrder fetches one page filtered by type and status, and
 * detDetOrder deletes an order by id and type. Replies come as untyped Response<Object>, so a
 * successful page is re-serialized with Gson and parsed into NewOrderNumBerbean for setData. Work
 * runs on an IO thread and results arrive on the main thread.
 */
package com.example.youyoutong.presenter;

import android.util.Log;

import com.example.youyoutong.bean.NewOrderNumBerbean;
import com.example.youyoutong.bean.Response;
import com.example.youyoutong.constant.ConstantNet;
import com.example.youyoutong.fragment.NewNumberOrderFragement;
import com.example.youyoutong.net.RetrofitUtil;
import com.example.youyoutong.utils.SharedPreferencesUtil;
import com.example.youyoutong.utils.ToastUtils;
import com.google.gson.Gson;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewNumberOrderPresenter extends BasePresenter<NewNumberOrderFragement> {
    //获取所有的后台订单
    public void getOrder(int page, String type, String status) {
        Observable observable = RetrofitUtil.getService().getAllOrder(page, type, status);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // failed() is called before the toast, so the fragment is told of
                        // transport errors even though no data arrives.
                        getView().failed();
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onNext(Response<Object> orderAllNumBeanResponse) {
                        // Non-OK codes toast the server message without calling failed(), so that
                        // callback only ever reports transport-level errors.
                        if (orderAllNumBeanResponse.code == ConstantNet.OK) {
                            String json = new Gson().toJson(orderAllNumBeanResponse);
                            NewOrderNumBerbean datas = new Gson().fromJson(json, NewOrderNumBerbean.class);
                            getView().setData(datas);
                        } else {
                            ToastUtils.showShort(orderAllNumBeanResponse.msg);
                            // Only the token is blanked on 403 here, not open_code.
                            if (orderAllNumBeanResponse.code == 403) {
                                SharedPreferencesUtil.put("token", "");
                            }
                        }
                    }
                });
    }

    public void detDetOrder(int id, String type) {
        // Sends the action "delete" through the same deltOrder endpoint that the detail screen
        // calls with "close".
        Observable<Response<Object>> observable = RetrofitUtil.getService().deltOrder(id,
                type, "delete");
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
                        Log.i("你他麻痹的", new Gson().toJson(stringResponse));
                        // Only an OK code reaches setDelData; other codes are logged and otherwise
                        // dropped, while transport errors toast.
                        if (stringResponse.code == ConstantNet.OK) {
                            getView().setDelData();
                        }
                    }
                });
    }
}
