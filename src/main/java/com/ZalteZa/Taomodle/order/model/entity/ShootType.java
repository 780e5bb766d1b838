/*
 * Holds two price values, a lowest price and a video price, as plain strings with no parsing, so
 * callers must convert them before comparing or adding.
 */
package com.ZalteZa.Taomodle.order.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;

public class ShootType extends Entity {
    private String lowest_price;//最低
    private String video_price;//视频价格

    public String getLowest_price() {
        return lowest_price;
    }

    public void setLowest_price(String lowest_price) {
        this.lowest_price = lowest_price;
    }

    public String getVideo_price() {
        return video_price;
    }

    public void setVideo_price(String video_price) {
        this.video_price = video_price;
    }
}
