/*
 * Posts the show material for an order and its review. uploadProductShow sends a remark with video
 * and photo lists, productShow fetches what was posted, verifyProductShow sends per-item results,
 * and productPostBack sends only the order id. data holds the ResourceBean list, and getList and
 * getData return the same list.
 */
package com.ZalteZa.Taomodle.order.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.base.entity.ListEntity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.ZalteZa.Taomodle.order.model.entity.ResourceBean;
import com.ZalteZa.Taomodle.order.model.entity.VerifyProduct;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.List;

public class ProductShowModel extends Entity implements
		ListEntity<ResourceBean> {
	/**
	 * There is no default list here, so getList returns null until setData is called.
	 */
	private List<ResourceBean> data;

	public List<ResourceBean> getData() {
		return data;
	}

	public void setData(List<ResourceBean> data) {
		this.data = data;
	}

	@Override
	public List<ResourceBean> getList() {
		return data;
	}

	public static void uploadProductShow(String order_uuid,
			String product_show_remark, List<VerifyProduct> video,
			List<VerifyProduct> photo,
			AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("order_uuid", order_uuid);
		params.put("product_show_remark", product_show_remark);
		// The video and photo lists are each serialized to a separate JSON array string, and an
		// empty list gives [].
		String jsonVideo = new Gson().toJson(video);
		params.put("video", jsonVideo);
		String jsonPhoto = new Gson().toJson(photo);
		params.put("photo", jsonPhoto);
		ApiHttpClient.post("uploadProductShow", params, handler);
	}

	public static void productShow(String order_uuid, AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("order_uuid", order_uuid);
		ApiHttpClient.post("productShow", params, handler);
	}

	public static void verifyProductShow(String order_uuid, List<ResourceBean> verifyResults, AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("order_uuid", order_uuid);
		// The result list goes out as one JSON string under verify_result.
		params.put("verify_result", new Gson().toJson(verifyResults));
		ApiHttpClient.post("verifyProductShow", params, handler);
	}

	public static void productPostBack(String order_uuid, AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("order_uuid", order_uuid);
		ApiHttpClient.post("productPostBack", params, handler);
	}
}
