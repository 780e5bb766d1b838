/*
 * Holds a scanned code's two string fields; unlike its neighbours here, it does not extend Entity.
 */
package com.ZalteZa.Taomodle.user.model.entity;

/**
 * 扫码结果，如 {"ymd":"mallLogin","code":"..."}
 */
public class CaptureResultBean {
    private String ymd;
    private String code;

    public String getYmd() {
        return ymd;
    }

    public String getCode() {
        return code;
    }
}
