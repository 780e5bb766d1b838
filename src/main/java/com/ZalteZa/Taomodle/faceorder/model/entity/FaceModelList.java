package com.ZalteZa.Taomodle.faceorder.model.entity;

import com.ZalteZa.Taomodle.cms.model.SearchUserModel;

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

    /**
     * The same model card as a searchUser row (cms SearchUserModel.DataBean: user_uuid, nickname, avatar_url,
     * grade, city, height, order_num; reply is not sent here) with the local tick.
     */
    public static class DataBean extends SearchUserModel.DataBean {
        private boolean check;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
