/*
 * Holds one logistics option as read-only text fields: type, title, description and fee. The fee
 * is a number left as text for callers to parse.
 */
package com.ZalteZa.Taomodle.order.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;

/**
 * 物流方式: type "0" 自由物流, "1" 店铺物流; fee is a number as text
 */
public class LogisticType extends Entity {
    private String type;
    private String title;
    private String description;
    private String fee;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getFee() {
        return fee;
    }
}
