package com.ZalteZa.Taomodle.faceorder.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;

import java.util.List;

/**
 * Otto event from FaceShootDetailActivity (deposit, shooting requirement, reference picture keys);
 * also its "PARAMS" extra when the form is reopened.
 */
public class ProductMain extends Entity {
    private String deposit;
    private String shootRequire;
    private List<String> images;

    public ProductMain(String deposit, String shootRequire, List<String> images) {
        this.deposit = deposit;
        this.shootRequire = shootRequire;
        this.images = images;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getShootRequire() {
        return shootRequire;
    }

    public List<String> getImages() {
        return images;
    }
}
