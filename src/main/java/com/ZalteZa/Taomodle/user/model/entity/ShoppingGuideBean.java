/*
 * Holds one product in the shopping-guide list: its product_uuid, which is the same key that
 * getOrderShowDetailList takes to page through that product's posts, plus the goods name,
 * product_show, show_count and creation time, all strings.
 */
package com.ZalteZa.Taomodle.user.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;

/**
 * 导购商品
 */
public class ShoppingGuideBean extends Entity {
    private String product_uuid;
    private String goods_name;
    private String product_show;
    private String show_count;
    private String created_at;

    public String getProduct_uuid() {
        return product_uuid;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getProduct_show() {
        return product_show;
    }

    public String getShow_count() {
        return show_count;
    }

    public String getCreated_at() {
        return created_at;
    }
}
