/*
 * Holds one cell of an order progress bar, a title and a light flag, both read-only text.
 */
package com.ZalteZa.Taomodle.order.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;

/**
 * 订单进度条的一格; light "1" = 已到达
 */
public class OrderStatus extends Entity {
    private String title;
    private String light;

    public String getTitle() {
        return title;
    }

    public String getLight() {
        return light;
    }
}
