package com.example.youyoutong.net;

import com.example.youyoutong.bean.Response;

import rx.functions.Func1;

/**
 * @功能：统一处理http
 */

public class ResponseFunc<T> implements Func1<Response<T>, T> {

    /**
     * Both branches return data, so a failed response reaches the caller as its data, often null,
     * and never as an error.
     */
    @Override
    public T call(Response<T> response) {
        // 失败的响应同样直接返回data，不抛出异常
        if (response.isSuccess()) {
            return response.data;
        } else {
            return response.data;
        }
    }

}
