/*
 * Home screen payload: banner images and notices, each starting as an empty list.
 */
package com.example.youyoutong.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeBean {

    public List<BannerBean> banner = new ArrayList<>();
    public List<NoticeBean> notice  =new ArrayList<>();
}
