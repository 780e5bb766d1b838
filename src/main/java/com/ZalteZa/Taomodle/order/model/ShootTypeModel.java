/*
 * Requests a model's price data by user id and holds a ShootType in data. modelPrice puts userId
 * under user_id, posts to modelPrice and leaves the reply to the handler, while getList returns
 * null, so the value is read through getData.
 */
package com.ZalteZa.Taomodle.order.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.base.entity.ListEntity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.ZalteZa.Taomodle.order.model.entity.ShootType;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.List;

public class ShootTypeModel extends Entity implements ListEntity<ShootType>{

	private ShootType data;

	public ShootType getData() {
		return data;
	}

	public void setData(ShootType data) {
		this.data = data;
	}

	@Override
	public List<ShootType> getList() {
		
		return null;
	}
	
	/**
	 * 获取型拍模卖价格
	 */
	public static void modelPrice(String userId,AsyncHttpResponseHandler handler){
		RequestParams params = new RequestParams();
		params.put("user_id", userId);
		ApiHttpClient.post("modelPrice", params, handler);
	}

}
