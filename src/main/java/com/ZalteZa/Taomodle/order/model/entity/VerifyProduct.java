/*
 * Holds one uploaded work to submit, with its URL, resource id, width and height all as text. It
 * has setters and no getters, so callers only write it.
 */
package com.ZalteZa.Taomodle.order.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;

/**
 * 上传的作品 (resource_uuid 为空表示新作品)
 */
public class VerifyProduct extends Entity {
    private String url;
    private String resource_uuid;
    private String width;
    private String height;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setResource_uuid(String resource_uuid) {
        this.resource_uuid = resource_uuid;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setHeight(String height) {
        this.height = height;
    }
}
