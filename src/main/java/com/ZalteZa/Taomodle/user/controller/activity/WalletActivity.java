/*
 * Shows the user's wallet, loaded from one network request: the balance, whether a withdrawal
 * account is bound, and a WalletViewPagerFragment. initData puts the EmptyLayout into its loading
 * state and calls handleWalletData, which either shows the network error state or asks
 * WalletModel.getWalletList to deliver the reply to mHandler. On success the body is parsed twice
 * with Gson, first as a generic Result to check the outcome and then as a WalletModel. That model
 * is kept in mWalletModel, handed to a new pager fragment and used to fill the text views. Button
 * and title clicks read mWalletModel, so they do nothing until a load succeeds, and EventBus
 * success events rerun initData.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.common.util.DialogHelp;
import com.ZalteZa.Taomodle.common.util.StringUtils;
import com.ZalteZa.Taomodle.common.util.TDevice;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.user.controller.fragment.WalletViewPagerFragment;
import com.ZalteZa.Taomodle.user.model.WalletModel;
import com.ZalteZa.Taomodle.user.model.entity.ResultSuccess;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

public class WalletActivity extends BaseActivity {

	@InjectView(R.id.wallet_title_layout)
	CommonTitle walletTitleLayout;

	@InjectView(R.id.tv_money_value)
	TextView tvMoneyValue;

	@InjectView(R.id.tv_last_value)
	TextView tvLastValue;

	@InjectView(R.id.btn_wallet_submmit)
	Button btnWalletSubmmit;

	@InjectView(R.id.tv_next_account)
	TextView tvNextAccount;

	@InjectView(R.id.ll_wallet_layout)
	LinearLayout llWalletLayout;

	@InjectView(R.id.rl_fragment_container)
	RelativeLayout rlFragmentContainer;
	
	@InjectView(R.id.error_layout)
	EmptyLayout errorLayout;

	/**
	 * Holds the last wallet reply that parsed with an OK result. It stays null until then, and
	 * both click handlers check for that before reading it.
	 */
	private WalletModel mWalletModel;
	private boolean isShow;

	@Override
	protected boolean hasActionBar() {
		return false;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.user_activity_wallet;
	}

	@Override
	public void initView() {
		// The activity itself listens to the title bar and the button, so those clicks arrive in
		// onCommonTitleClick and onClick.
		walletTitleLayout.setOnCommonTitleClick(this);
		btnWalletSubmmit.setOnClickListener(this);
	}

	@Override
	public void initData() {
		// 2: loading state
		errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
		// Tapping the error layout retries the load: it returns to the loading state and repeats
		// the connectivity check and the request.
		errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
				handleWalletData();
			}
		});
		handleWalletData();

	}

	/**
	 * With no connection this shows a toast and the network error state, and sends no request.
	 */
	public void handleWalletData() {
		if (!TDevice.hasInternet()) {
			// 1: network error state
			errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
			AppContext.showToastShort(R.string.tip_network_error);
			return;
		}
		// The reply arrives asynchronously in mHandler, so the loading state stays on screen until
		// onSuccess or onFailure runs.
		WalletModel.getWalletList(1, 4,mHandler);
	}

	private AsyncHttpResponseHandler mHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			// The null check skips the state change if the injected view field has been cleared by
			// the time the reply arrives.
			if (errorLayout != null) {
			// 4: hide the layout
			errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
			}
			Gson gson = new Gson();
			// Parsing as Result reads only the status fields, so the outcome is known before the
			// same body is mapped to the full WalletModel.
			Result resultResponse = gson.fromJson(new String(responseBody),
					Result.class);
			if (resultResponse.OK()) {
				WalletModel walletModel = gson.fromJson(new String(
						responseBody), WalletModel.class);
				Fragment newFragment = new WalletViewPagerFragment();
				Bundle bundle = new Bundle();
				// The same object goes into the fragment's arguments under BUNDLE_KEY_DATA, and
				// the click handlers read it later.
				mWalletModel = walletModel;
				bundle.putSerializable("BUNDLE_KEY_DATA", mWalletModel);
				newFragment.setArguments(bundle);
				// replace swaps out any pager from an earlier load, so a reload leaves one
				// fragment in the container. commitAllowingStateLoss lets the commit run even when
				// the reply lands after the activity state was saved.
				getSupportFragmentManager().beginTransaction().replace(R.id.rl_fragment_container, newFragment).commitAllowingStateLoss();

				handleWalletInfo(walletModel);
				
			} else {
				AppContext.showToast(resultResponse.getMsg());
			}
			// This check is independent of OK(): a code of -9 clears the stored login data and
			// shows the token-loss dialog, in addition to whichever branch ran above.
			if (resultResponse.getCode() == -9) {
				AppContext.getInstance().cleanLoginInfo();
				DialogHelp.getTokenLossDialog(WalletActivity.this).show();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			if (errorLayout != null) {
			// 1: network error state
			errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
			}
			// The toast reads "network error" followed by the HTTP status, for example 网络出错500.
			AppContext.showToast("网络出错" + statusCode);

		}
	};

	/**
	 * The value of isset_account decides the screen. With "1" the button reads 提现 (withdraw) and
	 * the next-amount date is formatted into wallet_next_amount_date. With "0" it reads 绑定支付宝
	 * (bind Alipay) and a note says withdrawal is unavailable until binding. Any other value
	 * leaves the button and note unchanged.
	 */
	public void handleWalletInfo(WalletModel walletModel) {
		tvMoneyValue.setText(walletModel.getData().getAccount_money().toString());
		if (walletModel.getData().getIsset_account().equals("1")) {
			btnWalletSubmmit.setText("提现");
			tvNextAccount.setText(StringUtils.getFormatString(getResources().getString(R.string.wallet_next_amount_date),walletModel.getData().getNext_amount_date()));
		} else if (walletModel.getData().getIsset_account().equals("0")) {
			btnWalletSubmmit.setText("绑定支付宝");
			tvNextAccount.setText("您还未绑定支付宝，暂时无法提现");
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_wallet_submmit:
			if (mWalletModel == null) {
				break;
			}
			// This uses the same switch as handleWalletInfo. A bound account opens the withdrawal
			// screen with the balance and account code; an unbound one opens the Alipay binding
			// screen with the current account details.
			if (mWalletModel.getData().getIsset_account().equals("1")) {
				UIHelper.showEncashmentActivity(this, mWalletModel.getData().getAccount_money(),mWalletModel.getData().getBank_code());
			} else if (mWalletModel.getData().getIsset_account().equals("0")) {
				UIHelper.showBindAlipayActivity(this,mWalletModel.getData().getIsset_account(),
						mWalletModel.getData().getBank_name(),mWalletModel.getData().getBank_code(),
						mWalletModel.getData().getType());
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.inject(this);
		// Registering lets onEventMainThread receive ResultSuccess events. onDestroy unregisters
		// so the bus stops delivering to a destroyed activity.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onCommonTitleClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left_title:
			finish();
			break;
		case R.id.iv_right_title:
			// The settings screen needs the loaded account details, so the right title icon does
			// nothing before a successful load.
			if (mWalletModel == null) {
				break;
			}
			UIHelper.showWalletSettingsActivity(this , mWalletModel.getData().getIsset_account(), mWalletModel.getData().getBank_name(),
					mWalletModel.getData().getBank_code(), mWalletModel.getData().getType());
			break;
		}
	}
	
	/**
	 * EventBus calls this on the main thread for each posted ResultSuccess. Both "bindsuccess",
	 * which WalletBindAlipayActivity posts, and "encashmentsuccess" reload the wallet starting
	 * from the loading state.
	 */
	public void onEventMainThread(ResultSuccess resultSuccess){
		if(resultSuccess != null){
			if (resultSuccess.getResult().equals("bindsuccess")) {
				initData();

			}else if(resultSuccess.getResult().equals("encashmentsuccess")){
				initData();
			}
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// This pairs with onResume so the analytics page timing covers only the time this screen
		// is in the foreground.
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("WalletActivity");
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("WalletActivity");
	}
}
