// Stand-in for the banner library's ImageLoader (com.youth.banner.loader), which no registry serves:
// fills one banner page from one of the images given to Banner.setImages.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
