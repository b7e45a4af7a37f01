package com.example.youyoutong.bean;

import java.io.Serializable;

/**
 * Serializable so it can be passed in a Bundle. Amounts and dates are kept as Strings, although
 * the sample shows numbers.
 */
public class OilCardBean implements Serializable {

    /**
     * id : 25683
     * user_id : xxx
     * type : 0
     * month_recharged : 0
     * total_recharged : 1
     * name : 本人
     * card_no : xxx
     * mobile : xxx
     * is_default : 1
     * created_at : 2018-07-09 13:34:24
     * updated_at : 2018-07-11 17:52:22
     * month_recharging : 1000
     * type_name : 陕汽
     */
    public OilCardBean(int type){
        this.type=type;
    }
    public String id;
    public String user_id;
    public int type;
    public String month_recharged;
    public String total_recharged;
    public String name;
    public String card_no;
    public String mobile;
    public int is_default;
    public String created_at;
    public String updated_at;
    public String month_recharging;
    public String type_name;


}
