/*
 * Shows the merchant's goods list page by page in a RecyclerView, requesting each page through
 * FaceOrderModel with one shared handler and the page counter. Each response replaces goodsList,
 * whose catalog list drives the header texts and the catalog filter sent with later requests. A
 * MerchantGoodListFragment, opened into fragment_add from the right title icon, edits that list
 * and hands it back through onFragmentFinish, which resets paging and reloads. errorLayout shows
 * the loading and error states while showView holds the list. A RESULT_OK result sets isRefersh,
 * and onStart then reloads from the first page.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.faceorder.controller.adapter.MerchantGoodListAdapter;
import com.ZalteZa.Taomodle.faceorder.controller.fragment.MerchantGoodListFragment;
import com.ZalteZa.Taomodle.faceorder.model.FaceOrderModel;
import com.ZalteZa.Taomodle.faceorder.model.entity.GoodList;
import com.ZalteZa.Taomodle.faceorder.model.entity.GoodsList;
import com.ZalteZa.Taomodle.user.model.entity.User1;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 * 我的订单
 */
public class MerchantGoodListActivity extends BaseActivity {
	@InjectView(R.id.title)
	TextView title;
	@InjectView(R.id.recycler_view)
	RecyclerView recyclerView;
	User1 user;
	@InjectView(R.id.common_title)
	public CommonTitle commonTitle;
	@InjectView(R.id.button)
	TextView button;
	@InjectView(R.id.show_view)
	FrameLayout showView;
	@InjectView(R.id.error_layout)
	EmptyLayout errorLayout;
	boolean isRefersh;
	/**
	 * Set by fragmentFinish(int) to the last flow id chosen.
	 */
	int selectId = R.id.good_list_flow3;
	GoodsList goodsList;

