/*
 * Maps a scanned group QR payload onto ymd and group_uuid.
 */
package com.ZalteZa.Taomodle.msg.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.google.gson.Gson;

/**
 * 群二维码内容 {"ymd":"GroupJoin","group_uuid":"..."}
 */
public class GroupQR extends Entity {

    private String ymd;
    private String group_uuid;

    /**
     * Text that is not JSON makes Gson throw JsonSyntaxException, so callers that scan arbitrary
     * codes should catch it.
     */
    public static GroupQR newInstance(String text) {
        return new Gson().fromJson(text, GroupQR.class);
    }

    public String getYmd() {
        return ymd;
    }

    public String getGroup_uuid() {
        return group_uuid;
    }
}
