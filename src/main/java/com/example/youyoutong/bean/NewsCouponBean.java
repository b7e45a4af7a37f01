/*
 * Parsed form of a coupon response holding the coupon list; its CouponListBean row type is also
 * used by NewCouponBean.
 */
package com.example.youyoutong.bean;

import java.util.List;

public class NewsCouponBean {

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
         * Only the list is mapped; Gson skips the sample's coupon_num key because no field here
         * takes it.
         */
        private List<CouponListBean> coupon_list;

        public List<CouponListBean> getCoupon_list() {
            return coupon_list;
        }

        public static class CouponListBean {
            /**
             * id : 1
             * title : xxx
             * amount : 10
             * min_text : xxx
             * area_text : xxx
             * finished_at : xxx
             * use_status : 1
             */

            private int id;
            private String title;
            private String amount;
            /**
             * min_text, area_text and use_status are public with no getters, so callers read those
             * fields directly.
             */
            public String min_text;
            public String area_text;
            /**
             * finished_at is kept as text; no date parsing happens here.
             */
            private String finished_at;
            public int use_status;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getAmount() {
                return amount;
            }

            public String getFinished_at() {
                return finished_at;
            }
        }
    }
}
