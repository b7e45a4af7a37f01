/*
 * Parsed form of home-page image slots: a list of banner pages and three single slots home2, home3
 * and home4, all sharing one shape of image, url and redirect type.
 */
package com.example.youyoutong.bean;

import java.util.List;

public class NewBannerBean {

    /**
     * code : 0
     * msg : xxx
     * data : {"banner":[{"image":"xxx","url":"xxx","redirect_type":"app"}],"home2":{"image":"xxx","url":"xxx","redirect_type":"web"},"home3":{...},"home4":{...}}
     */

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * An empty JSON array gives an empty list; a missing key leaves this null.
         */
        private List<BannerBean> banner;
        /**
         * Each single slot is null when its key is absent from the JSON, so check before use.
         */
        private BannerBean home2;
        private BannerBean home3;
        private BannerBean home4;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public BannerBean getHome2() {
            return home2;
        }

        public BannerBean getHome3() {
            return home3;
        }

        public BannerBean getHome4() {
            return home4;
        }

        /**
         * One banner page, and also the shape of home2, home3 and home4.
         */
        public static class BannerBean {
            /**
             * image : xxx
             * url : xxx
             * redirect_type : app
             */

            private String image;
            /**
             * url is public as well as returned by getUrl, so it can be read either way.
             */
            public String url;
            private String redirect_type;

            public String getImage() {
                return image;
            }

            public String getUrl() {
                return url;
            }

            public String getRedirect_type() {
                return redirect_type;
            }
        }
    }
}
