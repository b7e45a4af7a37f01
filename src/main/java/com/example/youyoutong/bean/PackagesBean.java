package com.example.youyoutong.bean;

/**
 * In the sample, only_first and can_use_coupon are 0/1 flags; min_amount is 4900 and max_amount is
 * 50000.
 */
public class PackagesBean {

    /**
     * id : 10
     * img_url : xxx
     * title : 49元套餐
     * discount : 0.98
     * max_amount : 50000
     * min_amount : 4900
     * tag :
     * months : 12
     * only_first : 0
     * can_use_coupon : 1
     * created_at : 2017-07-19 20:49:04
     * deleted_at : 2017-07-19 20:49:04
     * updated_at : 2017-07-19 20:49:04
     */

    public String id;
    public int max_amount;
    public int min_amount;
    public int months;
    public int only_first;
    public int can_use_coupon;
    public String created_at;
    public String deleted_at;
    public String updated_at;
    public String img_url;
    public String title;
    public float discount;
    public String tag;
}
