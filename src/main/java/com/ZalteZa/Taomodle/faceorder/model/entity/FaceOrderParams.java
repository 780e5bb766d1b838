/*
 * Carries an order's data as strings and string lists, from who placed it and its status through
 * prices, deadlines, shipping address, category codes and images. Every String getter passes its
 * field through isEmpty, so a field that was never set, or was set to null or "", reads back as ""
 * and callers can compare or display it without null checks. List getters skip that step and hand
 * back the stored list, null included. Two static nested beans carry tag and progress entries and
 * repeat the same empty-to-"" rule, and a list overload of isEmpty turns a list into JSON text.
 */
package com.ZalteZa.Taomodle.faceorder.model.entity;

import android.text.TextUtils;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.google.gson.Gson;

import java.util.List;

/**
 * All fields are private and reached only through getters and setters; a setter stores exactly
 * what it is given and normalisation happens on read, so a stored value may be null while its
 * getter reports "".
 */
public class FaceOrderParams extends Entity {

    private String user_type;//身份 1模特 2品牌
    /**
     * Status and the other coded fields are text, so checks compare strings such as "3" with
     * equals; an absent status reads as "" and matches no code.
     */
    private String status;//订单状态 1待订 2竞价中 3待寄拍 4待发货 5待定型 6待回寄 7待确认 8待付款 9待支付 10待评价 11结束 12流拍 13定金未拍 14已定型 15已取消 16已关闭
    private String user_uuid;//会员标示
    private String nickname;//模特昵称
    private String portrait_url;//模特头像
    private String remark;//备注
    private String product_deal;//寄拍条款 1寄拍条款1 2寄拍条款2 3寄拍条款3
    private String logistics_type;//物流方式 1快递除证 2快递无除证
    private String goods_name;//商品名称
    private String order_price;//佣金
    private String evaluate_at;//评价截止
    private String model_evaluate_at;//模特评价截止
    private String advance_amount;//最高定金
    private String goods_price;//拟购价
    private String deposit;//担保金
    private String illegal_money;//模特毁约
    private String buy_type;//购买类型 1购买除证 2购买无除证
    private String buy_url;//购买路径
    private String photo_detail;//拍摄要求
    private String photo_deadline;//拍摄截止
    /**
     * Holds the category codes as separate entries, while order_type_name holds display text; the
     * two are set through separate setters and nothing in this class keeps them in step.
     */
    private List<String> order_type;//1女装 2男装 3包包 4配饰 5鞋帽 6箱包 7手机 8.美妆 9医美 10钟表 11丽人 12运动 13美食 14文旅名档 15生活名档
    private String order_type_name;//1女装 2男装 3包包 4配饰 5鞋帽 6箱包 7手机 8.美妆 9医美 10钟表 11丽人 12运动 13美食 14文旅名档 15生活名档，如果是多个用/分隔
    private String order_uuid;//订单编号
    private String created_at;//下单时间
    private String signed_at;//定型时间
    private String expressed_at;//寄拍时间
    private String canceled_at;//取消/关闭时间
    private String cancel_reason;//取消/关闭原因
    /**
     * Kept as text; getPaying_time gives "" when it is missing, so code that parses it as a number
     * must handle the empty case before reading the count.
     */
    private String paying_time;//待付款等待时间，大于0说明还在限制时间内，等于0说明超过限时时间
    private String receiver;//收货人
    private String mobile;//收货人电话
    private String pca;//收货地址省市县
    private String detail_address;//详细地址
    private String catalog;//无需按品类
    private String status_name;//订单状态名称
    private String status_line_remark;//状态备注
    private String deadline;//截止时间，有时分秒
    private List<String> model_badge;//模特标签 自己拍/团队拍/模特版等
    private String model_num;//所属模特粉丝数
    private String fans_num;//会员粉丝数
    private String weibo_fans_num;//微博粉丝数
    private List<String> goods_type;//商品类型标签 品类-男装女装填鞋服饰 专属模特 全网最低 货号-cz20101122021
    /**
     * Each entry is a GoodsProcessBean with its own title and image, whose getters also turn
     * missing values into "".
     */
    private List<GoodsProcessBean> goods_process;//商品进度 剪标
    /**
     * Image lists are stored and returned as given, so either may be null when no images were set.
     */
    private List<String> goods_img;
    private List<String> photo_detail_img;


