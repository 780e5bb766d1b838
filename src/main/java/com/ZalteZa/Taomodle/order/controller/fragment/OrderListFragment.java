/*
 * Shows one order tab as a paged list for the current user type, and loads data only while the tab
 * is visible and prepared. For catalog 2 it adds a header with a select-all box, a
 * selected-of-total counter and a combined-pay button. selectedMap holds one flag per order index
 * and is handed to the adapter, which reports changes through checkedCallback. Paying goes through
 * PopwindowUtil's popup into onButtonPay. A successful reply posts "success" on EventBus, and
 * onEventMainThread in each registered instance then resets to the first page and reloads.
 */
package com.ZalteZa.Taomodle.order.controller.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.base.fragment.BaseListFragment;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.common.util.AgentUtils;
import com.ZalteZa.Taomodle.common.util.DialogHelp;
import com.ZalteZa.Taomodle.common.util.PopwindowUtil;
import com.ZalteZa.Taomodle.common.util.StringUtils;
import com.ZalteZa.Taomodle.order.controller.adapter.BusinessOrderListAdapter;
import com.ZalteZa.Taomodle.order.model.BusinessOrderListModel;
import com.ZalteZa.Taomodle.order.model.entity.BusinessOrder;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListFragment extends BaseListFragment<BusinessOrder>
		implements BusinessOrderListAdapter.CheckedCallback, PopwindowUtil.PopWindowInteface {
	protected static final String TAG = OrderListFragment.class.getSimpleName();
	private static final String CACHE_KEY_PREFIX = "orderlist";
	private int sex = 0;
	private int pageSize = 10;
	private TextView sumPay;
	private View parentView;
	/**
	 * Keys run from 0 to total_num minus 1, one per order on the server, not just the loaded ones;
	 * parseList rebuilds it on the first page of catalog 2.
	 */
	Map<Integer, Boolean> selectedMap = new HashMap<Integer, Boolean>();
	private CheckBox checkBox;
	private TextView percentText;

	private AsyncHttpResponseHandler mPayHandler = new AsyncHttpResponseHandler() {

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			Gson gson = new Gson();
			Result result = gson.fromJson(new String(responseBody), Result.class);
			// "success" reaches onEventMainThread of every registered OrderListFragment, but only
			// the visible, prepared one actually reloads.
			if (result.OK()) {
				EventBus.getDefault().post("success");
			} else {
				AppContext.showToast(result.getMsg());
			}

			// Runs after the toast, so a failed reply with code -9 shows both the message and the
			// token dialog.
			if (result.getCode() == -9) {// token过期
				AppContext.getInstance().cleanLoginInfo();
				DialogHelp.getTokenLossDialog(getActivity()).show();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			AppContext.showToast("网络出错" + statusCode);
		}

	};

	@Override
	public void checkedCallback(Map<Integer, Boolean> selectMap) {

		// Scans keys 0 up to size-1 and stops at the first unselected one, which leaves i below
		// size. For example, {0:true, 1:false} breaks at i=1 and clears select-all. A complete
		// pass leaves i equal to size and sets it; an empty map also sets it. The keys must be
		// contiguous from 0.
		int i = 0;
		for (; i < selectMap.size(); i++) {
			if (!selectMap.get(i)) {
				checkBox.setChecked(false);
				break;
			}
		}
		if (i == selectMap.size()) {
			checkBox.setChecked(true);
		}

		checkPercentNumber();

	}

	/**
	 * Counts the true flags in selectedMap and fills the combine_percent text with that count and
	 * mCount, e.g. 3 selected of 12 total. percentText is only found for catalog 2, so other tabs
	 * skip the update.
	 */
	private void checkPercentNumber() {
		int checkNumber = 0;
		for (int j = 0; j < selectedMap.size(); j++) {
			if (selectedMap.get(j)) {
				checkNumber++;
			}
		}

		if (percentText != null) {
			percentText.setText(StringUtils.getFormatString(
					getResources().getString(R.string.combine_percent), String.valueOf(checkNumber), String.valueOf(mCount)));
		}
	}

	public void initView(View view) {
		super.initView(view);
		mListView.setDivider(null);
		mListView.setDividerHeight(20);
		View headview = view.findViewById(R.id.headview);
		// Only catalog 2, the pay tab in OrderViewPagerFragment, gets the select-all and
		// combined-pay header.
		if (mCatalog == 2) {
			headview.setVisibility(View.VISIBLE);

			sumPay = (TextView) view.findViewById(R.id.sum_pay);
			checkBox = (CheckBox) view.findViewById(R.id.cb_all);
			percentText = (TextView) view.findViewById(R.id.tv_percent);
			parentView = view;

			if (checkBox != null) {
				checkBox.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
					
						// The CheckBox has already toggled itself by the time onClick runs.
						// setSelected mirrors that state for selector drawables.
						boolean isChecked = checkBox.isChecked();

						checkBox.setChecked(isChecked);
						checkBox.setSelected(isChecked);
						
						Map<Integer, Boolean> selectMap = ((BusinessOrderListAdapter) mAdapter)
								.getSelectedMap();
						// Writes the same flag to every index, then recounts and redraws so each
						// row's box follows select-all.
						for (int i = 0; i < selectMap.size(); i++) {
							selectMap.put(i, isChecked);
						}
						((BusinessOrderListAdapter) mAdapter)
								.setSelectedMap(selectMap);
						
						checkPercentNumber();
						
						
						((BusinessOrderListAdapter) mAdapter)
								.notifyDataSetChanged();

					}
				});
			}

			sumPay.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					List<String> orderUuids = new ArrayList<String>();
					Double sumPayMoney = 0d;
					Map<Integer, Boolean> selectMap = ((BusinessOrderListAdapter) mAdapter)
							.getSelectedMap();
					boolean checked = false;
					// The bound by data size matters because the map covers total_num orders while
					// the adapter holds only the loaded pages.
					for (int i = 0; i < selectMap.size()
							&& i < ((BusinessOrderListAdapter) mAdapter).getData().size(); i++) {

						if (selectMap.get(i)) {
							checked = true;
							orderUuids.add(((BusinessOrderListAdapter) mAdapter)
									.getData().get(i).getOrder_uuid());
							// Each selected order adds advance amount, order price and fee; for
							// example, 100 + 50 + 5 adds 155 to the total.
							sumPayMoney = sumPayMoney
									+ (Double.valueOf(((BusinessOrderListAdapter) mAdapter)
											.getData().get(i).getAdvance_amount())
									+ Double.valueOf(((BusinessOrderListAdapter) mAdapter)
											.getData().get(i).getOrder_price())
									+ Double.valueOf(((BusinessOrderListAdapter) mAdapter)
											.getData().get(i).getFee()));
						}
					}

					// The popup opens only when at least one loaded order is selected; parentView
					// anchors it.
					if (checked) {
						PopwindowUtil.createCombinePayPopWindow(getContext(),
								orderUuids, userType,
								String.valueOf(sumPayMoney), parentView,
								OrderListFragment.this);
					}

				}
			});
		 // Sets the initial counter text, e.g. 0 of mCount, before any reply arrives.
		 checkPercentNumber();
		} else {
			headview.setVisibility(View.GONE);
		}
		
	}
	

	@Override
	public void onButtonPay(String order_uuid, String pay_pwd) {
		// Called back from the combined-pay popup; the reply goes to mPayHandler.
		BusinessOrderListModel.orderPay(order_uuid, pay_pwd, mPayHandler);
	}

	@Override
	public void onModifyDate(String order_uuid, String expect_time) {

	}

	@Override
	protected int getLayoutId() {
		return R.layout.order_fragment_listview;
	}

	@Override
	protected BusinessOrderListAdapter getListAdapter() {
		BusinessOrderListAdapter businessOrderListAdapter = new BusinessOrderListAdapter();
		businessOrderListAdapter.setCatalog(mCatalog);
		businessOrderListAdapter.setUserType(userType);
		
		// User type "1" and "2" each log their own analytics event and pick a matching empty-list
		// style; other values get neither.
		if ("1".equals(userType)) {
			AgentUtils.onEvent(getActivity(), "v3_model_order");
			mErrorLayout.setNoDataType("model");
		} else if ("2".equals(userType)) {
			AgentUtils.onEvent(getActivity(), "v3_business_order");
			mErrorLayout.setNoDataType("bussiness");
		}
		
		
		// Only the catalog 2 adapter reports selection changes, since only that tab has the header
		// those changes update.
		if (mCatalog == 2) {
			businessOrderListAdapter.setCheckedCallback(this);
		}
		return businessOrderListAdapter;
	}

	@Override
	protected String getCacheKeyPrefix() {
		return CACHE_KEY_PREFIX + mCatalog;
	}


	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Lets a tab load lazily when the pager first shows it, instead of when it is created
		// offscreen.
		if (getUserVisibleHint() && isPrepared) {
			requestData(false);
		}
	}

	@Override
	protected BusinessOrderListModel parseList(byte[] responseBody)
			throws Exception {
		BusinessOrderListModel orderListModel;
		try {
			Gson gson = new Gson();
			orderListModel = gson.fromJson(new String(responseBody),
					BusinessOrderListModel.class);
			mCount = Integer.valueOf(orderListModel.getTotal_num());
			mPageSize = Integer.valueOf(orderListModel.getPer_page());
			// The catalog object from the reply is broadcast on EventBus just below, so
			// subscribers for its type can refresh per-tab counts.
			headFlag = orderListModel.getCatalog();
			// On the first page of the pay tab, selection restarts with one false flag per order
			// on the server, e.g. total_num 12 gives keys 0 to 11, and select-all is cleared.
			if (mCatalog == 2 && mCurrentPage == 0) {
				selectedMap.clear();
				checkBox.setChecked(false);
				checkBox.setSelected(false);
				for (int i = 0; i < Integer.valueOf(orderListModel
						.getTotal_num()); i++) {
					selectedMap.put(i, false);
				}
				((BusinessOrderListAdapter) mAdapter)
						.setSelectedMap(selectedMap);
				
			}

			EventBus.getDefault().post(headFlag);

		} catch (NullPointerException e) {
			// A null model, as from an empty body, yields an empty model; the selection and
			// broadcast steps above are skipped.
			orderListModel = new BusinessOrderListModel();
		}
		return orderListModel;
	}

	@Override
	protected void sendRequestData() {
		BusinessOrderListModel.orderList(mCurrentPage + 1, userType,
				mCatalog, mHandler);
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
	protected void requestData(boolean refresh) {
		// Hidden or unprepared tabs ignore the request, including the reload triggered by a
		// "success" event.
		if (getUserVisibleHint() && isPrepared) {
			sendRequestData();
			if (refresh) {
				if (mCatalog == 2) {
					// The map is cleared after the request is sent, so the counter shows 0 until
					// parseList refills the map for page 0.
					selectedMap.clear();
					checkPercentNumber();
				}
			}
		}

	}

	public boolean onBackPressed() {
		super.onBackPressed();
		boolean iscancel = false;
		// Returns true only when an open order time picker was dismissed, telling the caller the
		// back press was consumed.
		if (PopwindowUtil.getOrderTimePickerView() != null
				&& PopwindowUtil.getOrderTimePickerView().isShowing()) {
			PopwindowUtil.getOrderTimePickerView().dismiss();
			iscancel = true;
		}

		return iscancel;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration here pairs with the unregister in onDestroy, so payment success events
		// reach only live fragments.
		EventBus.getDefault().register(this);
	}

	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// Drops PopwindowUtil's shared popup state along with this fragment.
		PopwindowUtil.clearInstance();
	}

	public void onEventMainThread(String flag) {
		if (flag.equals("success")) {
			// Resets to the first page with the loading layout showing, so parseList's page-0
			// branch rebuilds the selection.
			mCurrentPage = 0;
			mState = 1;
			mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
			requestData(true);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("OrderListFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("OrderListFragment");
	}

}
