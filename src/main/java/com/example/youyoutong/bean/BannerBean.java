package com.example.youyoutong.bean;

/**
 * Banner entry. Field names match the keys of the sample above.
 */
public class BannerBean {
    /**
     * height : 240
     * image : xxx
     * redirect_to : example.com
     * width : 720
     */

    public int height;
    public String image;
    public String redirect_to;
    public int width;

}