	private List<GoodList> listTest;
	MerchantGoodListAdapter mAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.face_order_activity_good_list;
	}

	public static void start(Context context) {
		Intent starter = new Intent(context, MerchantGoodListActivity.class);
		context.startActivity(starter);
	}

	@Override
	public void initView() {
		commonTitle.setOnCommonTitleClick(this);
		// Clicks on button reach onClick, which opens the step 1 activity.
		button.setOnClickListener(this);
	}

	@Override
	public void initData() {
		user = AppContext.getInstance().getLoginUser();
		showView.setVisibility(View.GONE);
		// Loading state shows and the list stays hidden until the first response arrives.
		errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
		postGoodsList();
	}

	/**
	 * Starts at 1, rises with load-more, and is reset to 1 when the catalog changes or a refresh
	 * runs.
	 */
	int page = 1;

	public void postGoodsList() {
		// The first load sends no catalog filter; later loads use the overload that takes
		// getCatalog().
		FaceOrderModel.postFaceOrderList("2", String.valueOf(page), headers);
	}

	public void postGoodsList(String statusType) {
		FaceOrderModel.postFaceOrderList("2", String.valueOf(page), statusType, headers);
	}

	/**
	 * Shared by both request overloads; each callback checks isDestroy before touching any view.
	 */
	private AsyncHttpResponseHandler headers = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			if (!isDestroy) {
				showView.setVisibility(View.VISIBLE);
				errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
				// The parsed response replaces goodsList, so getCatalog and the fragment use the
				// latest catalog list. A code of "1" shows the list, and any other code shows the
				// network error state.
				goodsList = GoodsList.newInstance(responseBody);
				hideWaitDialog();
				if ("1".equals(goodsList.getCode())) {
					showRecyclerView(goodsList);
				} else {
					showView.setVisibility(View.GONE);
					errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
				}
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			if (!isDestroy) {
				hideWaitDialog();
				showView.setVisibility(View.GONE);
				errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
			}
		}
	};

	public void showRecyclerView(GoodsList goodsList) {
		// An empty or missing page after the first is ignored and the current list stays; an empty
		// first page still goes on to build or replace the list.
		if ((goodsList.getData() == null || goodsList.getData().isEmpty()) && page != 1) {
			return;
		}
		if (mAdapter == null) {
			// total_num is parsed with Integer.valueOf, which throws NumberFormatException for a
			// non-numeric string.
			mAdapter = new MerchantGoodListAdapter(this, goodsList.getData(), Integer.valueOf(goodsList.getTotal_num()));
			mAdapter.setListener(new MerchantGoodListAdapter.LoadMoreLitetner() {
				@Override
				public void onLoadMore() {
					// page is raised before the request, so the reply takes the addListAll branch
					// and is appended.
					page++;
					postGoodsList(getCatalog());
				}
			});
			mAdapter.setRecyclerView(recyclerView);
		} else {
			List<GoodsList.DataBean> data = goodsList.getData();
			// Page 1 replaces the adapter's list; later pages are appended to it.
			if (page == 1) {
				mAdapter.setList(data);
			} else {
				mAdapter.addListAll(data);
			}
			mAdapter.notifyDataSetChanged();
		}

		setTitle(goodsList.getCatalog_list());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.button:
				FaceOrderMerchantStep1Activity.start(this);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.inject(this);
	}

	@Override
	public void onCommonTitleClick(View view) {
		super.onCommonTitleClick(view);
		if (view.getId() == R.id.iv_left_title) {
			finish();
		} else if (view.getId() == R.id.iv_right_title) {
			// The catalog fragment opens only after a response with a non-empty catalog list;
			// otherwise a toast asks for a reload.
			if (goodsList != null &&
					goodsList.getCatalog_list() != null &&
					!goodsList.getCatalog_list().isEmpty()) {
				startFragment();
			} else {
				AppContext.showToast("请重新加载");
			}
		} else if (view.getId() == R.id.tv_right_title) {
			FaceOrderHistoryActivity.start(this);
		}
	}

	public void startFragment() {
		if (goodsList == null || goodsList.getCatalog_list() == null || goodsList.getCatalog_list().isEmpty()) {
			AppContext.showToast("网络获取异常，请重新加载");
		}
		// Replaces whatever fragment_add holds and hides the right title items; fragmentFinish
		// restores them with true, false, true.
		MerchantGoodListFragment fragmentAdd = MerchantGoodListFragment.newInstance(goodsList);
		FragmentManager sfm = getSupportFragmentManager();
		sfm.beginTransaction().replace(R.id.fragment_add, fragmentAdd).commit();

		commonTitle.setRightFractionVisibility(false, false, false);
	}

	public void fragmentFinish(int id) {
		// Stores the chosen flow id and sets the header from the fixed text for that id before
		// closing the fragments.
		selectId = id;
		setTestHeadView(id);
		fragmentFinish();
	}

	//从fragment返回
	public void onFragmentFinish(List<GoodsList.CatalogListBean> list) {
		if (goodsList != null) {
			goodsList.setCatalog_list(list);
		}
		page = 1;
		// A null adapter makes the next successful response build a new adapter and attach it to
		// the RecyclerView again.
		mAdapter = null;
		setTitle(list);
		fragmentFinish();
		refershUI(list);
	}

	public void refershUI(List<GoodsList.CatalogListBean> list) {
		// An empty or null list closes the fragment without reloading.
		if (list == null || list.isEmpty()) {
			return;
		}
		showWaitDialog("刷新中...");
		postGoodsList(getCatalog());
	}

	public String getCatalog() {
		// Returns the catalog of the first entry whose light is "1", or null if none matches; with
		// lights "0", "1", "0" the second entry's catalog is sent.
		if (goodsList == null || goodsList.getCatalog_list() == null || goodsList.getCatalog_list().isEmpty()) {
			return null;
		}
		for (GoodsList.CatalogListBean c : goodsList.getCatalog_list()) {
			if ("1".equals(c.getLight())) {
				return c.getCatalog();
			}
		}
		return null;
	}

	public void setTitle(List<GoodsList.CatalogListBean> list) {
		if (list == null || list.isEmpty()) {
			return;
		}

		for (GoodsList.CatalogListBean c : list) {
			// Every entry whose light is not "0" writes the texts, so the last such entry wins;
			// with lights "1", "0", "2" the third entry sets the header.
			if (!"0".equals(c.getLight())) {
				title.setText(c.getAlias_name());
				commonTitle.getMiddleTitle().setText(c.getTitle());
			}
		}
	}

	public void setTestHeadView(int id) {
		String name = null;
		// An id outside the six cases leaves name null, and setText(null) then clears the header.
		switch (id) {
			case R.id.good_list_flow1:
				name = "您有12件产品平台正在报名中";
				break;
			case R.id.good_list_flow2:
				name = "您有569件产品待付款";
				break;
			case R.id.good_list_flow3:
				name = "您有344件产品正在抢单中";
				break;
			case R.id.good_list_flow4:
				name = "您有2件产品抢单已结束";
				break;
			case R.id.good_list_flow5:
				name = "您有3件产品待确认中";
				break;
			case R.id.good_list_flow6:
				name = "您有12件产品抢单已结束";
				break;
		}
		title.setText(name);
	}


	public void fragmentFinish() {
		FragmentManager sfm = getSupportFragmentManager();
		List<Fragment> mFragmentList = sfm.getFragments();
		// Each fragment is removed in its own committed transaction.
		for (Fragment f : mFragmentList) {
			FragmentTransaction transaction = sfm.beginTransaction();
			transaction.remove(f).commit();
		}
		commonTitle.setRightFractionVisibility(true, false, true);
	}

	@Override
	public void onBackPressed() {
		FragmentManager sfm = getSupportFragmentManager();
		List<Fragment> mFragmentList = sfm.getFragments();
		// Back closes the activity only when no fragment is present; otherwise it closes the
		// fragments and stays.
		if (mFragmentList == null || mFragmentList.isEmpty() || mFragmentList.get(0) == null) {
			finish();
		} else {
			fragmentFinish();
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any request code counts; the flag only marks the refresh, and onStart performs it.
		if (resultCode == RESULT_OK)
			isRefersh = true;
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (isRefersh) {
			onFaceOrderModelStep1Activity();
		}
	}

	public void onFaceOrderModelStep1Activity() {
		// The flag is cleared first so the reload runs once; page and adapter are reset so the
		// reply rebuilds the list from page 1 under the current catalog filter.
		isRefersh = false;
		page = 1;
		mAdapter = null;
		showWaitDialog("刷新中...");
		postGoodsList(getCatalog());
	}

}
