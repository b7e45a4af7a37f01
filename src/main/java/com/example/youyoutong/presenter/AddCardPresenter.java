/*
 * Adds an oil card by sending the card number, type, holder name and phone to the service, running
 * the request on an IO thread and delivering the result on the Android main thread. The response
 * decides the outcome: success shows a toast and passes the returned data to the activity's
 * update, a 403 clears the stored token, and any other failure or transport error only shows a
 * message.
 */
package com.example.youyoutong.presenter;

import com.example.youyoutong.activity.AddCardActivity;
import com.example.youyoutong.bean.Response;
import com.example.youyoutong.net.RetrofitUtil;
import com.example.youyoutong.utils.SharedPreferencesUtil;
import com.example.youyoutong.utils.ToastUtils;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddCardPresenter extends BasePresenter<AddCardActivity> {

    public void addOilCard(final String Cardno, int Cardtype, String CardPerson, String CardPhone) {
        Observable<Response<Object>> observable = RetrofitUtil.getService().addOilCard(Cardno, Cardtype, CardPerson, CardPhone);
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
                        if (stringResponse.isSuccess()) {
                            ToastUtils.showShort("添加成功");
                            getView().update(stringResponse.data);
                        } else if (stringResponse.code == 403) {
                            SharedPreferencesUtil.put("token", "");
                            ToastUtils.showShort(stringResponse.msg);
                        } else {
                            ToastUtils.showShort(stringResponse.msg);
                        }
                    }
                });
    }
}
