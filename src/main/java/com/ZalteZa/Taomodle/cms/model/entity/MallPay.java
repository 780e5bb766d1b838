/*
 * Carries a payment order's identifier and amount, both as strings, built either from a JSON reply
 * by newInstance through Gson or field by field with the setters.
 */
package com.ZalteZa.Taomodle.cms.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.google.gson.Gson;

public class MallPay extends Entity {

    private String payOrderUUID;
    private String payMoney;

    public MallPay(){
        super();
    }

    /**
     * Gson fills payOrderUUID and payMoney from JSON keys of the same names; keys absent from the
     * reply leave those fields null.
     */
    public static MallPay newInstance(String rp){
        Gson gson = new Gson();
        MallPay  mallPayInfoEntity = gson.fromJson(rp,MallPay.class);
        return mallPayInfoEntity;
    }
    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getPayOrderUUID() {
        return payOrderUUID;
    }

    public void setPayOrderUUID(String payOrderUUID) {
        this.payOrderUUID = payOrderUUID;
    }
}
