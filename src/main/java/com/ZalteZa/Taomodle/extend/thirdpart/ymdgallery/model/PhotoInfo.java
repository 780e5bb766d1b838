/*
 * Holds the local file path of one chosen image; it is Serializable so it can travel in an Intent
 * or Bundle.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery.model;

import java.io.Serializable;

/**
 * 相册中选中的一张图片。
 */
public class PhotoInfo implements Serializable {

    private String photoPath;

    public PhotoInfo(String photoPath) {
        this.photoPath = photoPath;
    }

    /**
     * 图片的本地绝对路径。
     */
    public String getPhotoPath() {
        return photoPath;
    }
}
