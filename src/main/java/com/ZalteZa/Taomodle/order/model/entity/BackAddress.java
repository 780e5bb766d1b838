/*
 * Holds the six text parts of a return address, each with a plain getter and setter: contact,
 * phone, postal area number, province and city, street detail and zip code.
 */
package com.ZalteZa.Taomodle.order.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;

/**
 * 退货地址; sent as JSON under address_data, so the field names are the JSON keys
 */
public class BackAddress extends Entity {
    /**
     * Renaming any field changes the key it is sent under.
     */
    private String contacts;//收件人
    private String mobile;
    private String address_no;//邮编区号
    private String address;//省市
    private String detail;//详细地址
    private String zip_code;

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress_no() {
        return address_no;
    }

    public void setAddress_no(String address_no) {
        this.address_no = address_no;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getZip_code() {
        return zip_code;
    }

    public void setZip_code(String zip_code) {
        this.zip_code = zip_code;
    }
}
