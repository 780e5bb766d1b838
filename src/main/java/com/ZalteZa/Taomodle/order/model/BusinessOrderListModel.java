/*
 * Builds form parameters for feed and order requests and hands each set to ApiHttpClient.post with
 * the caller's handler; no method returns a result, so replies reach the caller only through that
 * handler. Instances hold one page of a list reply: the orders, a HeadFlag catalog, and total and
 * per-page counts kept as strings. orderList is the one call that turns an int category into a
 * status string, through getCatalogString, before posting; the other calls copy their arguments
 * straight into named fields.
 */
package com.ZalteZa.Taomodle.order.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.base.entity.ListEntity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.ZalteZa.Taomodle.order.model.entity.BusinessOrder;
import com.ZalteZa.Taomodle.order.model.entity.HeadFlag;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class BusinessOrderListModel extends Entity implements ListEntity<BusinessOrder>{
	
	/**
	 * Starts as an empty list so getList works before setData; setData swaps in the caller's own
	 * list.
	 */
	private List<BusinessOrder> data = new ArrayList<BusinessOrder>();

	private HeadFlag catalog;

	/**
	 * Counts are held as strings, so callers must parse them before any arithmetic.
	 */
	private String total_num;

	private String per_page;

	@Override
	public List<BusinessOrder> getList() {		
		return data;
	}

	public void setData(List<BusinessOrder> data) {
		this.data = data;
	}

	public HeadFlag getCatalog() {
		return catalog;
	}

	public void setCatalog(HeadFlag catalog) {
		this.catalog = catalog;
	}
	
	public String getTotal_num() {
		return total_num;
	}

	public void setTotal_num(String total_num) {
		this.total_num = total_num;
	}

	public String getPer_page() {
		return per_page;
	}

	public void setPer_page(String per_page) {
		this.per_page = per_page;
	}
	
	public static void getBusinessOrderCicleList(int sex,int mCatalog,int mCurrentPage,int size,AsyncHttpResponseHandler handler){
		RequestParams params = new RequestParams();
		// Selects the feed by tab: 0 sends type 1 with filter 0, 1 sends type 1 with filter 1, and
		// 2 sends type 2 with no filter. Any other value adds neither field, so the request
		// carries only sex and paging.
		switch(mCatalog){
			case 0:
				params.put("type", "1");
				params.put("filter", "0");
				break;
			case 1:
				params.put("type", "1");
				params.put("filter", "1");
				break;
			case 2:
				params.put("type", "2");
				break;
		}
		params.put("sex", sex);
		// p is the page number and per_page the page size; both go out as given, with no check for
		// zero or negative values.
		params.put("p", mCurrentPage);
		params.put("per_page", size);
		ApiHttpClient.post("cms/getFeeds",params,handler);
	}
	
	/**
	 * 获取订单列表
	 */
	public static void orderList(int mCurrentPage,String user_type,int category,AsyncHttpResponseHandler handler){

		RequestParams params=new RequestParams();
		params.put("page", mCurrentPage);
		// category goes through getCatalogString, so 2 becomes catalog_pay, and a value outside 0
		// to 6 gives a null status_type.
		params.put("status_type", getCatalogString(category));
		params.put("user_type", user_type);
		ApiHttpClient.post("orderList", params, handler);
	}
	/**
	 * Status tabs for orderList, numbered from 1; getCatalogString maps each one to its status
	 * string.
	 */
	public final static int CATALOG_ALL = 1;
	
	public final static int CATALOG_PAY = 2;
	
	public final static int CATALOG_RECEIVE = 3;
	
	public final static int CATALOG_ACCEPT = 4;
	
	public final static int CATALOG_BACK = 5;
	
	public final static int CATALOG_END = 6;
	
	/**
	 * Maps a tab number to the status_type string: 0 and CATALOG_ALL both give catalog_all, 2 to 6
	 * give their own strings (4 gives catalog_accept), and any other value leaves the result null.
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
		// The payment password is sent as given, alongside the order id.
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
		requestParams.put("verify_result", verify_result);
		ApiHttpClient.post("verifyShopOrder", requestParams, handler);

		
	}
	
	public static void productPostBack(String order_uuid,
			AsyncHttpResponseHandler handler) {
		// Like finishOrder, cancelOrder and the other one-field calls below, this sends only
		// order_uuid; the endpoint name alone picks the action.
		RequestParams requestParams = new RequestParams();
		requestParams.put("order_uuid", order_uuid);
		ApiHttpClient.post("productPostBack", requestParams, handler);

		
	}
	
	public static void finishOrder(String order_uuid,
			AsyncHttpResponseHandler handler) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("order_uuid", order_uuid);
		ApiHttpClient.post("finishOrder", requestParams, handler);

		
	}
	
	public static void cancelOrder(String order_uuid,
			AsyncHttpResponseHandler handler) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("order_uuid", order_uuid);
		ApiHttpClient.post("cancelOrder", requestParams, handler);

		
	}	
	
	public static void cancelRequest(String order_uuid,
			AsyncHttpResponseHandler handler) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("order_uuid", order_uuid);
		ApiHttpClient.post("cancelRequest", requestParams, handler);
		
	}
	
	public static void cancelReject(String order_uuid,
			AsyncHttpResponseHandler handler) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("order_uuid", order_uuid);
		ApiHttpClient.post("cancelReject", requestParams, handler);
		
	}
	
	public static void modifyShowDeadline(String order_uuid, String photo_deadline,
			AsyncHttpResponseHandler handler) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("order_uuid", order_uuid);
		// photo_deadline is passed as a string, so its format is whatever the caller supplies.
		requestParams.put("photo_deadline", photo_deadline);
		ApiHttpClient.post("modifyShowDeadline", requestParams, handler);
		
	}
	
	public static void setUserComment(String order_uuid, String score, String content,
			AsyncHttpResponseHandler handler) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("order_uuid", order_uuid);
		// score is a string too, and no range check happens here.
		requestParams.put("score", score);
		requestParams.put("content", content);
		ApiHttpClient.post("setUserComment", requestParams, handler);
		
	}
	public static void delayReceive(String order_uuid,
			AsyncHttpResponseHandler handler) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("order_uuid", order_uuid);
		ApiHttpClient.post("delayReceive", requestParams, handler);
	}


	
}
