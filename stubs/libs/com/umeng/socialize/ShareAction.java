// Stand-in for the Umeng share SDK's ShareAction (com.umeng.socialize), which no registry serves.
// Sharing is an outside service: share() reports onStart and then onResult to the callback.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMWeb media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Never calls onError or onCancel, unlike the real SDK.
     */
    public void share() {
        callback.onStart(platform);
        callback.onResult(platform);
    }
}
