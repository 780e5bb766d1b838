/*
 * Holds one buyer-show resource as text fields, each with a getter and a setter: its id, media
 * URL, type, review status, rejection remark, thumbnail image, width and height. Codes such as
 * type and status stay strings, so callers compare them as text, for example "1".equals(status),
 * not as numbers.
 */
package com.ZalteZa.Taomodle.order.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;

/**
 * 买家秀作品: type "3" 图片, "4" 视频; status "0" 待审核, "1" 通过, "2" 不通过
 */
public class ResourceBean extends Entity {
    private String resource_uuid;
    private String url;
    private String type;
    private String status;
    private String remark;//不通过原因
    private String thumb_img;
    private String width;
    private String height;

    public String getResource_uuid() {
        return resource_uuid;
    }

    public void setResource_uuid(String resource_uuid) {
        this.resource_uuid = resource_uuid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getThumb_img() {
        return thumb_img;
    }

    public void setThumb_img(String thumb_img) {
        this.thumb_img = thumb_img;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }
}
