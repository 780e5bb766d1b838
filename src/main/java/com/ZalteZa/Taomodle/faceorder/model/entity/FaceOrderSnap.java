/*
 * Holds the parsed face-order snapshot reply. newInstance hands the raw body to FaceOrderResult's
 * shared parse helper, which returns null for a null body or one Gson cannot read; otherwise code
 * and msg come from the parent and the order details sit in one DataBean. DataBean in turn holds
 * the status line, the grabbing models, the tags and the process steps as nested lists. Gson fills
 * every field by its exact name, so each field name must stay equal to its JSON key. The beans
 * expose getters only, so they are read-only once parsed.
 */
package com.ZalteZa.Taomodle.faceorder.model.entity;

import com.ZalteZa.Taomodle.order.model.entity.GoodsTag;
import com.ZalteZa.Taomodle.order.model.entity.OrderStatus;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of faceOrderSnap {order_uuid}: {"code":"1","msg":"","data":{...}}. data holds the order
 * (the merchant's fields, the child order's status when a model asks), the 6-stage status_line
 * [{title, light}], the grabbing models and the goods. Amounts and counts are strings.
 */
public class FaceOrderSnap extends FaceOrderResult {

    /**
     * Stays null when the reply has no "data" key, so check OK() and null before reading it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Returns null rather than throwing when bytes is null or is not JSON of this shape, so
     * callers must null-check the result.
     */
    public static FaceOrderSnap newInstance(byte[] bytes) {
        return parse(bytes, FaceOrderSnap.class);
    }

    /**
     * Serializable, so the whole order can be put into an Intent or Bundle; Java serialization
     * succeeds only while every field type it holds is serializable too.
     */
    public static class DataBean implements Serializable {
        /**
         * Kept as a string like every other scalar here, so any check on it must compare strings,
         * not numbers.
         */
        private String status;
        private String order_uuid;
        private String user_uuid;
        private String user_type;
        private String nickname;
        private String portrait_url;
        private String status_line_remark;
        /**
         * These amounts are strings; parse them before doing any arithmetic with them.
         */
        private String order_price;
        private String deposit;
        private String advance_amount;
        private String fee;
        private String model_num;
        private String goods_name;
        private String goods_price;
        private String photo_deadline;
        private String fans_num;
        private String weibo_fans_num;
        private String created_at;
        private String product_deal;
        private String receiver;
        private String mobile;
        private String pca;
        private String detail_address;
        private String logistics_type;
        private String buy_type;
        private String buy_url;
        private String order_type;
        private String evaluate_at;
        /**
         * Each list from here on stays null, not empty, when its key is missing from the reply, so
         * iterate only after a null check.
         */
        private List<StatusLineBean> status_line;
        private List<ModelListBean> model_list;
        private List<String> model_badge;
        private List<String> goods_img;
        private List<String> photo_detail;
        private List<String> photo_detail_img;
        private List<GoodsTypeBean> goods_type;
        private List<GoodsProcessBean> goods_process;

        public String getStatus() {
            return status;
        }

        public String getOrder_uuid() {
            return order_uuid;
        }

        public String getUser_uuid() {
            return user_uuid;
        }

        public String getUser_type() {
            return user_type;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPortrait_url() {
            return portrait_url;
        }

        public String getStatus_line_remark() {
            return status_line_remark;
        }

        public String getOrder_price() {
            return order_price;
        }

        public String getDeposit() {
            return deposit;
        }

        public String getAdvance_amount() {
            return advance_amount;
        }

        public String getFee() {
            return fee;
        }

        public String getModel_num() {
            return model_num;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getPhoto_deadline() {
            return photo_deadline;
        }

        public String getFans_num() {
            return fans_num;
        }

        public String getWeibo_fans_num() {
            return weibo_fans_num;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getProduct_deal() {
            return product_deal;
        }

        public String getReceiver() {
            return receiver;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPca() {
            return pca;
        }

        public String getDetail_address() {
            return detail_address;
        }

        public String getLogistics_type() {
            return logistics_type;
        }

        public String getBuy_type() {
            return buy_type;
        }

        public String getBuy_url() {
            return buy_url;
        }

        public String getOrder_type() {
            return order_type;
        }

        public String getEvaluate_at() {
            return evaluate_at;
        }

        public List<StatusLineBean> getStatus_line() {
            return status_line;
        }

        public List<ModelListBean> getModel_list() {
            return model_list;
        }

        public List<String> getModel_badge() {
            return model_badge;
        }

        public List<String> getGoods_img() {
            return goods_img;
        }

        public List<String> getPhoto_detail() {
            return photo_detail;
        }

        public List<String> getPhoto_detail_img() {
            return photo_detail_img;
        }

        public List<GoodsTypeBean> getGoods_type() {
            return goods_type;
        }

        public List<GoodsProcessBean> getGoods_process() {
            return goods_process;
        }

        /**
         * One stage of the status line {title, light}: the same cell as an order's OrderStatus.
         */
        public static class StatusLineBean extends OrderStatus {
        }

        /**
         * One grabbing model, filled only by Gson; grade is left null when its key is absent.
         */
        public static class ModelListBean implements Serializable {
            private String user_uuid;
            private String nickname;
            private String avatar_url;
            private List<String> grade;

            public String getUser_uuid() {
                return user_uuid;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public List<String> getGrade() {
                return grade;
            }
        }

        /**
         * A goods_type tag, the same as an order's GoodsTag (this reply sends only tag_name).
         */
        public static class GoodsTypeBean extends GoodsTag {
        }

        /**
         * One goods process entry pairing a title with an img string; either is null when its key
         * is absent.
         */
        public static class GoodsProcessBean implements Serializable {
            private String title;
            private String img;

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
