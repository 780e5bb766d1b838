/*
 * Holds one page of order-list data, with an int catalog, page size and count. It builds the same
 * order requests as BusinessOrderListModel for orderList, orderPay, fillShopOrder,
 * verifyShopOrder, productPostBack and finishOrder. Each method fills RequestParams and passes
 * them to ApiHttpClient.post with the handler; only orderList converts its int category, through
 * getCatalogString.
 */
package com.ZalteZa.Taomodle.order.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.base.entity.ListEntity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.ZalteZa.Taomodle.order.model.entity.ModelOrder;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class ModelOrderListModel extends Entity implements ListEntity<ModelOrder>{

	/**
	 * Empty by default, so getList returns null only if setData is given null.
	 */
	private List<ModelOrder> data = new ArrayList<ModelOrder>();
	
	private int catalog;
	
	private int pageSize;

	/**
	 * These are plain ints, unlike the string counts in BusinessOrderListModel, so no parsing is
	 * needed.
	 */
	private int count;
	
	@Override
	public List<ModelOrder> getList() {
		return data;
	}

	public void setData(List<ModelOrder> data) {
		this.data = data;
	}


	public int getCatalog() {
		return catalog;
	}

	public void setCatalog(int catalog) {
		this.catalog = catalog;
	}


	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * 获取订单列表
	 */
	public static void orderList(int mCurrentPage,String user_type,int category,AsyncHttpResponseHandler handler){

		RequestParams params=new RequestParams();
		// page is sent as the raw int, while status_type depends on category: 5 becomes
		// catalog_back and 7 becomes null.
		params.put("page", mCurrentPage);
		params.put("status_type", getCatalogString(category));
		params.put("user_type", user_type);
		ApiHttpClient.post("orderList", params, handler);
	}
	/**
	 * Tab numbers for orderList start at 1; 0 is also accepted and treated as all.
	 */
	public final static int CATALOG_ALL = 1;
	
	public final static int CATALOG_PAY = 2;
	
	public final static int CATALOG_RECEIVE = 3;
	
	public final static int CATALOG_ACCEPT = 4;
	
	public final static int CATALOG_BACK = 5;
	
	public final static int CATALOG_END = 6;
	
	/**
	 * Same mapping as the constants above: 0 or 1 give catalog_all, 6 gives catalog_end, and
	 * anything else returns null.
	 */
	private static String getCatalogString(int catalog){
		String calalogStr = null;
				
		switch(catalog){
		case 0:
			calalogStr = "catalog_all";
			break;
		case CATALOG_ALL:
			calalogStr = "catalog_all";
			break;
		case CATALOG_PAY:
			calalogStr = "catalog_pay";
			break;
		case CATALOG_RECEIVE:
			calalogStr = "catalog_receive";
			break;
		case CATALOG_ACCEPT:
			calalogStr = "catalog_accept";
			break;
		case CATALOG_BACK:
			calalogStr = "catalog_back";
			break;
		case CATALOG_END:
			calalogStr = "catalog_end";
			break;
		}

		return calalogStr;
	}

	/**
	 * 设置订单支付
	 */
	public static void orderPay(String order_uuid,String pay_password ,AsyncHttpResponseHandler handler){
		RequestParams params=new RequestParams();
		params.put("order_uuid", order_uuid);
		// The password is posted as given, together with the order id, to orderPay.
		params.put("pay_password", pay_password);
		ApiHttpClient.post("orderPay", params, handler);

		
	}
	
	public static void fillShopOrder(String order_uuid, String trans_id,
			AsyncHttpResponseHandler handler) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("order_uuid", order_uuid);
		requestParams.put("trans_id", trans_id);
		ApiHttpClient.post("fillShopOrder", requestParams, handler);

		
	}
	
	public static void verifyShopOrder(String order_uuid, String verify_result,
			AsyncHttpResponseHandler handler) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("order_uuid", order_uuid);
		// verify_result is passed through unchanged as a string.
		requestParams.put("verify_result", verify_result);
		ApiHttpClient.post("verifyShopOrder", requestParams, handler);

		
	}
	
	public static void productPostBack(String order_uuid,
			AsyncHttpResponseHandler handler) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("order_uuid", order_uuid);
		// Sends only the order id; the endpoint name chooses the action.
		ApiHttpClient.post("productPostBack", requestParams, handler);

		
	}
	
	public static void finishOrder(String order_uuid,
			AsyncHttpResponseHandler handler) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("order_uuid", order_uuid);
		ApiHttpClient.post("finishOrder", requestParams, handler);

	}





}
