// Stand-in for the Umeng share SDK's UMImage (com.umeng.socialize.media), which no registry serves:
// the thumbnail of a shared link, given by its URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
