/*
 * Gathers the full detail of one order: the other party's name and portrait, goods data (name,
 * type tags, prices, images, process steps), shooting requirements and deadlines, money amounts,
 * shipping contact and address, timestamps from creation to cancellation, and a status line with
 * its remarks. It is a passive holder: every scalar is a String left null until set, every list
 * starts empty, and no method checks, derives or links values. Any consistency between fields,
 * such as status versus status_name or canceled_at versus cancel_reason, is the caller's job.
 */
package com.ZalteZa.Taomodle.order.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetail extends Entity {
	private String nickname;
	private String portrait_url;
	private String logistics_type;
	private String remark;
	private String order_type;
	private String status;
	private String status_remark;
	private String user_type;
	private String user_uuid;
	private String evaluate_at;
	private String model_evaluate_at;
	/**
	 * goods_type holds GoodsTag elements while goods_type_name is a separate String; they are not
	 * linked here, so set both when the type changes.
	 */
	private List<GoodsTag> goods_type = new ArrayList<>();
	private String goods_name;
	private String goods_type_name;
	/**
	 * order_price, goods_price, deposit, illegal_money, advance_amount and fee are all text;
	 * compareTo on them is lexical, so "9" sorts after "10", and they must be parsed before
	 * comparing.
	 */
	private String order_price;
	private String deposit;//保证金
	private String illegal_money;//违约金
	private String goods_price;
	private String photo_deadline;
	private String catalog;
	private String goods_uuid;
	private String advance_amount;

	public String getShop_trans_id() {
		return shop_trans_id;
	}

	public void setShop_trans_id(String shop_trans_id) {
		this.shop_trans_id = shop_trans_id;
	}

	/**
	 * This field and deadline are declared below the accessors that use them; fee, receiver,
	 * mobile, pca, detail_address and product_deal also sit between methods, so search the whole
	 * body before adding a field to avoid a duplicate name.
	 */
	private String shop_trans_id;
	private String deadline;

	public String getStatus_remark() {
		return status_remark;
	}

	public void setStatus_remark(String status_remark) {
		this.status_remark = status_remark;
	}

	public String getGoods_uuid() {
		return goods_uuid;
	}

	public void setGoods_uuid(String goods_uuid) {
		this.goods_uuid = goods_uuid;
	}

	public String getFee() {
		return fee;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}

	private String fee;
	/**
	 * List fields start as empty ArrayLists, so their getters return non-null until a setter is
	 * given null; the getters hand out the live list, not a copy.
	 */
	private List<ProcessBean> goods_process = new ArrayList<>();
	/**
	 * photo_detail is a List<String> here, whereas SellerOrder keeps photo_detail as one String;
	 * copying between the two needs wrapping or joining.
	 */
	private List<String> photo_detail = new ArrayList<>();
	private List<String> photo_detail_img = new ArrayList<>();
	private List<String> goods_img = new ArrayList<>();
	/**
	 * These lifecycle times, and paying_time, are independent strings with no ordering enforced;
	 * any of them is null for a stage that was never set.
	 */
	private String created_at;
	private String signed_at;
	private String expressed_at;
	private String canceled_at;
	private String cancel_reason;
	private String order_uuid;
	private String paying_time;
	private String order_type_name;
	/**
	 * status_line sits beside status, status_name, status_remark and status_line_remark, and none
	 * of them is derived from another.
	 */
	private List<OrderStatus> status_line = new ArrayList<>();
	private String status_name;
	private String status_line_remark;
	/**
	 * buy_type and buy_url are independent; nothing here requires buy_url to be set for any
	 * buy_type, so readers of buy_url must allow null.
	 */
	private String buy_type;
	private String buy_url;

	public List<String> getGoods_img() {
		return goods_img;
	}

	/**
	 * Keeps the given reference, so the caller and this object share one list afterwards.
	 */
	public void setGoods_img(List<String> goods_img) {
		this.goods_img = goods_img;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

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

	private String receiver;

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

	private String mobile;
	private String pca;
	private String detail_address;

	public String getPortrait_url() {
		return portrait_url;
	}

	public void setPortrait_url(String portrait_url) {
		this.portrait_url = portrait_url;
	}

	public String getOrder_type() {
		return order_type;
	}

	public void setOrder_type(String order_type) {
		this.order_type = order_type;
	}

	public String getUser_type() {
		return user_type;
	}

	public void setUser_type(String user_type) {
		this.user_type = user_type;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getUser_uuid() {
		return user_uuid;
	}

	public void setUser_uuid(String user_uuid) {
		this.user_uuid = user_uuid;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getProduct_deal() {
		return product_deal;
	}

	public void setProduct_deal(String product_deal) {
		this.product_deal = product_deal;
	}

	public String getLogistics_type() {
		return logistics_type;
	}

	public void setLogistics_type(String logistics_type) {
		this.logistics_type = logistics_type;
	}

	private String product_deal;

	public List<GoodsTag> getGoods_type() {
		return goods_type;
	}

	public void setGoods_type(List<GoodsTag> goods_type) {
		this.goods_type = goods_type;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}

	public String getGoods_type_name() {
		return goods_type_name;
	}

	public void setGoods_type_name(String goods_type_name) {
		this.goods_type_name = goods_type_name;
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

	public String getGoods_price() {
		return goods_price;
	}

	public void setGoods_price(String goods_price) {
		this.goods_price = goods_price;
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

	public String getBuy_type() {
		return buy_type;
	}

	public void setBuy_type(String buy_type) {
		this.buy_type = buy_type;
	}

	public List<ProcessBean> getGoods_process() {
		return goods_process;
	}

	public void setGoods_process(List<ProcessBean> goods_process) {
		this.goods_process = goods_process;
	}

	public List<String> getPhoto_detail() {
		return photo_detail;
	}

	public void setPhoto_detail(List<String> photo_detail) {
		this.photo_detail = photo_detail;
	}

	public List<String> getPhoto_detail_img() {
		return photo_detail_img;
	}

	public void setPhoto_detail_img(List<String> photo_detail_img) {
		this.photo_detail_img = photo_detail_img;
	}

	public String getPhoto_deadline() {
		return photo_deadline;
	}

	public void setPhoto_deadline(String photo_deadline) {
		this.photo_deadline = photo_deadline;
	}

	public String getOrder_uuid() {
		return order_uuid;
	}

	public void setOrder_uuid(String order_uuid) {
		this.order_uuid = order_uuid;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public String getSigned_at() {
		return signed_at;
	}

	public void setSigned_at(String signed_at) {
		this.signed_at = signed_at;
	}

	public String getExpressed_at() {
		return expressed_at;
	}

	public void setExpressed_at(String expressed_at) {
		this.expressed_at = expressed_at;
	}

	public String getCanceled_at() {
		return canceled_at;
	}

	public void setCanceled_at(String canceled_at) {
		this.canceled_at = canceled_at;
	}

	public String getCancel_reason() {
		return cancel_reason;
	}

	public void setCancel_reason(String cancel_reason) {
		this.cancel_reason = cancel_reason;
	}

	public String getPaying_time() {
		return paying_time;
	}

	public void setPaying_time(String paying_time) {
		this.paying_time = paying_time;
	}

	public String getOrder_type_name() {
		return order_type_name;
	}

	public void setOrder_type_name(String order_type_name) {
		this.order_type_name = order_type_name;
	}

	public List<OrderStatus> getStatus_line() {
		return status_line;
	}

	public void setStatus_line(List<OrderStatus> status_line) {
		this.status_line = status_line;
	}

	public String getStatus_name() {
		return status_name;
	}

	public void setStatus_name(String status_name) {
		this.status_name = status_name;
	}

	public String getStatus_line_remark() {
		return status_line_remark;
	}

	public void setStatus_line_remark(String status_line_remark) {
		this.status_line_remark = status_line_remark;
	}

	/**
	 * deadline and photo_deadline are two separate fields; neither is computed from the other.
	 */
	public String getDeadline() {
		return deadline;
	}

	public void setDeadline(String deadline) {
		this.deadline = deadline;
	}

	public String getCatalog() {
		return catalog;
	}

	public void setCatalog(String catalog) {
		this.catalog = catalog;
	}

	public String getBuy_url() {
		return buy_url;
	}

	public void setBuy_url(String buy_url) {
		this.buy_url = buy_url;
	}
}
