/*
 * Holds the payment details for an order as read-only text: trade number, title, description and
 * amount, each kept as given in the reply.
 */
package com.ZalteZa.Taomodle.order.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;

/**
 * 支付宝支付信息
 */
public class PayInfo extends Entity {
    private String trade_no;
    private String title;
    private String description;
    private String money;

    public String getTrade_no() {
        return trade_no;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getMoney() {
        return money;
    }
}
