/*
 * Reports logged in when the stored token holds a non-space character.
 */
package com.example.youyoutong.utils;

public class LoginUtils {
    public static boolean isLogin(){
        String s = (String) SharedPreferencesUtil.get("token", "");
        return CheckTextUtil.checkText(s);
    }
}
