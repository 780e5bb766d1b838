package com.ZalteZa.Taomodle.faceorder.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.google.gson.Gson;

/**
 * Envelope of a face-order reply: {"code":"1","msg":"..."}. code "1" is OK. The face beans read
 * code as a String, so they extend this class instead of base.entity.Result.
 */
public class FaceOrderResult extends Entity {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean OK() {
        return "1".equals(code);
    }

    public boolean isOK() {
        return OK();
    }

    public static FaceOrderResult newInstance(byte[] bytes) {
        return parse(bytes, FaceOrderResult.class);
    }

    /**
     * Parses a UTF-8 JSON body into cls; null when the body is missing or not JSON of that shape.
     */
    static <T> T parse(byte[] bytes, Class<T> cls) {
        if (bytes == null) {
            return null;
        }
        try {
            return new Gson().fromJson(new String(bytes, "UTF-8"), cls);
        } catch (Exception e) {
            return null;
        }
    }
}
