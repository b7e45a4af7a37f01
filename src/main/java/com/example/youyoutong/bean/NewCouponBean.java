/*
 * Parsed form of a coupon response with a coupon count and the coupon list, reusing the row type
 * nested in NewsCouponBean.
 */
package com.example.youyoutong.bean;

import java.util.List;

public class NewCouponBean {

    /**
     * code : 0
     * msg : xxx
     * data : {"coupon_num":1,"coupon_list":[{"id":1,"title":"xxx","amount":"10","min_text":"xxx","area_text":"xxx","finished_at":"xxx","use_status":1}]}
     */

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * coupon_num is read from the JSON, not counted from the list, so the two can disagree.
         */
        private int coupon_num;
        private List<NewsCouponBean.DataBean.CouponListBean> coupon_list;

        public int getCoupon_num() {
            return coupon_num;
        }

        public List<NewsCouponBean.DataBean.CouponListBean> getCoupon_list() {
            return coupon_list;
        }
    }
}
