/*
 * Holds share details, a link, title, description and image, as four strings read through getters;
 * a key missing from the JSON leaves its getter returning null.
 */
package com.example.youyoutong.bean;

public class ShareBean {

    /**
     * share_link : xxx
     * share_title : xxx
     * share_desc : xxx
     * share_img : xxx
     */

    private String share_link;
    private String share_title;
    private String share_desc;
    private String share_img;

    public String getShare_link() {
        return share_link;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public String getShare_img() {
        return share_img;
    }
}
