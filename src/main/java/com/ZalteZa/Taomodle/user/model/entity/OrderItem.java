/*
 * Holds one entry of a wallet list. Wallet keeps separate lists of these for income, payments and
 * withdrawals, so the same fields serve all three. Every value, money and status included, stays
 * the string that was sent.
 */
package com.ZalteZa.Taomodle.user.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;

/**
 * 钱包收支/提现记录
 */
public class OrderItem extends Entity {
    private String uuid;
    private String title;
    private String created_at;
    private String money;
    private String status;
    private String remark;
    private String type;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getMoney() {
        return money;
    }

    public String getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public String getType() {
        return type;
    }
}
