/*
 * Parsed form of a list of key/value string pairs; the sample pairs "92#" with "7.20".
 */
package com.example.youyoutong.bean;

import java.util.List;

public class OilPriceBean {

    /**
     * code : 0
     * msg : xxx
     * data : [{"key":"92#","value":"7.20"}]
     */

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * key : 92#
         * value : 7.20
         */

        private String key;
        /**
         * value stays a string, so "7.20" keeps its trailing zero for display.
         */
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
