/*
 * Parsed form of a news response: data holds a news list whose items carry a title, url, image and
 * a created_at time string.
 */
package com.example.youyoutong.bean;

import java.util.List;

public class ZiXunBean {

    /**
     * code : 0
     * msg : xxx
     * data : {"news":[{"title":"xxx","url":"xxx","image":"xxx","created_at":"2018-07-03 20:48:00"}]}
     */

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Reached as getData().getNews(); either level is null when its key is absent.
         */
        private List<NewsBean> news;

        public List<NewsBean> getNews() {
            return news;
        }

        public static class NewsBean {
            /**
             * title : xxx
             * url : xxx
             * image : xxx
             * created_at : 2018-07-03 20:48:00
             */

            private String title;
            private String url;
            private String image;
            /**
             * created_at stays a string in the sample's "2018-07-03 20:48:00" layout, so sorting
             * by time or reformatting it needs a parse first.
             */
            private String created_at;

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getImage() {
                return image;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
