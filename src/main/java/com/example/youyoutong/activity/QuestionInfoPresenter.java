/*
 * Loads the entries for one question id through the Retrofit service and hands them to the
 * attached activity's update. The request runs on an IO thread and its result is delivered on the
 * main thread. Errors only show a toast, and completion does nothing.
 */
package com.example.youyoutong.activity;

import com.example.youyoutong.bean.QuestionListBean;
import com.example.youyoutong.bean.Response;
import com.example.youyoutong.net.RetrofitUtil;
import com.example.youyoutong.presenter.BasePresenter;
import com.example.youyoutong.utils.ToastUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuestionInfoPresenter extends BasePresenter<QuestionInfoActivity> {

    public void getInfo(String id){
        // subscribeOn moves the network call off the UI thread; observeOn brings the callbacks
        // back to it, which update needs because it touches views.
        RetrofitUtil.getService().questionInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<QuestionListBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a toast is shown, so the list keeps whatever it showed before.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onNext(Response<QuestionListBean> questionListBeanResponse) {
                        // A reply that is not marked successful, or that carries no data, is
                        // dropped without any message.
                        if(questionListBeanResponse.isSuccess()&&questionListBeanResponse.data!=null){
                            // Relies on attachView having been called before getInfo.
                            getView().update(questionListBeanResponse.data);
                        }
                    }
                });

    }
}
