/*
 * Payment reply: order id, payment method, a pay_info string and nested WeChat app payment
 * parameters.
 */
package com.example.youyoutong.bean;

public class PayBean {

    /**
     * order_id : 58
     * payment_method : weixin
     * weixin_app : {"appid":"YOUR_WECHAT_APP_ID","partnerid":"YOUR_PARTNER_ID","prepayid":"xxxx","noncestr":"xxx","timestamp":1531971992,"sign":"xxxMD5xxx"}
     */

    public String order_id;
    public String payment_method;
    public String pay_info;
    public PayInfoBean weixin_app;
}
