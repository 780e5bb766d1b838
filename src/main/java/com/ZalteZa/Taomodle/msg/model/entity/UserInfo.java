/*
 * One price entry, held as two strings; price is not parsed, so formatting and arithmetic are left
 * to callers.
 */
package com.ZalteZa.Taomodle.msg.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;

/**
 * 对方的一项服务价格：type 为 "photo_show"（拍照）或 "video_show"（视频）
 */
public class UserInfo extends Entity {

    private String type;
    private String price;

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }
}
