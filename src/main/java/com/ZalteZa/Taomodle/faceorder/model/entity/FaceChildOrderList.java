/*
 * Holds the child order list reply, parsed from raw response bytes by the inherited parse helper.
 * The counts stay strings as sent, and each row keeps its status, rating time and grade list
 * unconverted. Rows implement Serializable, so they can be placed in a Bundle or Intent extra.
 */
package com.ZalteZa.Taomodle.faceorder.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of faceChildOrderList {order_uuid}: {"code":"1","msg":"","total_num":"3","per_page":"10",
 * "data":[{"order_uuid","avatar_url","nickname","grade":["1"],"status":"21","status_name",
 * "evaluate_at":"0","shop_trans_id"}]}. Each entry is one model's child order; evaluate_at "0"
 * means the merchant has not rated it yet.
 */
public class FaceChildOrderList extends FaceOrderResult {

    /**
     * Both counts are strings as sent. For example, total "3" with per page "10" fits on a single
     * page, and callers must parse the numbers themselves.
     */
    private String total_num;
    private String per_page;
    private List<DataBean> data;

    public String getTotal_num() {
        return total_num;
    }

    public String getPer_page() {
        return per_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * This just delegates to the inherited parse with this class as the target type.
     */
    public static FaceChildOrderList newInstance(byte[] bytes) {
        return parse(bytes, FaceChildOrderList.class);
    }

    public static class DataBean implements Serializable {
        private String order_uuid;
        private String avatar_url;
        private String nickname;
        private String status;
        private String status_name;
        private String evaluate_at;
        /**
         * shop_trans_id is passed through as a string with no handling in this class.
         */
        private String shop_trans_id;
        /**
         * Holds grade values as strings, for example ["1"], not numbers.
         */
        private List<String> grade;

        public String getOrder_uuid() {
            return order_uuid;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getNickname() {
            return nickname;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getEvaluate_at() {
            return evaluate_at;
        }

        public String getShop_trans_id() {
            return shop_trans_id;
        }

        public List<String> getGrade() {
            return grade;
        }
    }
}
