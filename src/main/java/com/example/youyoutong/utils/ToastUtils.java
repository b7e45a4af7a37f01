/*
 * Shows a short toast through the application context, so callers need no Activity.
 */
package com.example.youyoutong.utils;

import android.widget.Toast;

import com.example.youyoutong.MainApplication;

public class ToastUtils {

    public static void showShort(String msg) {
        Toast.makeText(MainApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
