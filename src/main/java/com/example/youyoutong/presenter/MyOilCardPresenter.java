/*
 * Lists and deletes the user's oil cards for MyOilCardActivity. getAllCards uses a typed
 * Response<List<NewOilCardBean>>, so it needs no Gson round trip and passes data straight to the
 * view. newDeletCard deletes by card id and keeps the list position so the view can drop that row
 * on success. Both requests run on an IO thread and report on the main thread.
 */
package com.example.youyoutong.presenter;

import android.util.Log;

import com.example.youyoutong.activity.MyOilCardActivity;
import com.example.youyoutong.bean.NewOilCardBean;
import com.example.youyoutong.bean.Response;
import com.example.youyoutong.net.RetrofitUtil;
import com.example.youyoutong.utils.ToastUtils;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyOilCardPresenter extends BasePresenter<MyOilCardActivity> {
    public void getAllCards() {
        Observable<Response<List<NewOilCardBean>>> observable = RetrofitUtil.getService()
                .getOilCard();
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
                    public void onNext(Response<List<NewOilCardBean>> listResponse) {
                        // A failed reply or a null list produces no view call and no message; only
                        // transport errors toast.
                        if (listResponse.isSuccess() && listResponse.data != null) {
                            getView().getAllOilCard(listResponse.data);
                        }
                    }
                });

    }

    /**
     * position is final so the anonymous observer can capture it; it is handed back unchanged to
     * setDeleteCard.
     */
    public void newDeletCard(String cardId, final int position) {
        Observable<Response<Object>> observable = RetrofitUtil.getService().deletOilCard(cardId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Delete errors are only logged, and setDeleteCard is not called, so the
                        // row stays.
                        Log.i("我真的是烦", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(Response<Object> data) {
                        if (data.isSuccess()) {
                            getView().setDeleteCard(position);
                        }
                    }
                });
    }
}
