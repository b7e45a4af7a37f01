// Stand-in for the Umeng share SDK's PlatformConfig (com.umeng.socialize), which no registry serves.
// The WeChat keys are taken and not used: sharing and sign-in are plain stand-ins.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }
}
