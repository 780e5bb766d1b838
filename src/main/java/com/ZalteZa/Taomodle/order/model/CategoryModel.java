/*
 * Holds the goods-tag list from a reply and offers getGoodsTag, which posts to the getGoodsTag
 * endpoint with no parameters and leaves the reply to the caller's handler.
 */
package com.ZalteZa.Taomodle.order.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.base.entity.ListEntity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.ZalteZa.Taomodle.order.model.entity.GoodsTag;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

public class CategoryModel extends Entity implements ListEntity<GoodsTag>{
	
	private List<GoodsTag> data = new ArrayList<GoodsTag>();

	@Override
	public List<GoodsTag> getList() {
		
		return data;
	}
	public static void getGoodsTag(AsyncHttpResponseHandler response){
		ApiHttpClient.post("getGoodsTag", response);
	}
	
}
