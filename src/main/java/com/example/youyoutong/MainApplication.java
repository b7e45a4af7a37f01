/*
 * Stores the application object in a static field for global access, initialises the analytics SDK
 * for phone devices, clears the StrictMode VM policy on API 24 and up, and registers the
 * social-share app credentials, all during onCreate. A private helper reports whether the current
 * process is the package's main process.
 */
package com.example.youyoutong;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.List;

public class MainApplication extends Application {
    public static final String APP_ID = "YOUR_XIAOMI_APP_ID";
    public static final String APP_KEY = "YOUR_XIAOMI_APP_KEY";
    private static final String TAG = "Init";
    private static MainApplication instance;


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first in onCreate, so getInstance() returns null for any code that runs before
        // this point.
        instance = this;
        UMConfigure.init(this,"YOUR_UMENG_APP_KEY","",UMConfigure.DEVICE_TYPE_PHONE, "");

        // On API 24 and up, a builder with no detections replaces the VM policy, which clears
        // checks such as file-URI exposure that the default policy may apply.
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy vmPolicy=new StrictMode.VmPolicy.Builder().build();
            StrictMode.setVmPolicy(vmPolicy);
        }

        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
    }



    public static MainApplication getInstance() {
        return instance;
    }

    // True when running in the app's main process
    private boolean shouldInit() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        // Returns true only for an entry that has both this pid and a process name equal to the
        // package name, so a secondary process named like "pkg:remote" fails the name check.
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }


}
