/*
 * Supplies the home fragment with four independent loads: home data, the getFind result, banner
 * and notice, and oil prices for a province. Each method builds one service Observable, runs it on
 * an IO thread, observes on the main thread, and hands a parsed bean to a different MainFragment
 * setter; they share no state, so they can be called in any order. Replies arrive as
 * Response<Object>, so each handler re-serializes the envelope with Gson and parses it into its
 * own bean type. Only the home data and getFind handlers react to 403, clearing both token and
 * open_code.
 */
package com.example.youyoutong.presenter;

import android.util.Log;

import com.example.youyoutong.bean.HomeFourBean;
import com.example.youyoutong.bean.NewBannerBean;
import com.example.youyoutong.bean.OilPriceBean;
import com.example.youyoutong.bean.Response;
import com.example.youyoutong.bean.ZiXunBean;
import com.example.youyoutong.constant.ConstantNet;
import com.example.youyoutong.fragment.MainFragment;
import com.example.youyoutong.net.RetrofitUtil;
import com.example.youyoutong.utils.SharedPreferencesUtil;
import com.example.youyoutong.utils.ToastUtils;
import com.google.gson.Gson;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainPresenter extends BasePresenter<MainFragment> {

    /**
     * An OK code sends HomeFourBean.getData() to setHomeData; any other code toasts msg, after
     * clearing the login preferences when the code is 403.
     */
    public void getHome() {
        Observable observable = RetrofitUtil.getService().getHome();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Transport errors end here with no toast or log, so the fragment keeps
                    // whatever it showed before.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Response<Object> data) {
                        if (data.code == ConstantNet.OK) {
                            String json = new Gson().toJson(data);
                            HomeFourBean homeFourBean = new Gson().fromJson(json, HomeFourBean.class);
                            getView().setHomeData(homeFourBean.getData());
                        } else {
                            // Both token and open_code are blanked on 403, and the server message
                            // is shown after that.
                            if (data.code == 403) {
                                SharedPreferencesUtil.put("token", "");
                                SharedPreferencesUtil.put("open_code", "");
                            }
                            ToastUtils.showShort(data.msg);
                        }
                    }
                });
    }

    /**
     * Loads getFind into a ZiXunBean for setZixun; unlike getHome, transport errors here are
     * written to the log.
     */
    public void getNews() {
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
                            String json = new Gson().toJson(data);
                            ZiXunBean datas = new Gson().fromJson(json, ZiXunBean.class);
                            getView().setZixun(datas);
                        } else {
                            if (data.code == 403) {
                                SharedPreferencesUtil.put("token","");
                                SharedPreferencesUtil.put("open_code","");
                            }
                            ToastUtils.showShort(data.msg);
                        }
                    }
                });
    }

    /**
     * An OK reply is parsed into NewBannerBean and passed to update; other codes only toast, with
     * no token reset even on 403.
     */
    public void getBannerAndNotice() {
        Observable observable = RetrofitUtil.getService().getBannerAndNotice();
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
                    public void onNext(Response<Object> data) {
                        if (data.code == ConstantNet.OK) {
                            String json = new Gson().toJson(data);
                            NewBannerBean newBannerBean = new Gson().fromJson(json, NewBannerBean.class);
                            getView().update(newBannerBean);
                        } else {
                            ToastUtils.showShort(data.msg);
                        }
                    }
                });
    }

    /**
     * Fetches prices for the given province string and converts each emitted reply into an
     * OilPriceBean with no code check, so the envelope reaches setOilPrice whether or not the
     * request succeeded.
     */
    public void getOilPrice(String province) {
        Observable observable = RetrofitUtil.getService().getOilPrice(province);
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
                    public void onNext(Response<Object> data) {
                        // A reply holding code, msg and data becomes JSON text and then an
                        // OilPriceBean carrying those same fields in typed form.
                        String json = new Gson().toJson(data);
                        OilPriceBean bean = new Gson().fromJson(json, OilPriceBean.class);
                        getView().setOilPrice(bean);
                    }
                });
    }
}
