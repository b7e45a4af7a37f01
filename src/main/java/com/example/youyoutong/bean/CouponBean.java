package com.example.youyoutong.bean;

import java.io.Serializable;

/**
 * Serializable so it can be passed in a Bundle; its recharge field is Serializable for the same
 * reason.
 */
public class CouponBean implements Serializable{
    /**
     * id : xxx
     * amount : 7999
     * min_amount : 7999
     * title : xxx
     * recharge : {"title":"xxx"}
     * started_at : xxx
     * finished_at : xxx
     * type : 0
     * channel : xxx
     * only_recharge : 0
     */

    public String id;
    public int amount;
    public float min_amount;
    public String title;
    public CouponPackageBean recharge;
    public String started_at;
    public String finished_at;
    /**
     * recharge_id and status have no key in the sample and stay null and 0 unless filled.
     */
    public String recharge_id;
    public int type;
    public String channel;
    public int only_recharge;
    public int status;
}
