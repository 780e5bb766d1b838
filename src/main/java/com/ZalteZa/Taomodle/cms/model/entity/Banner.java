package com.ZalteZa.Taomodle.cms.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;

/**
 * 广告条目, the item type of BannerList; no field is read yet.
 */
@SuppressWarnings("serial")
public class Banner extends Entity {

    public Banner() {
    }
}
