package com.ZalteZa.Taomodle.cms.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;

/**
 * 赞/动态列表项 (PraiseListModel, AttentionFragment, MyPhotosFragment); no field is read yet.
 */
@SuppressWarnings("serial")
public class Praise extends Entity {

    public Praise() {
    }
}
