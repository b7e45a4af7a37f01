package com.example.youyoutong.bean;

import java.io.Serializable;

public class Response<T> implements Serializable {

    public int code;
    public String msg;
    public T data;

    public boolean isSuccess(){
        return code == 0;
    }
}
