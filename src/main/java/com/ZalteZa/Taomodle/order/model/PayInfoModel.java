/*
 * Holds the payment details of one order in data and posts three lookups. payInfo and payFaceInfo
 * send one order_uuid, to the payInfo and facePayInfo endpoints, while combinePayInfo sends
 * several orders at once. getList returns null, so callers read the single PayInfo through
 * getData.
 */
package com.ZalteZa.Taomodle.order.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.base.entity.ListEntity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.ZalteZa.Taomodle.order.model.entity.PayInfo;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.List;

public class PayInfoModel extends Entity implements ListEntity<PayInfo> {

	private PayInfo data;

	public PayInfo getData() {
		return data;
	}

	public void setData(PayInfo data) {
		this.data = data;
	}

	@Override
	public List<PayInfo> getList() {
		return null;
	}
	
	public static void payInfo(String order_uuid,AsyncHttpResponseHandler handler) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("order_uuid", order_uuid);
		ApiHttpClient.post("payInfo", requestParams, handler);
	}
	public static void payFaceInfo(String order_uuid,AsyncHttpResponseHandler handler) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("order_uuid", order_uuid);
		ApiHttpClient.post("facePayInfo", requestParams, handler);
	}
	
	public static void combinePayInfo(List<String> orderList,String user_type,AsyncHttpResponseHandler handler){
		RequestParams params = new RequestParams();
		// The order ids go out as one JSON array string, for example ["a","b"], and a null list
		// becomes the text null.
		params.put("order_uuid", new Gson().toJson(orderList).toString());
		params.put("user_type",user_type );
		ApiHttpClient.post("combinePayInfo", params, handler);
	}

}
