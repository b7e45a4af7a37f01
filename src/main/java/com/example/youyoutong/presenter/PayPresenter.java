/*
 * Starts payments for PayActivity through two calls that both yield a typed Response<PayBean>, so
 * no Gson round trip is needed. newRecharge creates an oil card recharge from the package, coupon,
 * pay type, amount, card id and mobile number, while getPayOrder pays an existing order number
 * with a pay type and channel. Each runs on an IO thread and passes the PayBean to the activity's
 * update on the main thread.
 */
package com.example.youyoutong.presenter;

import android.util.Log;

import com.example.youyoutong.activity.PayActivity;
import com.example.youyoutong.bean.PayBean;
import com.example.youyoutong.bean.Response;
import com.example.youyoutong.net.RetrofitUtil;
import com.example.youyoutong.utils.ToastUtils;
import com.google.gson.Gson;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayPresenter extends BasePresenter<PayActivity> {
    //    新的油卡充值支付
    public void newRecharge(String rechargeId, String couponId, String payType, String amount, String oilCardId, String mobile) {
        // All six arguments go to the service as strings, including the amount and the ids.
        Observable<Response<PayBean>> observable = RetrofitUtil.getService()
                .newRecharge(rechargeId, couponId, payType, amount, oilCardId, mobile);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<PayBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onNext(Response<PayBean> payBeanResponse) {
                        // Only a successful reply reaches update; a failure toasts msg without
                        // touching the view.
                        if (payBeanResponse.isSuccess()) {
                            getView().update(payBeanResponse.data);
                        } else {
                            ToastUtils.showShort(payBeanResponse.msg);
                        }
                    }

                });
    }

    //    支付
    public void getPayOrder(String orderNo, String payType, String channel) {
        Observable<Response<PayBean>> observable = RetrofitUtil.getService()
                .getPayOrder(orderNo, payType, channel);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<PayBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are both logged and toasted, so the exception text also appears
                        // in logcat.
                        Log.i("Androidstudio", String.valueOf(e.getMessage()));
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onNext(Response<PayBean> payBeanResponse) {
                        Log.i("Androidstudio", new Gson().toJson(payBeanResponse));
                        // There is no success check here: whatever data the envelope holds,
                        // including none, goes to update after the whole reply is logged as JSON.
                        getView().update(payBeanResponse.data);
                    }
                });
    }
}
