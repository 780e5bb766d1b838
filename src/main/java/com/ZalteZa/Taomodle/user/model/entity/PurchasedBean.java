/*
 * Holds one purchased show order: the avatar and nickname shown with it, the order type, the
 * submit time, the goods name and the product_show list of files. Each ProductShowBean pairs a
 * thumbnail URL with a file URL. It implements Serializable, so the file list can be handed to
 * another screen through an Intent. Every field is set only by parsing, and getters are the only
 * access.
 */
package com.ZalteZa.Taomodle.user.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * 已购买的视频秀/照片秀
 */
public class PurchasedBean extends Entity {
    private String avatar_url;
    private String nickname;
    private String order_type_name;
    private String submited_at;
    private String goods_name;
    private List<ProductShowBean> product_show;

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOrder_type_name() {
        return order_type_name;
    }

    public String getSubmited_at() {
        return submited_at;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public List<ProductShowBean> getProduct_show() {
        return product_show;
    }

    /**
     * 一个作品文件：缩略图与文件地址
     */
    public static class ProductShowBean implements Serializable {
        private String thumb_img;
        private String file_url;

        public String getThumb_img() {
            return thumb_img;
        }

        public String getFile_url() {
            return file_url;
        }
    }
}
