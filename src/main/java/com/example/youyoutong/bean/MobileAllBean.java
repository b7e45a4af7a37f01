/*
 * Parsed form of a response listing plans, each with an id, title, month count and discount.
 */
package com.example.youyoutong.bean;

import java.util.List;

public class MobileAllBean {

    /**
     * code : 0
     * msg : xxx
     * data : [{"id":1,"title":"xxx","months":6,"discount":"0.95"}]
     */

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * id : 1
         * title : xxx
         * months : 6
         * discount : 0.95
         */

        private int id;
        private String title;
        private int months;
        /**
         * Kept as the string the server sends, such as "0.95", so any arithmetic with it needs a
         * parse first.
         */
        private String discount;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getMonths() {
            return months;
        }

        public String getDiscount() {
            return discount;
        }
    }
}
