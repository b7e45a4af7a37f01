package com.example.youyoutong.bean;

public class PayInfoBean {

    /**
     * appid : YOUR_WECHAT_APP_ID
     * partnerid : YOUR_PARTNER_ID
     * prepayid : xxxx
     * noncestr : xxx
     * timestamp : 1531971992
     * sign : xxxMD5xxx
     */

    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    /**
     * timestamp is held as text, while the sample shows the number 1531971992.
     */
    public String timestamp;
    public String sign;
}
