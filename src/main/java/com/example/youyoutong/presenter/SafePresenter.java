/*
 * Loads the discovery tab's news for SafeFragment, sending the request on an IO thread and
 * handling the result on the main thread. Success is judged only by code equal to ConstantNet.OK,
 * with no isSuccess or null-data check. On success the whole response is turned back into JSON and
 * parsed as a ZiXunBean for setZixun. Other codes toast the message, and 403 first blanks both the
 * token and open_code.
 */
package com.example.youyoutong.presenter;

import android.util.Log;

import com.example.youyoutong.bean.Response;
import com.example.youyoutong.bean.ZiXunBean;
import com.example.youyoutong.constant.ConstantNet;
import com.example.youyoutong.fragment.SafeFragment;
import com.example.youyoutong.net.RetrofitUtil;
import com.example.youyoutong.utils.SharedPreferencesUtil;
import com.example.youyoutong.utils.ToastUtils;
import com.google.gson.Gson;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SafePresenter extends BasePresenter<SafeFragment> {

    public void getNews() {
        // Loads the news list of the discovery tab; errors are only logged.
        Observable<Response<Object>> observable = RetrofitUtil.getService().getFind();
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("============", e.toString());
                    }

                    @Override
                    public void onNext(Response<Object> data) {
                        if (data.code == ConstantNet.OK) {
                            // The whole Response object is serialised here, envelope included, not
                            // data alone, so ZiXunBean is parsed from the JSON of the full
                            // response.
                            String json = new Gson().toJson(data);
                            ZiXunBean datas = new Gson().fromJson(json, ZiXunBean.class);
                            getView().setZixun(datas);
                        } else {
                            if (data.code == 403) {
                                SharedPreferencesUtil.put("token", "");
                                SharedPreferencesUtil.put("open_code", "");
                            }
                            ToastUtils.showShort(data.msg);
                        }
                    }
                });
    }
}
