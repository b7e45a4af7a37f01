/*
 * Recharge screen data: packages, the user's oil cards, a discount rate and preset amounts.
 */
package com.example.youyoutong.bean;

import java.util.ArrayList;
import java.util.List;

public class RechargeBean {

    public List<PackagesBean> items = new ArrayList<>();
    public List<OilCardBean> oil_cards = new ArrayList<>();
    public float discount;
    public List<Float> amounts = new ArrayList<>();
}
