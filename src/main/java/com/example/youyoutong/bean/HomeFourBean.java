/*
 * Parsed form of a response listing entries, each with a name, image, target url and redirect
 * type.
 */
package com.example.youyoutong.bean;

import java.util.List;

public class HomeFourBean {

    /**
     * code : 0
     * msg : xxx
     * data : [{"name":"xxx","image":"xxx","url":"xxx","redirect_type":"app"}]
     */

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * name : xxx
         * image : xxx
         * url : xxx
         * redirect_type : app
         */

        private String name;
        private String image;
        private String url;
        /**
         * Public and without a getter, unlike the other fields, so callers read redirect_type
         * directly; the sample value is "app".
         */
        public String redirect_type;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }
    }
}
