/*
 * Plain holder pairing a type string and a time with two payloads, a list of GrabFaceOrderType1
 * items and a single GrabFaceOderType2 object; accessors store and return values unchanged, with
 * no null handling.
 */
package com.ZalteZa.Taomodle.faceorder.model.entity;

import java.util.List;

public class GrabFaceOrder {
    private String type;
    private List<GrabFaceOrderType1> type1;
    private String time;
    private GrabFaceOderType2 type2;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<GrabFaceOrderType1> getType1() {
        return type1;
    }

    public void setType1(List<GrabFaceOrderType1> type1) {
        this.type1 = type1;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public GrabFaceOderType2 getType2() {
        return type2;
    }

    public void setType2(GrabFaceOderType2 type2) {
        this.type2 = type2;
    }
}
