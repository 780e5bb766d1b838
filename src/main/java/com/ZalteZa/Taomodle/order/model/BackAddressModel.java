/*
 * Sends and holds a user's return-address data: getAddress asks the server for stored addresses,
 * and setAddress packs the six given fields into one BackAddress and posts it as a single JSON
 * string. Both leave the reply to the caller's handler, and the data list backs getList.
 */
package com.ZalteZa.Taomodle.order.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.base.entity.ListEntity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.ZalteZa.Taomodle.order.model.entity.BackAddress;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class BackAddressModel extends Entity implements ListEntity<BackAddress>{
	
	/**
	 * Starts as an empty list rather than null, so getList yields an empty list until something
	 * fills it.
	 */
	private List<BackAddress> data = new ArrayList<BackAddress>();
	public static void getAddress(AsyncHttpResponseHandler res){
		ApiHttpClient.post("getAddress", res);
	}
	
	public static void setAddress(String contacts,String mobile,String address_no,String address,String detil,String zip_code,AsyncHttpResponseHandler res){
		
		BackAddress add = new BackAddress();
		
		add.setContacts(contacts);
		add.setAddress(address);
		add.setAddress_no(address_no);
		add.setDetail(detil);
		add.setMobile(mobile);
		add.setZip_code(zip_code);
		
		RequestParams rp = new RequestParams();
		// The whole address goes out as one JSON object under address_data, not as separate form
		// fields.
		String json = new Gson().toJson(add);
		rp.put("address_data", json);
		
		ApiHttpClient.post("setAddress", rp,res);
	}
	@Override
	public List<BackAddress> getList() {
		
		return data;
	}


}
