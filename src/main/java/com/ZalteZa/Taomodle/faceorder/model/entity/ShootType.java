/*
 * Holds two independent boolean flags, product and video, both required by the only constructor
 * and each changeable afterwards through its own setter.
 */
package com.ZalteZa.Taomodle.faceorder.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;

public class ShootType extends Entity {
    private boolean product;
    private boolean video;

    public ShootType(boolean product, boolean video) {
        this.product = product;
        this.video = video;
    }

    public boolean isProduct() {
        return product;
    }

    public void setProduct(boolean product) {
        this.product = product;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }
}
