/*
 * Recharge package summary nested in a coupon: its title and discount rate.
 */
package com.example.youyoutong.bean;

import java.io.Serializable;

public class CouponPackageBean implements Serializable{


    /**
     * title : xxx
     * discount : 0.98
     */

    public String title;
    public float discount;

}
