/*
 * Carries one order record for listing: who placed it (user type, uuid, nickname, avatar), its
 * status code and display name, order type and type name, shop transaction id, evaluation and
 * photo-deadline times, the goods' name, images and catalog, and the money amounts. Every value is
 * a String except one list of Strings, and no method parses, checks or derives anything, so
 * callers convert amounts and times themselves and get back exactly what they stored.
 */
package com.ZalteZa.Taomodle.order.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家订单
 */
public class BusinessOrder extends Entity {
    private String user_type;
    private String user_uuid;
    private String nickname;
    private String avatar_url;
    /**
     * status and status_name are set separately and nothing keeps the display name in step with
     * the code, so a caller that changes one must also set the other.
     */
    private String status;
    private String status_name;
    private String order_uuid;
    private String order_type;
    private String shop_trans_id;
    private String order_type_name;
    /**
     * Times and deadlines are plain strings with no format enforced here, so parse them before
     * comparing or sorting.
     */
    private String photo_deadline;
    private String evaluate_at;
    private String model_evaluate_at;
    /**
     * Money values are text: adding getDeposit() and getFee() with + concatenates, so "10" and "2"
     * give "102"; parse them first.
     */
    private String deposit;//保证金
    private String illegal_money;//违约金

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getUser_uuid() {
        return user_uuid;
    }

    public void setUser_uuid(String user_uuid) {
        this.user_uuid = user_uuid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public String getOrder_uuid() {
        return order_uuid;
    }

    public void setOrder_uuid(String order_uuid) {
        this.order_uuid = order_uuid;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getPhoto_deadline() {
        return photo_deadline;
    }

    public void setPhoto_deadline(String photo_deadline) {
        this.photo_deadline = photo_deadline;
    }

    public String getLogistics_type() {
        return logistics_type;
    }

    public void setLogistics_type(String logistics_type) {
        this.logistics_type = logistics_type;
    }

    public String getAdvance_amount() {
        return advance_amount;
    }

    public void setAdvance_amount(String advance_amount) {
        this.advance_amount = advance_amount;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    /**
     * Returns the live list, so adding to the result changes this object; it is non-null unless
     * setGoods_img(null) was called.
     */
    public List<String> getGoods_img() {
        return goods_img;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show up here.
     */
    public void setGoods_img(List<String> goods_img) {
        this.goods_img = goods_img;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    /**
     * These fields are declared after the accessors that use them, which Java allows because field
     * names resolve across the whole class body; catalog and fee also sit between methods further
     * down.
     */
    private String logistics_type;
    private String advance_amount;
    private String goods_name;
    private List<String> goods_img = new ArrayList<>();
    private String order_price;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCatalog() {
        return catalog;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    private String catalog;

    public String getOrder_type_name() {
        return order_type_name;
    }

    public void setOrder_type_name(String order_type_name) {
        this.order_type_name = order_type_name;
    }

    public String getShop_trans_id() {
        return shop_trans_id;
    }

    public void setShop_trans_id(String shop_trans_id) {
        this.shop_trans_id = shop_trans_id;
    }

    private String fee;//手续费

    public String getEvaluate_at() {
        return evaluate_at;
    }

    public void setEvaluate_at(String evaluate_at) {
        this.evaluate_at = evaluate_at;
    }

    public String getModel_evaluate_at() {
        return model_evaluate_at;
    }

    public void setModel_evaluate_at(String model_evaluate_at) {
        this.model_evaluate_at = model_evaluate_at;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getIllegal_money() {
        return illegal_money;
    }

    public void setIllegal_money(String illegal_money) {
        this.illegal_money = illegal_money;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }
}
