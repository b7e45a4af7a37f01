// Stand-in for the Umeng share SDK's UMShareAPI (com.umeng.socialize), which no registry serves.
// WeChat sign-in is an outside service: getPlatformInfo answers onStart and then onComplete with
// an "openid" and an "accessToken" that stand for this device.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_GET_PROFILE = 2;

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    /**
     * Never calls onError or onCancel, unlike the real sign-in.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        Map<String, String> data = new HashMap<>();
        data.put("openid", "device-" + deviceId);
        data.put("accessToken", "token-" + deviceId);
        listener.onStart(platform);
        listener.onComplete(platform, ACTION_GET_PROFILE, data);
    }
}
