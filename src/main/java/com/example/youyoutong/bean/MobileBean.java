/*
 * Parsed form of a response whose data is a list of price pairs, a sell price and a real price.
 */
package com.example.youyoutong.bean;

import java.util.List;

public class MobileBean {

    /**
     * code : 0
     * msg : xxx
     * data : [{"sell_price":"100","real_price":"98"}]
     */

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * sell_price : 100
         * real_price : 98
         */

        private String sell_price;
        /**
         * Both prices stay strings, e.g. "100" and "98", so compare them numerically only after
         * parsing.
         */
        private String real_price;

        public String getSell_price() {
            return sell_price;
        }

        public String getReal_price() {
            return real_price;
        }
    }
}
