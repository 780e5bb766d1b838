/*
 * Holds one purchase step, a title and an image key. The empty constructor lets a parser create
 * the object by reflection; the other builds a step locally.
 */
package com.ZalteZa.Taomodle.order.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;

/**
 * 购买步骤: 标题和图片 (图片为上传后的 key)
 */
public class ProcessBean extends Entity {
    private String title;
    private String img;

    public ProcessBean() {
    }

    public ProcessBean(String title, String img) {
        this.title = title;
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }
}
