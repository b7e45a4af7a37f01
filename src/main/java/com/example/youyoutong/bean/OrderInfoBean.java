/*
 * Serializable snapshot of a pending recharge order's amounts and ids, so it can be placed in an
 * Intent extra or Bundle.
 */
package com.example.youyoutong.bean;

import java.io.Serializable;

public class OrderInfoBean implements Serializable {
    public String rechargeType;
    public float totalMoney;
    public int couponMoney;
    public float payMoney;
    public String cardId;
    public String rechargeId;
    public String couponId;
    public float amount;

    /**
     * Parameter order differs from field order: amount comes fifth, ahead of cardId and the other
     * ids.
     */
    public OrderInfoBean(String rechargeType, float totalMoney, int couponMoney, float payMoney, float amount, String cardId,
                         String rechargeId, String couponId) {
        this.rechargeType = rechargeType;
        this.totalMoney = totalMoney;
        this.couponMoney = couponMoney;
        this.payMoney = payMoney;
        this.cardId = cardId;
        this.rechargeId = rechargeId;
        this.couponId = couponId;
        this.amount = amount;
    }
}
