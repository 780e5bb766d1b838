package com.ZalteZa.Taomodle.faceorder.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;

import java.util.List;

/**
 * Otto event from FaceOrderUserTypeFragment: the picked model labels (新人麻豆/红人麻豆/明星麻豆);
 * also that fragment's argument when it is reopened.
 */
public class ModelType extends Entity {
    private List<String> modelList;

    public ModelType(List<String> modelList) {
        this.modelList = modelList;
    }

    public List<String> getModelList() {
        return modelList;
    }
}
