/*
 * Carries a list of logistics types and asks the server for them: getLogisticsType posts without
 * parameters and the handler receives the reply, while data starts as an empty list until setData
 * replaces it.
 */
package com.ZalteZa.Taomodle.order.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.ZalteZa.Taomodle.order.model.entity.LogisticType;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

public class LogisticsTypeModel extends Entity{
	private List<LogisticType> data = new ArrayList<LogisticType>();

	public List<LogisticType> getData() {
		return data;
	}

	public void setData(List<LogisticType> data) {
		this.data = data;
	}
	
	public static void getLogisticsType(AsyncHttpResponseHandler res){
		ApiHttpClient.post("getLogisticsType", res);
	}
}
