/*
 * Parses the createFaceOrder reply: code and msg come from FaceOrderResult, and data carries the
 * uuid of the new order.
 */
package com.ZalteZa.Taomodle.faceorder.model.entity;

/**
 * Reply of createFaceOrder: {"code":"1","msg":"下单成功","data":{"order_uuid":"..."}}.
 */
public class MerchantStep1 extends FaceOrderResult {

    /**
     * Null when the reply has no "data" key, so read the order uuid only after OK() and a null
     * check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements java.io.Serializable {
        private String order_uuid;

        public String getOrder_uuid() {
            return order_uuid;
        }
    }
}
