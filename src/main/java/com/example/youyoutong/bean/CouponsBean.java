/*
 * A total and the coupon items, which start as an empty list.
 */
package com.example.youyoutong.bean;

import java.util.ArrayList;
import java.util.List;

public class CouponsBean {

    public int total;
    public List<CouponBean> items = new ArrayList<>();
}
