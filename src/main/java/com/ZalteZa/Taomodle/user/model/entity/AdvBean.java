/*
 * Holds the body of the launch-ad answer: an md5 string next to the list of image URLs, both
 * read-only after parsing.
 */
package com.ZalteZa.Taomodle.user.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;
import java.util.List;

/**
 * 启动广告：md5 与图片地址列表
 */
public class AdvBean extends Entity {
    private String md5;
    private List<String> image;

    public String getMd5() {
        return md5;
    }

    public List<String> getImage() {
        return image;
    }
}
