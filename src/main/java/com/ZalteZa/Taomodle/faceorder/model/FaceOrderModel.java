/*
 * Static request builders for the face-order API. Most methods copy their arguments into a fresh
 * RequestParams and post it to one named endpoint through ApiHttpClient, so the response reaches
 * only the caller's AsyncHttpResponseHandler. No state is kept between calls. List arguments are
 * turned into JSON strings with Gson. Optional filters are added only when non-empty, and the
 * overloads without a filter pass null so the field is left out.
 */
package com.ZalteZa.Taomodle.faceorder.model;

import android.text.TextUtils;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.ZalteZa.Taomodle.common.util.StringUtils;
import com.ZalteZa.Taomodle.faceorder.model.entity.FaceOrderParams;
import com.ZalteZa.Taomodle.order.model.entity.ResourceBean;
import com.ZalteZa.Taomodle.order.model.entity.VerifyProduct;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.List;

public class FaceOrderModel extends Entity{

	/**
	 * 创建面单
	 * @param params
	 * @param handler
	 */
	public static void postCreateOrder(FaceOrderParams params, AsyncHttpResponseHandler handler) {
		// Fields wrapped in params.isEmpty are sent as that FaceOrderParams method returns them,
		// not as the raw getter value; the other fields go through unchanged.
		RequestParams requestParams = new RequestParams();
		requestParams.put("advance_amount", params.getAdvance_amount());
		requestParams.put("buy_type", params.getBuy_type());
		requestParams.put("deposit", params.getDeposit());
		requestParams.put("detail_address", params.getDetail_address());
		requestParams.put("fans_num", params.getFans_num());
		requestParams.put("goods_img", params.isEmpty(params.getGoods_img()));
		requestParams.put("goods_name", params.getGoods_name());
		requestParams.put("goods_price", params.getGoods_price());
		requestParams.put("goods_process", params.isEmpty(params.getGoods_process()));
		requestParams.put("goods_type", params.isEmpty(params.getGoods_type()));
		requestParams.put("logistics_type", params.getLogistics_type());
		requestParams.put("market_price", params.getGoods_price());
		requestParams.put("mobile", params.getMobile());
		requestParams.put("model_badge", params.isEmpty(params.getModel_badge()));
		requestParams.put("model_num", params.getModel_num());
		requestParams.put("order_price", params.getOrder_price());
		requestParams.put("order_type", params.isEmpty(params.getOrder_type()));
		requestParams.put("pca", params.getPca());
		requestParams.put("photo_deadline", params.getPhoto_deadline());
		requestParams.put("photo_detail", params.isEmpty(params.getPhoto_detail()));
		requestParams.put("photo_detail_img", params.isEmpty(params.getPhoto_detail_img()));
		requestParams.put("product_deal", params.getProduct_deal());
		requestParams.put("receiver", params.getReceiver());
		requestParams.put("weibo_fans_num", params.getWeibo_fans_num());
		requestParams.put("buy_url", params.getBuy_url());
		ApiHttpClient.post("createFaceOrder", requestParams, handler);
	}

	/**
	 * 面单列表
	 * @param type 用户类型
	 * @param page
	 * @param handler
	 */
	public static void postFaceOrderList(String type, String page,
			AsyncHttpResponseHandler handler) {
		// Delegates with a null status, so the request carries no status_type.
		postFaceOrderList(type,page,null,handler);
	}

	public static void postFaceOrderList(String type, String page,String status,
			AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("user_type", type);
		params.put("page", page);
		// TextUtils.isEmpty is true for both null and "", so neither adds status_type and the
		// server sees only user_type and page.
		if(!TextUtils.isEmpty(status)){
			params.put("status_type",status);
		}
		ApiHttpClient.post("faceOrderList", params, handler);

	}

	/**
	 * 订单详情
	 * @param orderId
	 * @param handler
	 */

	public static void postFaceOrderSnap(String orderId,
			AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("order_uuid",orderId);
		ApiHttpClient.post("faceOrderSnap", params, handler);
	}

	/**
	 * 钱包支付
	 */
	public static void postFaceWalletPay(String orderId,String pass,
			AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("order_uuid",orderId);
		params.put("pay_password",pass);
		ApiHttpClient.post("faceWalletPay", params, handler);

	}
	/**
	 * 获取支付信息
	 */
	public static void postFacePayInfo(String orderId,
			AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("order_uuid",orderId);
		ApiHttpClient.post("facePayInfo", params, handler);

	}

	/**
	 * 模特库
	 */
	public static void postFaceModelList(String orderId,int page,
			AsyncHttpResponseHandler handler) {
		// Delegates with a null type, so postFaceModelList omits the type field.
		postFaceModelList(orderId,page,null,handler);
	}
	public static void postFaceModelList(String orderId,int page,String type ,
			AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("order_uuid",orderId);
		// page goes out as a string here, while postFaceChildOrderList and postGetFaceOrderActList
		// put the int directly.
		params.put("page",String.valueOf(page));
		// Uses this class's isEmpty wrapper around StringUtils.isEmpty, not TextUtils, for the
		// same null-or-empty check.
		if(!isEmpty(type)){
			params.put("type",type);
		}
		ApiHttpClient.post("faceModelList", params, handler);

	}

