/*
 * One label-and-amount pair within MoneyDetail's money_list, with the amount kept as a string.
 */
package com.ZalteZa.Taomodle.user.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;

/**
 * 交易详情中的一行金额
 */
public class MoneyMsg extends Entity {
    private String msg;
    private String money;

    public String getMsg() {
        return msg;
    }

    public String getMoney() {
        return money;
    }
}
