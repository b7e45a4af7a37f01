/*
 * Fetches the signed-in user's details for MineFragment. The request runs on an IO thread and its
 * result comes back on the main thread, where a usable response goes to the view's updateInfo. A
 * refused response shows the server's message as a toast; code 403 first sets the stored token and
 * open_code to empty strings. Transport errors only reach the log.
 */
package com.example.youyoutong.presenter;

import android.util.Log;

import com.example.youyoutong.bean.Response;
import com.example.youyoutong.bean.UserBean;
import com.example.youyoutong.fragment.MineFragment;
import com.example.youyoutong.net.RetrofitUtil;
import com.example.youyoutong.utils.SharedPreferencesUtil;
import com.example.youyoutong.utils.ToastUtils;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MinePresenter extends BasePresenter<MineFragment> {

    /**
     * Loads the account summary for the "Mine" tab; network errors are only logged.
     */
    public void getUserInfo() {
        Observable<Response<UserBean>> observable = RetrofitUtil.getService().userDetail();
        // Network work runs on Schedulers.io and the callbacks run on the main thread, so
        // updateInfo and the toast touch views from the UI thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<UserBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("============", e.toString());
                    }

                    @Override
                    public void onNext(Response<UserBean> data) {
                        // Both conditions are needed: a response that reports success but carries
                        // null data falls to the else branch and toasts msg instead of updating
                        // the view.
                        if (data.isSuccess() && data.data != null) {
                            getView().updateInfo(data.data);
                        } else {
                            // Only 403 clears the saved credentials; any other failing code leaves
                            // them in place. The toast below is shown in both cases.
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
