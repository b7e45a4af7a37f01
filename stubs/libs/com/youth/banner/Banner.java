// Stand-in for the banner library's Banner view (com.youth.banner), which no registry serves.
// start() makes one ImageView page per image, filled through the ImageLoader, and shows them in
// turn; a tap on page i calls OnBannerClick(i), or the banner's own click listener when no
// OnBannerListener is set.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

public class Banner extends ViewFlipper {
    private static final int DELAY_TIME = 3000;
    private ImageLoader imageLoader;
    private List<?> images;
    private OnBannerListener listener;

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Shows pages in turn with no swipe or indicator, unlike the library's Banner, which has both.
     */
    public Banner start() {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageLoader.displayImage(getContext(), images.get(i), imageView);
            final int position = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(position);
                    } else {
                        performClick();
                    }
                }
            });
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (images.size() > 1) {
            setFlipInterval(DELAY_TIME);
            startFlipping();
        }
        return this;
    }
}
