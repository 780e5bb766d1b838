package com.ZalteZa.Taomodle.faceorder.model.entity;

/**
 * Reply of faceOrderEnterType: {"code":"1","msg":"","data":{"order_num":2}}. order_num is how many
 * face orders the merchant already has.
 */
public class EnterType extends FaceOrderResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static EnterType newInstance(byte[] bytes) {
        return parse(bytes, EnterType.class);
    }

    public static class DataBean implements java.io.Serializable {
        private int order_num;

        public int getOrder_num() {
            return order_num;
        }
    }
}
