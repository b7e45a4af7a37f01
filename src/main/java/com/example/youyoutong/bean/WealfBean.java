/*
 * Parsed form of a page response with two parts: a list of activities, each with an image, title,
 * int status and url, and a welfare object whose welfare1 list holds image entries with a url and
 * redirect type.
 */
package com.example.youyoutong.bean;

import java.util.List;

public class WealfBean {

    /**
     * code : 0
     * msg : xxx
     * data : {"activity":[{"image":"xxx","title":"xxx","status":1,"url":"xxx"}],"welfare":{"welfare1":[{"image":"xxx","url":"xxx","redirect_type":"app"}]}}
     */

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ActivityBean> activity;
        /**
         * welfare is a single object, not a list; only its welfare1 key is mapped, and Gson
         * ignores any other keys inside it.
         */
        private WelfareBean welfare;

        public List<ActivityBean> getActivity() {
            return activity;
        }

        public WelfareBean getWelfare() {
            return welfare;
        }

        /**
         * Activity rows carry a title and status but no redirect type, unlike Welfare1Bean rows.
         */
        public static class ActivityBean {
            /**
             * image : xxx
             * title : xxx
             * status : 1
             * url : xxx
             */

            private String image;
            private String title;
            private int status;
            private String url;

            public String getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }

            public int getStatus() {
                return status;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class WelfareBean {

            /**
             * Null when welfare1 is absent from the JSON; an empty array gives an empty list.
             */
            private List<Welfare1Bean> welfare1;

            public List<Welfare1Bean> getWelfare1() {
                return welfare1;
            }

            public static class Welfare1Bean {
                /**
                 * image : xxx
                 * url : xxx
                 * redirect_type : app
                 */

                private String image;
                private String url;
                /**
                 * redirect_type arrives as text, "app" in the sample.
                 */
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
}
