package com.example.youyoutong.bean;

/**
 * Here id is an int, while OilCardBean.id is a String.
 */
public class NewOilCardBean {
    /**
     * id : 883
     * type : 1
     * card_no : xxx
     */

    public int id;
    public int type;
    public String card_no;


}
