/*
 * Runs the two network calls of phone binding: asking for an SMS code and submitting the binding.
 * Each call runs on an io thread and reports on the main thread, and a transport failure shows its
 * message as a toast. A 403 answer blanks the stored token and open code, so later requests go out
 * with an empty token header.
 */
package com.example.youyoutong.presenter;

import com.example.youyoutong.activity.BindMobileActivity;
import com.example.youyoutong.bean.Response;
import com.example.youyoutong.net.RetrofitUtil;
import com.example.youyoutong.utils.SharedPreferencesUtil;
import com.example.youyoutong.utils.ToastUtils;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindMobilePresenter extends BasePresenter<BindMobileActivity> {

    /**
     * Asks for a verification code of type "bind"; on success the view starts its countdown.
     */
    public void getSmsCode(String mobile) {
        Observable<Response<Object>> observable = RetrofitUtil.getService().sendSms(mobile, "bind");
        // subscribeOn moves the request off the main thread and observeOn brings results back to
        // it, since the view and the toasts touch the UI.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors land here; the view gets no callback, so its
                        // countdown never starts.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onNext(Response<Object> data) {
                        if (data.isSuccess()) {
                            getView().sendSms();
                        } else {
                            // Only 403 clears the login; any other failure code keeps it and just
                            // shows the server message.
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
     * Links the number to the WeChat openid. Every answer goes to the view, which stores the token
     * on success and shows the message otherwise.
     */
    public void bindMobile(String mobile, String code, String password, String openid) {
        Observable<Response<Object>> observable = RetrofitUtil.getService().bindMobile(mobile, code, password, openid);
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
                        // Unlike getSmsCode, the 403 cleanup runs before the view sees the answer,
                        // whatever its outcome, and the view then decides what to show.
                        if (data.code == 403) {
                            SharedPreferencesUtil.put("token", "");
                            SharedPreferencesUtil.put("open_code", "");
                        }
                        getView().bindMobile(data);
                    }
                });
    }
}
