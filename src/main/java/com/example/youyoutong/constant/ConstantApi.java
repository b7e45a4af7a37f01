/*
 * Backend API host and web page base; only H5_URL ends with a slash.
 */
package com.example.youyoutong.constant;

public class ConstantApi {
    public static final String API_URL_HOST = "https://api.backend.example";
    public static final String H5_URL = "https://web.backend.example/";



}
