/*
 * Wraps a single order identifier string, null until setOrder_uuid is called, with no format
 * check.
 */
package com.ZalteZa.Taomodle.order.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;

/**
 * 订单号
 */
public class Order extends Entity {
    private String order_uuid;//订单号

    public String getOrder_uuid() {
        return order_uuid;
    }

    public void setOrder_uuid(String order_uuid) {
        this.order_uuid = order_uuid;
    }
}
