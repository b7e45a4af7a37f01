/*
 * Logged-in user profile returned by the server, with the session token, contact details, recharge
 * schedule and bound oil cards.
 */
package com.example.youyoutong.bean;

import java.util.ArrayList;
import java.util.List;

public class UserBean {

    /**
     * token : xxxxxxxxxxxxxxxxxxx
     * mobile : xxx
     * nickname : xxx
     * avatar : xxx
     * prev_recharge_amount : 0
     * next_recharge_amount : 1000
     * next_recharge_date : 2018-08-09
     * coupon : 0
     * oil_cards : [{"id":"xxx","type":1,"card_no":"xxx","user_id":"xxx","oil_account_id":"xxx","name":"本人","mobile":"xxx","is_default":false,"uid":"","created_at":"2017-07-19 20:49:04","deleted_at":"2017-07-19 20:49:04","updated_at":"2017-07-19 20:49:04"}]
     */

    public String token;
    public String mobile;
    public String nickname;
    public String open_code;
    public String avatar;
    /**
     * The recharge amounts arrive as strings, per the sample values 0 and 1000, so convert them
     * before doing arithmetic.
     */
    public String prev_recharge_amount;
    public String next_recharge_amount;
    public String next_recharge_date;
    public int coupon;
    /**
     * Starts empty, so a fresh instance reports no cards instead of null.
     */
    public List<OilCardBean> oil_cards = new ArrayList<>();


}
