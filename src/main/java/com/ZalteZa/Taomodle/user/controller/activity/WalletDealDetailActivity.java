/*
 * Shows one wallet transaction, loaded from the server by the uuid passed in the launching Intent.
 * initData shows a loading overlay and calls MoneyDetailModel.moneyDetail. The shared response
 * handler parses the JSON, stores the result in moneyDetail and calls updateLayout to fill the
 * header, the product block and up to three money rows. Tapping the product row reads moneyDetail,
 * so it acts on data from the last successful load. Workflow "1" opens the order detail screen,
 * while "2" fetches a face-order snapshot and opens a model-side or merchant-side step screen
 * chosen by user type and status.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.common.util.DialogHelp;
import com.ZalteZa.Taomodle.common.util.StringUtils;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderMerchantStep3Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderMerchantStep4Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderMerchantStep5Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderMerchantStep6Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderMerchantStep7Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderModelStep1Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderModelStep2Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderModelStep3Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderModelStep4Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderModelStep5Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderModelStep6Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderModelStep7Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderModelStep8Activity;
import com.ZalteZa.Taomodle.faceorder.model.FaceOrderModel;
import com.ZalteZa.Taomodle.faceorder.model.entity.FaceOrderSnap;
import com.ZalteZa.Taomodle.faceorder.model.entity.GoodsList;
import com.ZalteZa.Taomodle.order.controller.activity.OrderDetailActivity;
import com.ZalteZa.Taomodle.user.model.MoneyDetailModel;
import com.ZalteZa.Taomodle.user.model.entity.MoneyDetail;
import com.ZalteZa.Taomodle.user.model.entity.MoneyMsg;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class WalletDealDetailActivity extends BaseActivity {

	@InjectView(R.id.wallet_settings_title)
	CommonTitle walletSettingsTitle;
	@InjectView(R.id.img_trade_layout)
	SimpleDraweeView imgTradeLayout;
	@InjectView(R.id.tv_trade_name)
	TextView tvTradeName;
	@InjectView(R.id.tv_trade_catogery)
	TextView tvTradeCatogery;
	@InjectView(R.id.ll_trade_layout)
	RelativeLayout llTradeLayout;
	@InjectView(R.id.img_product_layout)
	SimpleDraweeView imgProductLayout;
	@InjectView(R.id.rl_product_item_layout)
	RelativeLayout rlProductItemLayout;
	@InjectView(R.id.tv_reward)
	TextView tvReward;
	@InjectView(R.id.tv_reward_value)
	TextView tvRewardValue;
	@InjectView(R.id.tv_deposit)
	TextView tvDeposit;
	@InjectView(R.id.tv_deposit_value)
	TextView tvDepositValue;
	@InjectView(R.id.tv_total)
	TextView tvTotal;
	@InjectView(R.id.tv_total_value)
	TextView tvTotalValue;
	@InjectView(R.id.rl_product_)
	RelativeLayout rlProduct;
	@InjectView(R.id.error_layout)
	EmptyLayout errorLayout;
	@InjectView(R.id.tv_product_shot_type)
	TextView tvProductShotType;
	@InjectView(R.id.tv_product_name)
	TextView tvProductName;
	@InjectView(R.id.tv_product_deadline)
	TextView tvProductDeadline;
	@InjectView(R.id.tv_product_deadline_value)
	TextView tvProductDeadlineValue;

	/**
	 * Set only in the success handler, so it stays null until the first successful response;
	 * onClick reads it later.
	 */
	private MoneyDetail moneyDetail;
	@InjectView(R.id.ll_money_first)
	LinearLayout llMoneyFirst;
	@InjectView(R.id.ll_money_second)
	LinearLayout llMoneySecond;

	@InjectView(R.id.ll_money_third)
	LinearLayout llMoneyThird;
	@InjectView(R.id.tv_illegal)
	TextView tvIllegal;
	@InjectView(R.id.tv_illegal_value)
	TextView tvIllegalValue;
	/**
	 * Transaction id from the "uuid" Intent extra, kept so the retry click can repeat the same
	 * request.
	 */
	private String uuid;

	@Override
	protected boolean hasActionBar() {
		return false;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.user_wallet_deal_detail;
	}

	@Override
	public void initView() {
		// Registers this activity so taps on the layout's own title bar reach onCommonTitleClick.
		walletSettingsTitle.setOnCommonTitleClick(this);
	}

	@Override
	public void initData() {
		// getStringExtra returns null when the extra is absent, and that null is passed on
		// unchanged to every request.
		uuid=getIntent().getStringExtra("uuid");
		errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
		// After a failure the overlay shows its error state. Tapping it switches back to loading
		// and repeats the request with the same uuid and handler, so a retry takes the same
		// success and failure paths as the first load.
		errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
				MoneyDetailModel.moneyDetail(uuid,mMoney_Detail_Handler);
			}
		});
		MoneyDetailModel.moneyDetail(uuid,mMoney_Detail_Handler);
	}
	/**
	 * Shared by the first load and every retry, so each response updates the same moneyDetail
	 * field and the same views.
	 */
	private AsyncHttpResponseHandler mMoney_Detail_Handler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			// The overlay is hidden as soon as any HTTP success arrives, even when the JSON then
			// reports an error code.
			if(errorLayout != null){
				errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
			}
			Gson gson = new Gson();
			// The body is parsed twice: first as the generic Result to read its status, then, only
			// when it is OK, as MoneyDetailModel to get the typed data. A body that is not valid
			// JSON makes Gson throw here.
			Result result = gson.fromJson(new String(responseBody), Result.class);
			if (result.OK()) {
				Gson gson1 = new Gson();
				MoneyDetailModel data = gson1.fromJson(new String(responseBody), MoneyDetailModel.class);
				moneyDetail=data.getData();
				updateLayout(moneyDetail);
			} else {
				AppContext.showToast(result.getMsg());
			}
			// This check is separate from the OK branch, so a code of -9 acts after whichever
			// branch ran. It clears the stored login info and shows the token-loss dialog on top
			// of any toast.
			if (result.getCode() == -9) {
				AppContext.getInstance().cleanLoginInfo();
				DialogHelp.getTokenLossDialog(mContext).show();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			if(errorLayout != null){
				// Switches the overlay to its error state, whose click listener from initData
				// retries the request. The toast appends the HTTP status code to its message, so a
				// 500 response shows "500" at the end.
				errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
			}
			AppContext.showToast("网络出错" + statusCode);
		}
	};
	/**
	 * Fills every view from one MoneyDetail, and is called only after a response reports OK.
	 */
	private void updateLayout(MoneyDetail moneyDetail) {
		imgTradeLayout.setImageURI(Uri.parse(moneyDetail.getPortrait_url()));
		tvTradeName.setText(moneyDetail.getNickname());
		tvTradeCatogery.setText(moneyDetail.getType_name());


		// Only the first goods image is used, center-cropped to 400 by 400 pixels. A null or empty
		// image list leaves imgProductLayout showing whatever it had before.
		if(moneyDetail.getGoods_img() != null && moneyDetail.getGoods_img().size() > 0) {
			Picasso.with(this)
					.load(moneyDetail.getGoods_img().get(0))
					.centerCrop()
					.resize(400, 400)
					.into(imgProductLayout);
		}
		tvProductShotType.setText(moneyDetail.getOrder_type_name());
		tvProductName.setText(moneyDetail.getGoods_name());
		tvProductDeadlineValue.setText(moneyDetail.getCreated_at());
		// The new empty list is replaced at once by getMoney_list(), so moneyMsgsList can be null
		// from here on.
		List<MoneyMsg> moneyMsgsList = new ArrayList<MoneyMsg>();
		moneyMsgsList=moneyDetail.getMoney_list();
		// Show one money row per entry, at most three
		switch (moneyMsgsList != null ? Math.min(moneyMsgsList.size(), 3) : 0){
			case 1:
				llMoneyFirst.setVisibility(View.VISIBLE);
				llMoneySecond.setVisibility(View.GONE);
				llMoneyThird.setVisibility(View.GONE);
				break;
			case 2:
				llMoneyFirst.setVisibility(View.VISIBLE);
				llMoneySecond.setVisibility(View.VISIBLE);
				llMoneyThird.setVisibility(View.GONE);
				break;
			case 3:
				llMoneyFirst.setVisibility(View.VISIBLE);
				llMoneySecond.setVisibility(View.VISIBLE);
				llMoneyThird.setVisibility(View.VISIBLE);
				break;
			// Reached for a null or empty list, where the count is 0. The first row is still
			// shown, but it keeps the layout's own text because the loop below writes nothing.
			default:
				llMoneyFirst.setVisibility(View.VISIBLE);
				llMoneySecond.setVisibility(View.GONE);
				llMoneyThird.setVisibility(View.GONE);
				break;
		}
		if(moneyMsgsList != null && moneyMsgsList.size() > 0){
			// Walks the whole list, but only indices 0 to 2 write to a row. With five entries the
			// switch above shows three rows, and entries 3 and 4 are ignored.
			for (int i = 0; i < moneyMsgsList.size(); i++) {
				MoneyMsg tmp = moneyMsgsList.get(i);
				switch (i) {
					case 0:
						tvReward.setText(tmp.getMsg());
						// Rows are filled by position only: entry 0 goes to the tvReward pair,
						// entry 1 to the tvDeposit pair and entry 2 to the tvIllegal pair. Each
						// amount is formatted with the money string resource as the pattern.
						tvRewardValue.setText(StringUtils.getFormatString(getString(R.string.money), tmp.getMoney()));
						break;
					case 1:
						tvDeposit.setText(tmp.getMsg());
						tvDepositValue.setText(StringUtils.getFormatString(getString(R.string.money), tmp.getMoney()));
						break;
					case 2:
						tvIllegal.setText(tmp.getMsg());
						tvIllegalValue.setText(StringUtils.getFormatString(getString(R.string.money), tmp.getMoney()));

						break;
				}
			}
		}
		// The total comes from the server's total_money field rather than from summing the rows,
		// so it is set even when the list is empty.
		tvTotalValue.setText(StringUtils.getFormatString(getString(R.string.money),moneyDetail.getTotal_money()));
	}

	@Override
	@OnClick(R.id.rl_product_item_layout)
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_product_item_layout:
				// A workflow other than "1" or "2" makes the tap do nothing.
				if(moneyDetail.getWorkflow().equals("1")){
					Intent intent = new Intent();
					intent.setClass(this, OrderDetailActivity.class);
					intent.putExtra("order_uuid", moneyDetail.getOrder_uuid());
					startActivity(intent);
				}else if(moneyDetail.getWorkflow().equals("2")){
					// The wait dialog shown here is hidden in both callbacks, before any screen is
					// opened or any toast is shown.
					showWaitDialog();
					FaceOrderModel.postFaceOrderSnap(moneyDetail.getOrder_uuid(), new AsyncHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
							hideWaitDialog();
							FaceOrderSnap snap = FaceOrderSnap.newInstance(responseBody);
							// User type "1" (model) opens the model-side step, "2" (merchant) the
							// merchant-side one; any other type opens nothing. A non-numeric status throws
							// NumberFormatException from Integer.valueOf.
							if ("1".equals(snap.getData().getUser_type())) {
								startStepType(Integer.valueOf(snap.getData().getStatus()), snap.getData().getOrder_uuid());
							} else if ("2".equals(snap.getData().getUser_type())) {
								startStepType(Integer.valueOf(snap.getData().getStatus()), snap.getData().getOrder_uuid(), null);
							}
						}

						@Override
						public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
							hideWaitDialog();
							AppContext.showToast("网络问题，打开失败");
						}
					});
				}
				break;
		}
	}
	// Opens the model-side step screen matching the order status
	private void startStepType(int type, String orderId){
		// The status-to-screen mapping does not follow step order. Status 19 opens step 3 and 20
		// opens step 2, 25 and 27 both open step 4, and 28 to 32 all open step 8. Any other
		// status, such as 24 or 26, opens nothing.
		switch (type){
			case 18:
				FaceOrderModelStep1Activity.start(this, orderId);
				break;
			case 19:
				FaceOrderModelStep3Activity.start(this, orderId);
				break;
			case 20:
				FaceOrderModelStep2Activity.start(this, orderId);
				break;
			case 21:
				FaceOrderModelStep5Activity.start(this, orderId);
				break;
			case 22:
				FaceOrderModelStep7Activity.start(this, orderId);
				break;
			case 23:
				FaceOrderModelStep6Activity.start(this, orderId);
				break;
			case 25:
				FaceOrderModelStep4Activity.start(this, orderId);
				break;
			case 27:
				FaceOrderModelStep4Activity.start(this, orderId);
				break;
			case 28:
			case 29:
			case 30:
			case 31:
			case 32:
				FaceOrderModelStep8Activity.start(this, orderId);
				break;
		}
	}
	// Opens the merchant-side step screen matching the order status
	private void startStepType(int type, String orderId, GoodsList.DataBean goods){
		// Status 18 and statuses 28 to 32 all open merchant step 7. Any status outside 16 to 20
		// and 28 to 32 opens nothing, so the tap only hides the wait dialog.
		switch (type){
			case 16:
				FaceOrderMerchantStep6Activity.start(this, orderId);
				break;
			case 17:
				FaceOrderMerchantStep3Activity.start(this, orderId);
				break;
			case 18:
				FaceOrderMerchantStep7Activity.start(this, orderId);
				break;
			case 19:
				FaceOrderMerchantStep4Activity.start(this, orderId);
				break;
			case 20:
				FaceOrderMerchantStep5Activity.start(this, orderId);
				break;
			case 28:
			case 29:
			case 30:
			case 31:
			case 32:
				FaceOrderMerchantStep7Activity.start(this, orderId);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binds the layout's views through the generated ViewInjector, which also attaches the
		// product-row click to onClick. The bound fields are null until this call runs.
		ButterKnife.inject(this);
	}

	@Override
	public void onCommonTitleClick(View v) {
		// Only the left title icon is handled, and it closes the screen; taps on other parts of
		// the title fall through the switch.
		switch (v.getId()) {
			case R.id.iv_left_title:
				finish();
				break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The pause and page end here pair with the resume and page start in onResume. Both use
		// the same page name, so Umeng counts the page time between them.
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("WalletDealDetailActivity");
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("WalletDealDetailActivity");

	}
}