	/**
	 * 选模特
	 */
	public static void postChooseModels(String orderID,String uid,
			AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("user_uuid",uid);
		params.put("order_uuid",orderID);
		ApiHttpClient.post("chooseModels", params, handler);

	}


	/**
	 * 上传样机
	 * @param order_uuid
	 * @param product_show_remark
	 * @param video
	 * @param photo
	 * @param handler
	 */
	public static  void postUploadProductShow(String order_uuid,
	                                          String product_show_remark, List<VerifyProduct> video, List<VerifyProduct> photo, AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("order_uuid",order_uuid);
		params.put("product_show_remark",product_show_remark);
		// Each list becomes one JSON array string in a single form field; Gson writes a null list
		// as the text "null".
		params.put("video",new Gson().toJson(video));
		params.put("photo",new Gson().toJson(photo));
		ApiHttpClient.post("faceUploadShow", params, handler);

	}
	/**
	 * 子订单列表
	 */
	public static  void postFaceChildOrderList(String orderID, int page,
			AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("order_uuid",orderID);
		// The int page is passed straight to RequestParams, not converted to a string first.
		params.put("page",page);
		ApiHttpClient.post("faceChildOrderList", params, handler);

	}
	/**
	 * 样机详情
	 */
	public static  void postFaceProductShow(String orderid,
			AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("order_uuid",orderid);
		ApiHttpClient.post("faceProductShow", params, handler);
	}
	/**
	 * 提交验货结果
	 */
	public static void postVerifyProductShow(String order_uuid, List<ResourceBean> verifyResults, AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("order_uuid",order_uuid);
		// The whole ResourceBean list travels as one JSON string under verify_result.
		params.put("verify_result",new Gson().toJson(verifyResults));
		ApiHttpClient.post("faceVerifyShow", params, handler);
	}
	/**
	 * 填写物流单号
	 */
	public static void postFacePostBack(String orderid, String number,
									  AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("order_uuid",orderid);
		params.put("express_number",number);
		ApiHttpClient.post("facePostBack", params, handler);

	}

	/**
	 * 拍摄完成
	 */
	public static void postFaceComplete(String orderid,
			AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("order_uuid",orderid);
		ApiHttpClient.post("faceComplete", params, handler);

	}
	/**
	 * 延迟收货
	 */
	public static void postfaceDelayReceive(String orderid,
			AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("order_uuid",orderid);
		ApiHttpClient.post("faceDelayReceive", params, handler);

	}

	/**
	 * 评价
	 */
	public static void postsetUserComment(String orderid, boolean score,
			AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("order_uuid",orderid);

		// The boolean rating maps to a pair of fields: true sends score "1" with the satisfied
		// text and false sends score "0" with the dissatisfied text.
		params.put("score",score?"1":"0");
		params.put("content",score?"满意":"不满意");
		ApiHttpClient.post("setUserComment", params, handler);

	}
	/**
	 *填写店铺订单号
	 */
	public static void postFaceFillTransId(String orderid, String trans_id,
			AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("order_uuid",orderid);
		params.put("trans_id",trans_id);
		// ModelStep7Fragment calls this with a trans_id it has already checked to be digits only,
		// so non-numeric input never reaches this request.
		ApiHttpClient.post("faceFillTransId", params, handler);

	}
	/**
	 *验货店铺订单号
	 */
	public static void postFaceVerifyTransId(String orderid, String transId,
										   AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("order_uuid",orderid);
		// The transId argument is sent under the verify_result field, not trans_id.
		params.put("verify_result",transId);
		ApiHttpClient.post("faceVerifyTransId", params, handler);

	}
	/**
	 * 取消订单
	 * @param orderid order_uuid
	 * @param handler
	 */
	public static void postFaceCancel(String orderid, AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		// Sends only the order id; whether the order can be cancelled is left to the handler's
		// reply.
		params.put("order_uuid",orderid);
		ApiHttpClient.post("faceCancel", params, handler);
	}


	/**
	 * 面单活动列表
	 */
	public static void postGetFaceOrderActList(int page, AsyncHttpResponseHandler handler){
		RequestParams params = new RequestParams();
		params.put("page",page);
		ApiHttpClient.post("getFaceOrderActList", params, handler);
	}


	/**
	 * 拍摄广场用户类型
	 * @param handler
	 */
	public static void postFaceOrderEnterType(AsyncHttpResponseHandler handler) {
		// Sends no parameters and uses ApiHttpClient's two-argument post.
		ApiHttpClient.post("faceOrderEnterType", handler);
	}
	/**
	 * Thin wrapper over StringUtils.isEmpty, used as the non-empty check in postFaceModelList.
	 */
	public static boolean isEmpty(String s){
		return StringUtils.isEmpty(s);
	}
}
