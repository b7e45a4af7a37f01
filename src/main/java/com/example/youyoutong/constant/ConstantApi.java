package com.example.youyoutong.constant;

public class ConstantApi {
    public static final String API_URL_HOST = "http://api.backend.example";
    public static final String H5_URL = "http://web.backend.example/";



}
