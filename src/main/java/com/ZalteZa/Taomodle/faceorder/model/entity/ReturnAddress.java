/*
 * Holds an address record with receiver, phone, region and detail text, a productDeal value, and
 * an int type that tells which kind of address it is. One constructor sets only productDeal and
 * the other only the four address fields, so each object starts with the other group null and its
 * getters return null. Neither constructor sets type, so it starts at 0, equal to TYPE_RETURN,
 * until setType is called.
 */
package com.ZalteZa.Taomodle.faceorder.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;

public class ReturnAddress extends Entity {
    public static final int TYPE_RETURN = 0;    //寄拍回寄地址
    public static final int TYPE_FREE = 1;      //包邮地址

    /**
     * Only TYPE_RETURN and TYPE_FREE are defined, but setType accepts any int without checking.
     */
    private int type;
    private String productDeal;
    private String productReceiver;
    private String productMobile;
    private String productRegion;
    private String productAddress;

    public ReturnAddress(String productDeal) {
        this.productDeal = productDeal;
    }

    public ReturnAddress(String productReceiver, String productMobile, String productRegion, String productAddress) {
        this.productReceiver = productReceiver;
        this.productMobile = productMobile;
        this.productRegion = productRegion;
        this.productAddress = productAddress;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getProductReceiver() {
        return productReceiver;
    }

    public void setProductReceiver(String productReceiver) {
        this.productReceiver = productReceiver;
    }

    public String getProductMobile() {
        return productMobile;
    }

    public void setProductMobile(String productMobile) {
        this.productMobile = productMobile;
    }

    public String getProductRegion() {
        return productRegion;
    }

    public void setProductRegion(String productRegion) {
        this.productRegion = productRegion;
    }

    public String getProductAddress() {
        return productAddress;
    }

    public void setProductAddress(String productAddress) {
        this.productAddress = productAddress;
    }

    public String getProductDeal() {
        return productDeal;
    }

    public void setProductDeal(String productDeal) {
        this.productDeal = productDeal;
    }
}
