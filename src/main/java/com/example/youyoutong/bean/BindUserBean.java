/*
 * Gson target for a response whose data object holds a token, read as getData().getToken(); code
 * and msg are parsed but have no getters here.
 */
package com.example.youyoutong.bean;

public class BindUserBean {

    /**
     * code : 0
     * msg : xxx
     * data : {"token":"xxx"}
     */

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * token : xxx
         */

        private String token;

        public String getToken() {
            return token;
        }
    }
}
