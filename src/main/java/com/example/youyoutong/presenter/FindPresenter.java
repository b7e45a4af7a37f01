/*
 * Requests getFuli data for FindFragment on an IO thread and handles the reply on the main thread.
 * A reply whose code equals ConstantNet.OK is serialized back to JSON, logged, and parsed into a
 * WealfBean, whose getData() result goes to the view's setData. Any other code toasts the message,
 * and 403 also blanks the stored token. Transport errors toast the exception message.
 */
package com.example.youyoutong.presenter;

import android.util.Log;

import com.example.youyoutong.bean.Response;
import com.example.youyoutong.bean.WealfBean;
import com.example.youyoutong.constant.ConstantNet;
import com.example.youyoutong.fragment.FindFragment;
import com.example.youyoutong.net.RetrofitUtil;
import com.example.youyoutong.utils.SharedPreferencesUtil;
import com.example.youyoutong.utils.ToastUtils;
import com.google.gson.Gson;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FindPresenter extends BasePresenter<FindFragment> {
    public void getFuli() {
        Observable<Response<Object>> observable = RetrofitUtil.getService().getFuli();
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
                        // Success here is judged by the numeric code against ConstantNet.OK, not
                        // by isSuccess().
                        if (data.code == ConstantNet.OK) {
                            String json = new Gson().toJson(data);
                            // The full JSON envelope is logged before parsing, so it can be
                            // compared with the WealfBean fields.
                            Log.i("findBeanResponseonNext", json);
                            WealfBean bean = new Gson().fromJson(json, WealfBean.class);
                            getView().setData(bean.getData());
                        } else {
                            ToastUtils.showShort(data.msg);
                            if (data.code == 403) {
                                SharedPreferencesUtil.put("token", "");
                            }
                        }

                    }
                });
    }
}
