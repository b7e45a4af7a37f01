/*
 * Fetches the prize records for PariseRecordActivity on an IO thread and handles the result on the
 * main thread. The untyped data field is serialised back to JSON with Gson and parsed again as a
 * list of string maps, one per record, which goes to the view's setRecord. A refused response
 * shows its message, and code 403 also blanks the stored token, leaving open_code as it is. Unlike
 * MinePresenter, a transport error is shown to the user as a toast of the exception message.
 */
package com.example.youyoutong.presenter;

import com.example.youyoutong.activity.PariseRecordActivity;
import com.example.youyoutong.bean.Response;
import com.example.youyoutong.net.RetrofitUtil;
import com.example.youyoutong.utils.SharedPreferencesUtil;
import com.example.youyoutong.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the user's prize records (title, created_at) for PariseRecordActivity.
 */
public class PariseRecordPresenter extends BasePresenter<PariseRecordActivity> {
    public void getRecord() {
        Observable<Response<Object>> observable = RetrofitUtil.getService().queryRecord();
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
                    public void onNext(Response<Object> response) {
                        if (response.isSuccess() && response.data != null) {
                            // data is a JSON array of records; a round trip turns it into one map
                            // per record.
                            String json = new Gson().toJson(response.data);
                            // The anonymous TypeToken subclass carries the full generic type
                            // List<Map<String, String>> to Gson at runtime. Each element therefore
                            // becomes a map of string values rather than Gson's default map of
                            // mixed value types.
                            List<Map<String, String>> records = new Gson().fromJson(json,
                                    new TypeToken<List<Map<String, String>>>() {
                                    }.getType());
                            getView().setRecord(records);
                        } else {
                            // Here the toast comes before the 403 check, and only the token is
                            // cleared.
                            ToastUtils.showShort(response.msg);
                            if (response.code == 403) {
                                SharedPreferencesUtil.put("token", "");
                            }
                        }
                    }
                });
    }
}
