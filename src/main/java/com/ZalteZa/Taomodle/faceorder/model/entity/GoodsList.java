/*
 * Holds one page of the face-order list reply. newInstance parses the body through
 * FaceOrderResult's helper and yields null on a null or unreadable body. The total count arrives
 * as a string, each order row is a DataBean, and catalog_list carries the filter tabs, each with a
 * light flag. Only the catalog list and each tab's light flag have setters, so a caller can swap
 * the tab list or change a tab's flag after parsing while the order rows stay read-only.
 */
package com.ZalteZa.Taomodle.faceorder.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of faceOrderList {user_type, page, [status_type]}:
 * {"code":"1","msg":"","total_num":"12","data":[{...}],
 *  "catalog_list":[{"catalog":"","title":"全部","alias_name":"全部订单","light":"1"}]}.
 * status is the face-order status 16..32; font_color/status_color are "#rrggbb".
 */
public class GoodsList extends FaceOrderResult {

    /**
     * A string such as "12"; parse it before comparing it with the number of rows loaded so far.
     */
    private String total_num;
    /**
     * Null when the reply carries no "data" key; it holds one page of rows, not the whole total.
     */
    private List<DataBean> data;
    private List<CatalogListBean> catalog_list;

    public String getTotal_num() {
        return total_num;
    }

    public List<DataBean> getData() {
        return data;
    }

    public List<CatalogListBean> getCatalog_list() {
        return catalog_list;
    }

    /**
     * Stores the passed list by reference without copying it.
     */
    public void setCatalog_list(List<CatalogListBean> catalog_list) {
        this.catalog_list = catalog_list;
    }

    public static GoodsList newInstance(byte[] bytes) {
        return parse(bytes, GoodsList.class);
    }

    /**
     * Serializable, so a row can be put into an Intent or Bundle; both colour fields are "#rrggbb"
     * text that the caller must parse into a colour value.
     */
    public static class DataBean implements Serializable {
        private String order_uuid;
        private String status;
        private String status_name;
        private String font_color;
        private String status_color;
        private String portrait_url;
        private String nickname;
        private String goods_name;
        private String order_price;
        private String deadline;
        private String complete_num;
        private String model_num;
        private String photo_deadline;
        private String product_deal;
        private String product_deal_name;
        private List<String> goods_img;
        private List<String> model_badge;

        public String getOrder_uuid() {
            return order_uuid;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getFont_color() {
            return font_color;
        }

        public String getStatus_color() {
            return status_color;
        }

        public String getPortrait_url() {
            return portrait_url;
        }

        public String getNickname() {
            return nickname;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getOrder_price() {
            return order_price;
        }

        public String getDeadline() {
            return deadline;
        }

        public String getComplete_num() {
            return complete_num;
        }

        public String getModel_num() {
            return model_num;
        }

        public String getPhoto_deadline() {
            return photo_deadline;
        }

        public String getProduct_deal() {
            return product_deal;
        }

        public String getProduct_deal_name() {
            return product_deal_name;
        }

        public List<String> getGoods_img() {
            return goods_img;
        }

        public List<String> getModel_badge() {
            return model_badge;
        }
    }

    public static class CatalogListBean implements Serializable {
        private String catalog;
        private String title;
        private String alias_name;
        private String light;

        public String getCatalog() {
            return catalog;
        }

        public String getTitle() {
            return title;
        }

        public String getAlias_name() {
            return alias_name;
        }

        public String getLight() {
            return light;
        }

        /**
         * Changes the flag on this parsed object only; nothing is sent back to the server.
         */
        public void setLight(String light) {
            this.light = light;
        }
    }
}
