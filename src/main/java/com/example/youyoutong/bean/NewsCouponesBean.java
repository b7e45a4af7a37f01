/*
 * Parsed form of a coupon list nested one level down under data.data, so callers reach rows
 * through getData().getData(); each row has a title, amount, min_text, area_text, end time and use
 * status.
 */
package com.example.youyoutong.bean;

import java.util.List;

public class NewsCouponesBean {

    /**
     * code : 0
     * msg : xxx
     * data : {"data":[{"id":1,"title":"xxx","amount":"10","min_text":"xxx","area_text":"xxx","finished_at":"xxx","use_status":1}]}
     */

    private int code;
    private String msg;
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Unlike NewsCouponBean's rows these have no id field, so the sample's id key is dropped
         * during parsing.
         */
        public static class DataBean {
            /**
             * title : xxx
             * amount : 10
             * min_text : xxx
             * area_text : xxx
             * finished_at : xxx
             * use_status : 1
             */

            private String title;
            private String amount;
            private String min_text;
            private String area_text;
            private String finished_at;
            /**
             * use_status is the only int; every other field stays a string, amount included.
             */
            private int use_status;

            public String getTitle() {
                return title;
            }

            public String getAmount() {
                return amount;
            }

            public String getMin_text() {
                return min_text;
            }

            public String getArea_text() {
                return area_text;
            }

            public String getFinished_at() {
                return finished_at;
            }

            public int getUse_status() {
                return use_status;
            }
        }
    }
}
