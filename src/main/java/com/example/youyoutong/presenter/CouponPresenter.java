/*
 * Fetches a page of coupons off the main thread and, back on the main thread, turns a successful
 * response into a NewsCouponesBean for the activity's setCoupon. The service yields an untyped
 * Response<Object>, so the whole envelope is serialized to JSON and parsed again into the typed
 * bean. Failures and null data toast the server message, a 403 also blanks the stored token, and
 * transport errors toast the exception text.
 */
package com.example.youyoutong.presenter;

import com.example.youyoutong.activity.MyOilCouponActivity;
import com.example.youyoutong.bean.NewsCouponesBean;
import com.example.youyoutong.bean.Response;
import com.example.youyoutong.net.RetrofitUtil;
import com.example.youyoutong.utils.SharedPreferencesUtil;
import com.example.youyoutong.utils.ToastUtils;
import com.google.gson.Gson;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads one page of the user's oil coupons.
 */
public class CouponPresenter extends BasePresenter<MyOilCouponActivity> {
    public void getCoupon(int page) {
        Observable observable = RetrofitUtil.getService().getCoupon(page);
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
                        // Both conditions must hold: a success flag with null data falls through
                        // to the else branch and shows msg.
                        if (stringResponse.isSuccess() && stringResponse.data != null) {
                            // Gson holds an untyped data field as generic maps and lists; writing
                            // it out as JSON text lets fromJson bind those values to the bean's
                            // typed fields.
                            String json = new Gson().toJson(stringResponse);
                            NewsCouponesBean datas = new Gson().fromJson(json, NewsCouponesBean.class);
                            getView().setCoupon(datas);
                        } else {
                            ToastUtils.showShort(stringResponse.msg);
                            if (stringResponse.code == 403) {
                                SharedPreferencesUtil.put("token", "");
                            }
                        }
                    }
                });
    }
}
