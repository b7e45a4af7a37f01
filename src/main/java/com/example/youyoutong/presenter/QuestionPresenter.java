/*
 * Fetches the question list for QuestionActivity: the request runs on the IO scheduler and its
 * result comes back on the Android main thread, where the view can be updated. A successful
 * response's data goes to the view's update method. An error shows the throwable's message as a
 * short toast.
 */
package com.example.youyoutong.presenter;

import com.example.youyoutong.activity.QuestionActivity;
import com.example.youyoutong.bean.QuestionListBean;
import com.example.youyoutong.bean.Response;
import com.example.youyoutong.net.RetrofitUtil;
import com.example.youyoutong.utils.ToastUtils;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuestionPresenter extends BasePresenter<QuestionActivity> {
    public void getQuestion() {
        Observable<Response<QuestionListBean>> observable = RetrofitUtil.getService()
                .question();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<QuestionListBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onNext(Response<QuestionListBean> response) {
                        // Only success is handled; a response that is not successful is dropped,
                        // with no message and no view change.
                        if (response.isSuccess()) {
                            getView().update(response.data);
                        }
                    }
                });
    }
}
