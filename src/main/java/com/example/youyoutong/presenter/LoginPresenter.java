/*
 * Drives login for the login screen: requesting an SMS code, logging in with phone and code, and
 * WeChat sign-in. Each request runs on an io thread and answers on the main thread, where success
 * calls back into the view and failure shows the server message or error text as a toast. Unlike
 * BindMobilePresenter, no branch here clears the stored token.
 */
package com.example.youyoutong.presenter;

import com.example.youyoutong.activity.LoginActivity;
import com.example.youyoutong.bean.Response;
import com.example.youyoutong.bean.UserBean;
import com.example.youyoutong.constant.ConstantNet;
import com.example.youyoutong.net.RetrofitUtil;
import com.example.youyoutong.utils.ToastUtils;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<LoginActivity> {

    /**
     * Asks the server to send a login code; the view starts its countdown only on success.
     */
    public void getSmsCode(String mobile) {
        // The type "login" selects the code's purpose; BindMobilePresenter makes the same call
        // with "bind".
        Observable<Response<Object>> observable = RetrofitUtil.getService().sendSms(mobile, "login");
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error ends the stream here, so onNext never runs and the
                        // view never starts its countdown.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onNext(Response<Object> response) {
                        if (response.isSuccess()) {
                            getView().sendSms();
                        } else {
                            ToastUtils.showShort(response.msg);
                        }
                    }
                });
    }

    /**
     * Code login: the password field is sent empty.
     */
    public void login(String mobile, String smsCode) {
        Observable<Response<UserBean>> observable = RetrofitUtil.getService().login(mobile, smsCode, "");
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<UserBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onNext(Response<UserBean> response) {
                        // Only isSuccess decides the branch; in code login no special code is
                        // checked, so every failure is just a toast.
                        if (response.isSuccess()) {
                            // The view receives response.data unchanged; nothing is saved here.
                            getView().login(response.data);
                        } else {
                            ToastUtils.showShort(response.msg);
                        }
                    }
                });
    }

    /**
     * WeChat sign-in; an account with no phone bound (NO_MOBILE) goes on to phone binding with the
     * same openid.
     */
    public void wxLogin(String accessToken, final String openid) {
        // openid is declared final so the anonymous observer below can capture it and pass it to
        // bindMobile later.
        Observable<Response<UserBean>> observable = RetrofitUtil.getService().wxLogin(accessToken, openid);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<UserBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onNext(Response<UserBean> response) {
                        // Order matters: success is tested first, then NO_MOBILE, and any other
                        // code falls through to the message toast.
                        if (response.isSuccess()) {
                            getView().login(response.data);
                        } else if (response.code == ConstantNet.NO_MOBILE) {
                            // NO_MOBILE is not treated as a failure: the view moves on to phone
                            // binding, keyed by the same WeChat openid.
                            getView().bindMobile(openid);
                        } else {
                            ToastUtils.showShort(response.msg);
                        }
                    }
                });
    }
}
