package com.ZalteZa.Taomodle.faceorder.model.entity;

/**
 * Otto event from ModeFansActivity: type "weibo" or "model" and the minimum fan count.
 */
public class Fans {
    private String type;
    private String count;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
