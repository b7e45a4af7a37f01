/*
 * Parsed form of an order list that sits one level deeper, under data.data, so callers reach the
 * orders through getData().getData().
 */
package com.example.youyoutong.bean;

import java.util.List;

public class NewOrderNumBerbean {

    /**
     * code : 0
     * msg : xxx
     * data : {"data":[{"id":58,"title":"xxx","amount":"1350","order_time":"2018-07-19 20:49:04","status":0}]}
     */

    private int code;
    private String msg;
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * DataBeanX wraps the inner "data" array; its name differs from the inner DataBean so the two
     * levels stay distinct.
     */
    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * id : 58
             * title : xxx
             * amount : 1350
             * order_time : 2018-07-19 20:49:04
             * status : 0
             */

            private int id;
            private String title;
            /**
             * amount is a string such as "1350", while status is an int code.
             */
            private String amount;
            private String order_time;
            private int status;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getAmount() {
                return amount;
            }

            public String getOrder_time() {
                return order_time;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
