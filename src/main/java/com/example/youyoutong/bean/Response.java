/*
 * Generic reply envelope: status code, message and typed data payload.
 */
package com.example.youyoutong.bean;

import com.example.youyoutong.constant.ConstantNet;

import java.io.Serializable;

public class Response<T> implements Serializable {

    public int code;
    public String msg;
    public T data;

    /**
     * True only when code equals ConstantNet.OK, which is 0; a code of 8204 gives false.
     */
    public boolean isSuccess(){
        return code == ConstantNet.OK;
    }
}