    /**
     * Leaves every field null; reflective parsers such as Gson can create the object through this
     * no-argument constructor and then fill the fields.
     */
    public FaceOrderParams() {
    }

    /**
     * Factory with the same result as the constructor: a fresh object with all fields null.
     */
    public static FaceOrderParams newInstance() {
        return new FaceOrderParams();
    }

    /**
     * Pattern shared by every String getter: null or "" becomes "", and any other value,
     * whitespace included, comes back unchanged.
     */
    public String getUser_type() {
        return isEmpty(user_type);
    }

    /**
     * Like every setter here, stores the argument as given, null included, with no checks.
     */
    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getStatus() {
        return isEmpty(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUser_uuid() {
        return isEmpty(user_uuid);
    }

    public void setUser_uuid(String user_uuid) {
        this.user_uuid = user_uuid;
    }

    public String getNickname() {
        return isEmpty(nickname);
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPortrait_url() {
        return isEmpty(portrait_url);
    }

    public void setPortrait_url(String portrait_url) {
        this.portrait_url = portrait_url;
    }

    public String getRemark() {
        return isEmpty(remark);
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getProduct_deal() {
        return isEmpty(product_deal);
    }

    public void setProduct_deal(String product_deal) {
        this.product_deal = product_deal;
    }

    public String getLogistics_type() {
        return isEmpty(logistics_type);
    }

    public void setLogistics_type(String logistics_type) {
        this.logistics_type = logistics_type;
    }

    public String getGoods_name() {
        return isEmpty(goods_name);
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getOrder_price() {
        return isEmpty(order_price);
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getEvaluate_at() {
        return isEmpty(evaluate_at);
    }

    public void setEvaluate_at(String evaluate_at) {
        this.evaluate_at = evaluate_at;
    }

    public String getModel_evaluate_at() {
        return isEmpty(model_evaluate_at);
    }

    public void setModel_evaluate_at(String model_evaluate_at) {
        this.model_evaluate_at = model_evaluate_at;
    }

    public String getAdvance_amount() {
        return isEmpty(advance_amount);
    }

    public void setAdvance_amount(String advance_amount) {
        this.advance_amount = advance_amount;
    }

    public String getGoods_price() {
        return isEmpty(goods_price);
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getDeposit() {
        return isEmpty(deposit);
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getIllegal_money() {
        return isEmpty(illegal_money);
    }

    public void setIllegal_money(String illegal_money) {
        this.illegal_money = illegal_money;
    }

    public String getBuy_type() {
        return isEmpty(buy_type);
    }

    public void setBuy_type(String buy_type) {
        this.buy_type = buy_type;
    }

    public String getBuy_url() {
        return isEmpty(buy_url);
    }

    public void setBuy_url(String buy_url) {
        this.buy_url = buy_url;
    }

    public String getPhoto_detail() {
        return isEmpty(photo_detail);
    }

    public void setPhoto_detail(String photo_detail) {
        this.photo_detail = photo_detail;
    }

    public String getPhoto_deadline() {
        return isEmpty(photo_deadline);
    }

    public void setPhoto_deadline(String photo_deadline) {
        this.photo_deadline = photo_deadline;
    }

    public String getOrder_uuid() {
        return isEmpty(order_uuid);
    }

    public void setOrder_uuid(String order_uuid) {
        this.order_uuid = order_uuid;
    }

    /**
     * Returns the stored list itself, which may be null or empty; changes a caller makes to it
     * change this object's data.
     */
    public List<String> getOrder_type() {
        return order_type;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes to that list
     * show up here.
     */
    public void setOrder_type(List<String> order_type) {
        this.order_type = order_type;
    }

    public String getOrder_type_name() {
        return isEmpty(order_type_name);
    }

    public void setOrder_type_name(String order_type_name) {
        this.order_type_name = order_type_name;
    }

    public String getCreated_at() {
        return isEmpty(created_at);
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getSigned_at() {
        return isEmpty(signed_at);
    }

    public void setSigned_at(String signed_at) {
        this.signed_at = signed_at;
    }

    public String getExpressed_at() {
        return isEmpty(expressed_at);
    }

    public void setExpressed_at(String expressed_at) {
        this.expressed_at = expressed_at;
    }

    public String getCanceled_at() {
        return isEmpty(canceled_at);
    }

    public void setCanceled_at(String canceled_at) {
        this.canceled_at = canceled_at;
    }

    public String getCancel_reason() {
        return isEmpty(cancel_reason);
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    public String getPaying_time() {
        return isEmpty(paying_time);
    }

    public void setPaying_time(String paying_time) {
        this.paying_time = paying_time;
    }

    public String getReceiver() {
        return isEmpty(receiver);
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getMobile() {
        return isEmpty(mobile);
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPca() {
        return isEmpty(pca);
    }

    public void setPca(String pca) {
        this.pca = pca;
    }

    public String getDetail_address() {
        return isEmpty(detail_address);
    }

    public void setDetail_address(String detail_address) {
        this.detail_address = detail_address;
    }

    public String getCatalog() {
        return isEmpty(catalog);
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public String getStatus_name() {
        return isEmpty(status_name);
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public String getStatus_line_remark() {
        return isEmpty(status_line_remark);
    }

    public void setStatus_line_remark(String status_line_remark) {
        this.status_line_remark = status_line_remark;
    }

    public String getDeadline() {
        return isEmpty(deadline);
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public List<String> getModel_badge() {
        return model_badge;
    }

    public void setModel_badge(List<String> model_badge) {
        this.model_badge = model_badge;
    }

    public String getModel_num() {
        return isEmpty(model_num);
    }

    public void setModel_num(String model_num) {
        this.model_num = model_num;
    }

    public String getFans_num() {
        return isEmpty(fans_num);
    }

    public void setFans_num(String fans_num) {
        this.fans_num = fans_num;
    }

    public String getWeibo_fans_num() {
        return isEmpty(weibo_fans_num);
    }

    public void setWeibo_fans_num(String weibo_fans_num) {
        this.weibo_fans_num = weibo_fans_num;
    }

    public List<String> getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(List<String> goods_type) {
        this.goods_type = goods_type;
    }

    /**
     * Like the other list getters, no null-to-empty mapping is applied here, so callers must check
     * for null before iterating.
     */
    public List<GoodsProcessBean> getGoods_process() {
        return goods_process;
    }

    public void setGoods_process(List<GoodsProcessBean> goods_process) {
        this.goods_process = goods_process;
    }

    public List<String> getPhoto_detail_img() {
        return photo_detail_img;
    }

    public void setPhoto_detail_img(List<String> photo_detail_img) {
        this.photo_detail_img = photo_detail_img;
    }

    public List<String> getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(List<String> goods_img) {
        this.goods_img = goods_img;
    }

    /**
     * Tag entry with a code and a name; as a static nested class it cannot reach the outer
     * instance's isEmpty, so it declares its own copy.
     */
    public static class GoodsTypeBean extends Entity {
        private String tag_code;
        private String tag_name;

        public String getTag_code() {
            return isEmpty(tag_code);
        }

        public void setTag_code(String tag_code) {
            this.tag_code = tag_code;
        }

        public String getTag_name() {
            return isEmpty(tag_name);
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }

        /**
         * Despite its name it returns a String, not a boolean: the input, or "" when the input is
         * null or empty.
         */
        public String isEmpty(String result) {
            return TextUtils.isEmpty(result) ? "" : result;
        }
    }

    /**
     * One progress entry pairing a title with an image reference, both read back as "" when
     * missing.
     */
    public static class GoodsProcessBean extends Entity {
        private String title;
        private String img;

        public String getTitle() {
            return isEmpty(title);
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return isEmpty(img);
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String isEmpty(String result) {
            return TextUtils.isEmpty(result) ? "" : result;
        }
    }

    /**
     * TextUtils.isEmpty is true for null and zero-length text, so null gives "", "" gives "", " "
     * stays " " and "abc" stays "abc".
     */
    public String isEmpty(String result) {
        return TextUtils.isEmpty(result) ? "" : result;
    }

    /**
     * Returns "" for a null or empty list, otherwise builds a new Gson on each call and serialises
     * the list: ["a","b"] gives the text ["a","b"], and a list of GoodsProcessBean gives objects
     * keyed by field name such as {"title":"t","img":"i"}, with null fields left out under Gson's
     * default settings.
     */
    public String isEmpty(List<?> results) {
        return results == null || results.isEmpty() ? "" : new Gson().toJson(results);
    }
}
