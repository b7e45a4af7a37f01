/*
 * Banner image loader that casts each banner item to a NewBannerBean banner entry and hands its
 * image to Glide. Items of any other type fail the cast.
 */
package com.example.youyoutong.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.youyoutong.bean.NewBannerBean;
import com.youth.banner.loader.ImageLoader;

public class MyImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(((NewBannerBean.DataBean.BannerBean)path).getImage()).into(imageView);
    }
}
