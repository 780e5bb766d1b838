/*
 * Shows the details of one withdrawal, identified by a withdraw_uuid intent extra. initData puts
 * the error layout into its loading state and requests the record through
 * EncashmentDetailModel.withDrawDetail, and tapping the layout repeats the request.
 * mEncashmentDetailHandler hides the layout on HTTP success, parses the body, and on an OK result
 * fills the views via updateLayout. An HTTP failure switches the layout to its network-error state
 * so that a tap can retry. The title's left icon closes the screen, and onResume/onPause report
 * the page to Umeng analytics.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.ZalteZa.Taomodle.common.util.NumberUtils;
import com.ZalteZa.Taomodle.common.util.StringUtils;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.user.model.EncashmentDetailModel;
import com.ZalteZa.Taomodle.user.model.entity.EncashmentDetail;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

public class WalletEncashmentDetailActivity extends BaseActivity {

	private String withdraw_uuid;

	/**
	 * Holds the last record received from the server. It is replaced on each OK reply and passed
	 * to updateLayout.
	 */
	private EncashmentDetail encashmentDetail;

	@InjectView(R.id.encashment_detail_title)
	CommonTitle encashmentDetailTitle;

	@InjectView(R.id.img_enchashment_layout)
	SimpleDraweeView imgEnchashmentLayout;

	@InjectView(R.id.tv_name)
	TextView tvName;

	@InjectView(R.id.tv_enchashment_time)
	TextView tvEnchashmentTime;

	@InjectView(R.id.rl_accusation_up)
	RelativeLayout rlAccusationUp;

	@InjectView(R.id.tv_enchashment_cash)
	TextView tvEnchashmentCash;

	@InjectView(R.id.tv_enchashment_value)
	TextView tvEnchashmentValue;

	@InjectView(R.id.ll_enchashment_content)
	RelativeLayout llEnchashmentContent;

	@InjectView(R.id.iv_enchashment_item)
	ImageView ivEnchashmentItem;

	@InjectView(R.id.tv_enchashment_item1)
	TextView tvEnchashmentItem1;

	@InjectView(R.id.tv_time1)
	TextView tvTime1;

	@InjectView(R.id.view_line)
	ImageView viewLine;

	@InjectView(R.id.iv_enchashment_item2)
	ImageView ivEnchashmentItem2;

	@InjectView(R.id.tv_enchashment_item2)
	TextView tvEnchashmentItem2;

	@InjectView(R.id.tv_time2)
	TextView tvTime2;

	@InjectView(R.id.error_layout)
	EmptyLayout errorLayout;

	@Override
	protected boolean hasActionBar() {
		return false;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.user_wallet_enchashment_detail;
	}

	@Override
	public void initView() {
		encashmentDetailTitle.setOnCommonTitleClick(this);
	}

	@Override
	public void initData() {
		withdraw_uuid = getIntent().getStringExtra("withdraw_uuid");

		errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
		// The retry listener sets the loading state before re-sending the same uuid, so the
		// loading state shows while the retry is in flight.
		errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
				EncashmentDetailModel.withDrawDetail(withdraw_uuid, mEncashmentDetailHandler);
			}
		});

		EncashmentDetailModel.withDrawDetail(withdraw_uuid, mEncashmentDetailHandler);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.inject(this);
	}

	@Override
	public void onCommonTitleClick(View v) {
		switch (v.getId()) {
			case R.id.iv_left_title:
				finish();
				break;
			default:
				break;
		}
	}

	/**
	 * Fills the views from a record. created_at and updated_at go to the two step times and the
	 * bank code goes to the name. The money is passed through NumberUtils.trimZeroOrDot and placed
	 * into the R.string.money pattern.
	 */
	private void updateLayout(EncashmentDetail encashmentDetail) {
		tvTime1.setText(encashmentDetail.getCreated_at());
		tvTime2.setText(encashmentDetail.getUpdated_at());
		tvName.setText(encashmentDetail.getBank_code());
		tvEnchashmentValue.setText(StringUtils.getFormatString(getString(R.string.money), NumberUtils.trimZeroOrDot(encashmentDetail.getMoney())));

		// Status "0" selects only the first step icon. Status "1" selects the first icon, the
		// connecting line and the second icon. Any other value leaves all three as they were.
		if (encashmentDetail.getStatus().equals("0")) {
			ivEnchashmentItem.setSelected(true);
		} else if (encashmentDetail.getStatus().equals("1")) {
			ivEnchashmentItem.setSelected(true);
			viewLine.setSelected(true);
			ivEnchashmentItem2.setSelected(true);
		}

	}

	private AsyncHttpResponseHandler mEncashmentDetailHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			// The layout is hidden for any reply that reaches onSuccess, before the body is
			// parsed, even when the Result turns out not OK.
			if (errorLayout != null) {
				errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
			}

			Result result = new Gson()
					.fromJson(new String(responseBody), Result.class);
			if (result.OK()) {
				EncashmentDetailModel encashmentDetailModel = new Gson().fromJson(new String(
						responseBody), EncashmentDetailModel.class);
				encashmentDetail = encashmentDetailModel.getData();
				updateLayout(encashmentDetail);
			} else {
				AppContext.showToast(result.getMsg());
			}
			// -9: login token has expired
			if (result.getCode() == -9) {
				AppContext.getInstance().cleanLoginInfo();
				DialogHelp.getTokenLossDialog(mContext).show();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
							  Throwable error) {
			// Shows a fixed message plus the status code, then switches to the network-error
			// state, where a tap on the layout retries.
			AppContext.showToast("网络出错" + statusCode);
			if (errorLayout != null) {
				errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
			}
		}
	};



	@Override
	protected void onPause() {
		super.onPause();
		// Ends the Umeng page timer that onResume started with the same class-name label.
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("WalletEncashmentDetailActivity");
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("WalletEncashmentDetailActivity");
	}
}
