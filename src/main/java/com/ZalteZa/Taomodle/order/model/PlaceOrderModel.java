/*
 * Builds an order from many fields and posts it to addOrder, then offers orderSnap and orderPay
 * for an existing order_uuid. List fields such as order types, goods images, process steps and
 * detail photos are each sent as one JSON string; the rest go as plain form fields. Trailing
 * optional strings add an advance amount and can change the goods id. The instance holds one
 * OrderDetail in data, while getList returns null.
 */
package com.ZalteZa.Taomodle.order.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.base.entity.ListEntity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.ZalteZa.Taomodle.order.model.entity.OrderDetail;
import com.ZalteZa.Taomodle.order.model.entity.ProcessBean;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class PlaceOrderModel extends Entity implements ListEntity<OrderDetail> {

	private OrderDetail data;

	public OrderDetail getData() {
		return data;
	}

	public void setData(OrderDetail data) {
		this.data = data;
	}

	@Override
	public List<OrderDetail> getList() {
		
		return null;
	}

	public static void addOrder(String user_uuid,List<String> order_type,List<String> goods_type,
			String goods_name,String goods_uuid,String market_price,
			String goods_price,
			List<String> goods_img,
			String logistics_type,
			String buy_type,String buy_url,
			List<ProcessBean> goods_process,
			String deposit,List<String> photo_detail_img,String photo_detail,String photo_deadline,
			String product_deal,String receiver,String mobile,String pca,String detail_address,String order_price,
			AsyncHttpResponseHandler handler,String... params){
		RequestParams requestParams = new RequestParams();
		requestParams.put("user_uuid", user_uuid);
		// Each list is turned into JSON array text by its own Gson call, and a null list is sent
		// as the text null.
		requestParams.put("order_type", new Gson().toJson(order_type));
		requestParams.put("goods_type", new Gson().toJson(goods_type));
		requestParams.put("goods_name", goods_name);
		
		requestParams.put("goods_uuid", goods_uuid);
		requestParams.put("market_price", market_price);
		requestParams.put("goods_price", goods_price);
		String goodsImgStr = new Gson().toJson(goods_img);
		requestParams.put("goods_img", goodsImgStr);
		requestParams.put("logistics_type", logistics_type);
		requestParams.put("buy_type", buy_type);
		requestParams.put("buy_url", buy_url);
		List<String> remarkList = new ArrayList<String>();
		requestParams.put("goods_process", new Gson().toJson(goods_process));
		requestParams.put("deposit", deposit);
		requestParams.put("photo_detail_img", new Gson().toJson(photo_detail_img));
		requestParams.put("photo_detail", photo_detail);
		requestParams.put("photo_deadline", photo_deadline);
		requestParams.put("product_deal", product_deal);
		requestParams.put("receiver", receiver);
		requestParams.put("mobile", mobile);
		requestParams.put("pca", pca);
		requestParams.put("detail_address", detail_address);
		requestParams.put("order_price", order_price);
		// Optional trailing values: with two, the first is sent as advance_amount and the second
		// is put under goods_uuid again, replacing the goods_uuid argument set above. With one,
		// only advance_amount is added; with none, or with more than two, neither key is touched.
		if (params.length == 2) {
			requestParams.put("advance_amount", params[0]);
			requestParams.put("goods_uuid", params[1]);
		}
		else if (params.length == 1) {
			requestParams.put("advance_amount", params[0]);
		}
		ApiHttpClient.post("addOrder", requestParams, handler);
		
	}
	
	public static void orderSnap(String order_uuid,
			AsyncHttpResponseHandler handler){
		RequestParams requestParams = new RequestParams();
		requestParams.put("order_uuid", order_uuid);
		ApiHttpClient.post("orderSnap", requestParams, handler);
	}
	
	public static void orderPay(String order_uuid,String money,
			AsyncHttpResponseHandler handler){
		RequestParams requestParams = new RequestParams();
		requestParams.put("order_uuid", order_uuid);
		// Unlike the orderPay in the list models, this one sends a money amount instead of a
		// password.
		requestParams.put("money", money);
		ApiHttpClient.post("orderPay", requestParams, handler);
	}

}
