/*
 * Holds one goods category tag, a display name used in the tag grids and a code, both read-only
 * text.
 */
package com.ZalteZa.Taomodle.order.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;

/**
 * 商品分类标签
 */
public class GoodsTag extends Entity {
    private String tag_name;
    private String tag_code;

    public String getTag_name() {
        return tag_name;
    }

    public String getTag_code() {
        return tag_code;
    }
}
