/*
 * Plain holder pairing a public int images value with a public titles string, both settable.
 */
package com.example.youyoutong.bean;

public class MineSetingBean {

    public int images;
    public String titles;

    public void setImages(int images) {
        this.images = images;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }
}
