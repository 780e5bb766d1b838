package com.ZalteZa.Taomodle.faceorder.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of faceModelList {order_uuid, page, [type TOTAL|REPLY|REACH|SCORE]}: {"code":"1","msg":"",
 * "total_num":"20","data":[{"user_uuid","nickname","avatar_url","city","height",
 * "order_num","grade":["2"]}]}: the models who grabbed the order, sorted by type. check is local
 * (the row's tick), never sent by the server.
 */
public class FaceModelList extends FaceOrderResult {

    private String total_num;
    private List<DataBean> data;

    public String getTotal_num() {
        return total_num;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static FaceModelList newInstance(byte[] bytes) {
        return parse(bytes, FaceModelList.class);
    }

    public static class DataBean implements Serializable {
        private String user_uuid;
        private String nickname;
        private String avatar_url;
        private String city;
        private String height;
        private String order_num;
        private List<String> grade;
        private boolean check;

        public String getUser_uuid() {
            return user_uuid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getCity() {
            return city;
        }

        public String getHeight() {
            return height;
        }

        public String getOrder_num() {
            return order_num;
        }

        public List<String> getGrade() {
            return grade;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
