package com.example.youyoutong.net;

import com.example.youyoutong.bean.Response;

import rx.functions.Func1;

/**
 * @功能：统一处理http
 */

public class ResponseFunc<T> implements Func1<Response<T>, T> {

    /**
     * A successful response yields its data; a failed one reaches the subscriber's onError with the
     * server message.
     */
    @Override
    public T call(Response<T> response) {
        if (response.isSuccess()) {
            return response.data;
        } else {
            throw new RuntimeException(response.msg);
        }
    }

}
