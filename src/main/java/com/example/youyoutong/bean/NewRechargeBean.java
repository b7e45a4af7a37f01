/*
 * Parsed form of a list of recharge period options, each with an id, month count, discount string
 * and selected flag.
 */
package com.example.youyoutong.bean;

import java.util.List;

public class NewRechargeBean {

    /**
     * code : 0
     * msg : xxx
     * data : [{"id":1,"months":3,"discount":"0.95","selected":1}]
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
         * months : 3
         * discount : 0.95
         * selected : 1
         */

        private int id;
        private int months;
        private String discount;
        /**
         * Public and int, so a view can read or change it directly; the sample marks the chosen
         * option with 1.
         */
        public int selected;

        public int getId() {
            return id;
        }

        public int getMonths() {
            return months;
        }

        public String getDiscount() {
            return discount;
        }
    }
}
