/*
 * Flat bean with getters only: the order fields (goods_img, order_type_name, order_price,
 * status_name), bean and the content price list sit side by side. Callers pick which ones to read
 * from info_type.
 */
package com.ZalteZa.Taomodle.msg.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;

import java.util.List;

/**
 * 聊天页顶部信息（getMChatTopInfo 的 data 中每个用户一项）。
 * info_type 为 "order" 时是订单信息，为 "user" 时是对方的接单价格。
 */
public class ChatTopInfo extends Entity {

    private String info_type;
    private String user_uuid;
    private String avatar_url;
    private String goods_img;
    private String order_type_name;
    private String order_price;
    private String status_name;
    /** 云小豆 */
    private String bean;
    /**
     * Reuses UserInfo, so each item is a service type paired with its price.
     */
    private List<UserInfo> content;

    public String getInfo_type() {
        return info_type;
    }

    public String getUser_uuid() {
        return user_uuid;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getOrder_type_name() {
        return order_type_name;
    }

    public String getOrder_price() {
        return order_price;
    }

    public String getStatus_name() {
        return status_name;
    }

    public String getBean() {
        return bean;
    }

    public List<UserInfo> getContent() {
        return content;
    }
}
