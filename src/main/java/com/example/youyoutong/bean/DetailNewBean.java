/*
 * Parsed form of a response whose data is a list of numbered entries, each with a date and an
 * amount.
 */
package com.example.youyoutong.bean;

import java.util.List;

public class DetailNewBean {

    /**
     * code : 0
     * msg : xxx
     * data : [{"num":1,"date":"2018-08-09","amount":"500"}]
     */

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * num : 1
         * date : 2018-08-09
         * amount : 500
         */

        private int num;
        private String date;
        /**
         * amount stays a string such as "500", so any sum or comparison needs a parse first.
         */
        private String amount;

        public int getNum() {
            return num;
        }

        public String getDate() {
            return date;
        }

        public String getAmount() {
            return amount;
        }
    }
}
