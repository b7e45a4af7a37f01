/*
 * Parsed form of one order's detail: card and contact fields, amounts, order number and time, plus
 * a per-month list whose entries each carry an amount, date, month label and status text.
 */
package com.example.youyoutong.bean;

import java.util.List;

public class MoreNewsOrderDetailBean {

    /**
     * code : 0
     * msg : xxx
     * data : {"id":58,"title":"xxx","status":0,"order_type":"oil_card","card_type_name":"中国石化","card_no":"xxx","card_type":1,"mobile":"xxx","amount":"1500","pay_amount":"1350","coupon_text":"xxx","order_sn":"xxx","order_time":"2018-07-19 20:49:04","order_detail":[{"amount":"500","pay_at":"2018-07-19","month":"第1个月","status":"已充值"}]}
     */

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String title;
        /**
         * status is an int code here, while each monthly entry's status below arrives already as
         * display text.
         */
        private int status;
        /**
         * order_type, card_type_name, card_no and mobile are public with no getters, so callers
         * read those four fields directly.
         */
        public String order_type;
        public String card_type_name;
        public String card_no;
        private int card_type;
        public String mobile;
        /**
         * amount and pay_amount are strings; in the sample "1500" and "1350" differ by 150, which
         * can only be computed after parsing both.
         */
        private String amount;
        private String pay_amount;
        private String coupon_text;
        private String order_sn;
        private String order_time;
        /**
         * Gson leaves this null when the JSON has no order_detail key, so check before iterating.
         */
        private List<OrderDetailBean> order_detail;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getStatus() {
            return status;
        }

        public int getCard_type() {
            return card_type;
        }

        public String getAmount() {
            return amount;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public String getCoupon_text() {
            return coupon_text;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getOrder_time() {
            return order_time;
        }

        public List<OrderDetailBean> getOrder_detail() {
            return order_detail;
        }

        public static class OrderDetailBean {
            /**
             * amount : 500
             * pay_at : 2018-07-19
             * month : 第1个月
             * status : 已充值
             */

            private String amount;
            private String pay_at;
            /**
             * month is a ready label, not a number, so it is shown as received.
             */
            private String month;
            private String status;

            public String getAmount() {
                return amount;
            }

            public String getPay_at() {
                return pay_at;
            }

            public String getMonth() {
                return month;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
