/*
 * Collects the input for placing an order: the user id, the selected order types, goods identity,
 * prices and images, logistics and purchase channel, process steps, shooting requirements and time
 * limit, handover flag, recipient contact and address, and the amounts to pay. Like the other
 * entities, it only stores and returns values: flags, amounts and the time limit stay as text, and
 * list fields start empty, so their getters are non-null until a setter is given null.
 */
package com.ZalteZa.Taomodle.order.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 买手下单
 */
public class SellerOrder extends Entity {
    private String user_uuid;
    /**
     * order_type is a list of strings here, while BusinessOrder and OrderDetail keep a single
     * order_type string, so moving data between them means choosing or joining values.
     */
    private List<String> order_type = new ArrayList<>();
    private String goods_type;//工单商品分类
    private String goods_name;//宝贝信息
    private String goods_uuid;//宝贝信息唯一标示
    private String market_price;//宝贝信息原价
    private String goods_price;//宝贝信息现价
    private List<String> goods_img = new ArrayList<>();//宝贝信息图片
    /**
     * Flags such as this and buy_type are Strings, so test them with "1".equals(value), which also
     * tolerates null, rather than ==, which compares references.
     */
    private String logistics_type;//物流服务 0 买手 1 卖家
    private String buy_type;//购买渠道  0 买手 1  卖家
    private String buy_url;//购买链接
    private List<ProcessBean> goods_process = new ArrayList<>();//宝贝过程
    /**
     * Held as text, so a value like "90" must be parsed to an int before it can become 1 hour 30
     * minutes.
     */
    private String photo_deadline;//拍照时限 单位分钟
    /**
     * A single String here, but a List<String> in OrderDetail; photo_detail_img is a list in both.
     */
    private String photo_detail;//拍摄要求
    private List<String> photo_detail_img = new ArrayList<>();//拍摄要求图
    private String product_deal;//转交协议：存在 1 ， 不存在 0
    private String receiver;//收件人
    private String mobile;
    private String pca;
    private String detail_address;//详细地址
    /**
     * Nothing here computes advance_amount or deposit from order_price or any other field, so the
     * caller must set each one.
     */
    private String order_price;
    private String advance_amount;//应付金额
    private String deposit;//保证金

    public String getUser_uuid() {
        return user_uuid;
    }

    public void setUser_uuid(String user_uuid) {
        this.user_uuid = user_uuid;
    }

    /**
     * Returns the live list, so changes through the result alter this object.
     */
    public List<String> getOrder_type() {
        return order_type;
    }

    public void setOrder_type(List<String> order_type) {
        this.order_type = order_type;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_uuid() {
        return goods_uuid;
    }

    public void setGoods_uuid(String goods_uuid) {
        this.goods_uuid = goods_uuid;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public List<String> getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(List<String> goods_img) {
        this.goods_img = goods_img;
    }

    public String getLogistics_type() {
        return logistics_type;
    }

    public void setLogistics_type(String logistics_type) {
        this.logistics_type = logistics_type;
    }

    public String getBuy_type() {
        return buy_type;
    }

    public void setBuy_type(String buy_type) {
        this.buy_type = buy_type;
    }

    public String getBuy_url() {
        return buy_url;
    }

    public void setBuy_url(String buy_url) {
        this.buy_url = buy_url;
    }

    public List<ProcessBean> getGoods_process() {
        return goods_process;
    }

    public void setGoods_process(List<ProcessBean> goods_process) {
        this.goods_process = goods_process;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public List<String> getPhoto_detail_img() {
        return photo_detail_img;
    }

    public void setPhoto_detail_img(List<String> photo_detail_img) {
        this.photo_detail_img = photo_detail_img;
    }

    public String getPhoto_detail() {
        return photo_detail;
    }

    public void setPhoto_detail(String photo_detail) {
        this.photo_detail = photo_detail;
    }

    public String getPhoto_deadline() {
        return photo_deadline;
    }

    public void setPhoto_deadline(String photo_deadline) {
        this.photo_deadline = photo_deadline;
    }

    public String getProduct_deal() {
        return product_deal;
    }

    public void setProduct_deal(String product_deal) {
        this.product_deal = product_deal;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPca() {
        return pca;
    }

    public void setPca(String pca) {
        this.pca = pca;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public void setDetail_address(String detail_address) {
        this.detail_address = detail_address;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getAdvance_amount() {
        return advance_amount;
    }

    public void setAdvance_amount(String advance_amount) {
        this.advance_amount = advance_amount;
    }
}
