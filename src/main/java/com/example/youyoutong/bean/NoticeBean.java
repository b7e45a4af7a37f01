/*
 * One notice entry: text content, creation time string and an id.
 */
package com.example.youyoutong.bean;

public class NoticeBean {
    /**
     * content : xxx
     * created_at : 2018-07-03 20:48:00
     * id : 65
     */

    public String content;
    public String created_at;
    public String id;
}
