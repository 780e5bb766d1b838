/*
 * Shows a paged list of past orders for user type "2". sendRequestData asks BusinessOrderListModel
 * for the next page, and parseList turns the JSON reply into a model and updates the count and
 * page size. readList reuses a cached model stored under a key built from the catalog. Tapping a
 * row opens PlaceOrderActivity with the tapped order's uuid, the user uuid from the fragment
 * arguments, and a "history" marker. Page visits are reported to the analytics agent between
 * onResume and onPause.
 */
package com.ZalteZa.Taomodle.order.controller.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.base.fragment.BaseListFragment;
import com.ZalteZa.Taomodle.order.controller.activity.PlaceOrderActivity;
import com.ZalteZa.Taomodle.order.controller.adapter.HistoryOrderListAdapter;
import com.ZalteZa.Taomodle.order.model.BusinessOrderListModel;
import com.ZalteZa.Taomodle.order.model.entity.BusinessOrder;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HistoryOrderListFragment extends BaseListFragment<BusinessOrder> {
	protected static final String TAG = HistoryOrderListFragment.class
			.getSimpleName();
	private static final String CACHE_KEY_PREFIX = "orderlist";
	private String user_uuid;

	private List<BusinessOrder> businessOrderList = new ArrayList<BusinessOrder>();

	public void initView(View view) {
		super.initView(view);
		// Requires arguments that carry "user_uuid"; the value is only stored here and then
		// forwarded on each row tap.
		user_uuid = getArguments().getString("user_uuid");
		mListView.setDivider(null);
		// With the divider drawable removed, a height of 20 leaves a blank gap between rows
		// instead of a line.
		mListView.setDividerHeight(20);
		mErrorLayout.setNoDataType("history");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.order_fragment_listview;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Intent it = new Intent();
		it.putExtra("fromType", "history");
		it.putExtra("user_uuid", user_uuid);
		// The position indexes the adapter's whole list (businessOrderList holds only the last page).
		it.putExtra("orderId", mAdapter.getData().get(position).getOrder_uuid());
		it.setClass(getActivity(), PlaceOrderActivity.class);
		startActivity(it);
	}

	@Override
	protected HistoryOrderListAdapter getListAdapter() {
		HistoryOrderListAdapter historyOrderListAdapter = new HistoryOrderListAdapter();
		historyOrderListAdapter.setCatalog(mCatalog);
		// Matches the "2" passed in sendRequestData, so the adapter renders rows for the same user
		// type the server was asked about.
		historyOrderListAdapter.setUserType("2");
		return historyOrderListAdapter;
	}

	@Override
	protected String getCacheKeyPrefix() {
		// For example, catalog 3 gives "orderlist3"; OrderListFragment builds the identical key
		// for the same catalog.
		return CACHE_KEY_PREFIX + mCatalog;
	}

	@Override
	protected BusinessOrderListModel parseList(byte[] responseBody)
			throws Exception {
		BusinessOrderListModel orderListModel;
		try {
			Gson gson = new Gson();
			orderListModel = gson.fromJson(new String(responseBody),
					BusinessOrderListModel.class);
			// Holds only the orders of the page just parsed and is replaced on each reply.
			businessOrderList = orderListModel.getList();
			mCount = Integer.valueOf(orderListModel.getTotal_num());
			mPageSize = Integer.valueOf(orderListModel.getPer_page());

		} catch (NullPointerException e) {
			// A null model, which Gson returns for an empty body, lands here and yields an empty
			// model; mCount and mPageSize then keep their earlier values, and other exception
			// types reach the caller.
			orderListModel = new BusinessOrderListModel();
		}
		return orderListModel;
	}

	@Override
	protected void sendRequestData() {
		// Requests the page one past mCurrentPage, so a counter of 0 fetches page 1.
		BusinessOrderListModel.orderList(mCurrentPage + 1, "2", mCatalog,
				mHandler);
	}

	@Override
	protected BusinessOrderListModel readList(Serializable seri) {
		return ((BusinessOrderListModel) seri);
	}

	@Override
	protected boolean compareTo(List<? extends Entity> data, Entity enity) {
		int s = data.size();
		if (enity != null) {
			for (int i = 0; i < s; i++) {

			}
		}
		return false;
	}

	@Override
	protected void requestData(boolean isRefresh) {
		// isRefresh is not consulted, so a refresh and a load-more both fetch the page after
		// mCurrentPage.
		sendRequestData();
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with onPageStart in onResume under the same page name, so the analytics agent can
		// time each visit.
		MobclickAgent.onPageEnd("HistoryOrderListFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("HistoryOrderListFragment");
	}

}
