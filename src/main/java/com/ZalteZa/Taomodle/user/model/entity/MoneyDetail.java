/*
 * Holds the detail of one transaction: a portrait and nickname, the goods name and its image list,
 * the order type, the creation time and a breakdown. The breakdown is money_list, whose MoneyMsg
 * rows each pair a label with an amount, shown next to total_money. Every value stays the string
 * that was sent, so amounts must be parsed before any sum. The class offers getters only.
 */
package com.ZalteZa.Taomodle.user.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;
import java.util.List;

/**
 * 交易详情
 */
public class MoneyDetail extends Entity {
    private String portrait_url;
    private String nickname;
    private String type_name;
    private List<String> goods_img;
    private String order_type_name;
    private String goods_name;
    private String created_at;
    private List<MoneyMsg> money_list;
    private String total_money;
    private String workflow;
    private String order_uuid;

    public String getPortrait_url() {
        return portrait_url;
    }

    public String getNickname() {
        return nickname;
    }

    public String getType_name() {
        return type_name;
    }

    public List<String> getGoods_img() {
        return goods_img;
    }

    public String getOrder_type_name() {
        return order_type_name;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public List<MoneyMsg> getMoney_list() {
        return money_list;
    }

    public String getTotal_money() {
        return total_money;
    }

    public String getWorkflow() {
        return workflow;
    }

    public String getOrder_uuid() {
        return order_uuid;
    }
}
