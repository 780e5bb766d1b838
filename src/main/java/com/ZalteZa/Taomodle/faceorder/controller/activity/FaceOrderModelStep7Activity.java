/*
 * Shows one step of a face order for an order id taken from the launching intent. It first posts
 * that id through FaceOrderModel and shows a loading layout; the shared handler parses the reply
 * into a FaceOrderSnap. Only a non-null snap whose code is "1" is kept, and it then builds a
 * two-page pager and fills the portrait, nickname, remark and price views. Any other reply shows
 * the network-error layout, and tapping it posts the request again. The bottom bar places a
 * ModelStep7Fragment in fragment_add, and fragmentFinish removes it again.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.common.util.FaceOrderModelPopwindowUtil;
import com.ZalteZa.Taomodle.common.util.NumberUtils;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.HorizontalInnerViewPager;
import com.ZalteZa.Taomodle.faceorder.controller.adapter.ViewPagerAdapter;
import com.ZalteZa.Taomodle.faceorder.controller.fragment.ModelStep1CameraFragment;
import com.ZalteZa.Taomodle.faceorder.controller.fragment.ModelStep1OrderFragment;
import com.ZalteZa.Taomodle.faceorder.controller.fragment.ModelStep7Fragment;
import com.ZalteZa.Taomodle.faceorder.model.FaceOrderModel;
import com.ZalteZa.Taomodle.faceorder.model.entity.FaceOrderSnap;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.squareup.picasso.Picasso;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FaceOrderModelStep7Activity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick {


	/**
	 * Intent extra key written by start(Activity, String) and read back by getActivityParams.
	 */
	private static final String KEY_ORDER = "ORDER";
	/**
	 * Request code for startActivityForResult; start(Context) sets neither it nor an order id, so
	 * getActivityParams then returns null.
	 */
	private static final int KEY_ACTIVITY_RESULT_CODE = 10;

	@InjectView(R.id.common_title)
	CommonTitle commonTitle;

	@InjectView(R.id.viewpage_bg)
	LinearLayout viewpageBg;

	@InjectView(R.id.viewpage_picture)
	TextView viewpagePicture;

	@InjectView(R.id.viewpage_order)
	TextView viewpageOrder;

	@InjectView(R.id.view_pager)
	ViewPager viewPager;

	@InjectView(R.id.btn_submit)
	CommonBottomBar btnSubmit;

	@InjectView(R.id.tv_empty_view)
	EmptyLayout emptyLayout;

	@InjectView(R.id.portrait_iv)
	CircleImageView portraitIv;

	@InjectView(R.id.nickname_tv)
	TextView nicknameTv;

	@InjectView(R.id.line_remmark)
	TextView lineRemark;

	@InjectView(R.id.bottom_bar_content)
	TextView bottomBarContent;

	@InjectView(R.id.message_toast_ll)
	LinearLayout messageToastLl;

	/**
	 * Stays null until onSuccess receives a valid reply; initPortrait, getMoneyTotal and
	 * getFragmens read it without a check.
	 */
	FaceOrderSnap snap;
	String orderId;
    boolean isPaySuccess;

	/**
	 * Every request from postFaceOrderSnap reports here; both outcomes hide the wait dialog.
	 */
	AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
			emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
			hideWaitDialog();
			FaceOrderSnap instance = FaceOrderSnap.newInstance(binaryData);
			// Putting the constant first avoids a NullPointerException when the code is null; a
			// failed parse or any other code counts as an error.
			if (instance != null && "1".equals(instance.getCode())) {
				snap = instance;
				initViewPager();
				initPortrait();
			} else {
				emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
			}

		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
			emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
			hideWaitDialog();
		}
	};

	@Override
	protected int getLayoutId() {
		return R.layout.face_order_model_activity_step2;
	}

	@Override
	public void initData() {

	}

	@Override
	public void initView() {
		commonTitle.setOnCommonTitleClick(this);
		btnSubmit.setOnCommonBottomBarClick(this);
		btnSubmit.getMiddleText().setText("输入第三方物流店铺订单号");
		btnSubmit.setSelected(true);
		// Stays in the loading state until the handler switches it to hidden or to the error
		// state.
		emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
		emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				postFaceOrderSnap(getActivityParams());
			}
		});
		postFaceOrderSnap(getActivityParams());
	}

	public static void start(Context context) {
		Intent starter = new Intent(context, FaceOrderModelStep7Activity.class);
		context.startActivity(starter);
	}

	public static void start(Activity context, String orderId) {
		Intent starter = new Intent(context, FaceOrderModelStep7Activity.class);
		starter.putExtra(KEY_ORDER, orderId);
		context.startActivityForResult(starter, KEY_ACTIVITY_RESULT_CODE);
	}


	/**
	 * Caches the extra on the first call. A null or empty cached value makes later calls read the
	 * intent again.
	 */
	public String getActivityParams() {
		if (TextUtils.isEmpty(orderId)) {
			orderId = getIntent().getStringExtra(KEY_ORDER);
		}
		return orderId;
	}

	/**
	 * init@viewPager
	 */
	public void initViewPager() {
		ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), getFragmens());
		viewPager.setAdapter(adapter);
		// The listener gets the tab views so it can update them on swipes, and the tab clicks
		// below select pages 0 and 1, matching the order in getFragmens.
		viewPager.addOnPageChangeListener(new HorizontalInnerViewPager.mOnPageChangeListener(this, viewpageBg, viewpagePicture, viewpageOrder));
		viewpagePicture.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(0);
			}
		});

		viewpageOrder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(1);
			}
		});
	}

	/**
	 * init@portrait
	 */
	public void initPortrait() {

		Picasso.with(this).load(snap.getData().getPortrait_url()).into(portraitIv);
		nicknameTv.setText(snap.getData().getNickname());
		lineRemark.setText(snap.getData().getStatus_line_remark());
		// Shows the raw price string, for example "￥ 200元" for an order price of "200".
		bottomBarContent.setText("￥ " + snap.getData().getOrder_price() + "元");

	}

	/**
	 * get right money
	 */
	public String getMoneyTotal() {
		String advanceAmount = snap.getData().getDeposit();
		String orderPrice = snap.getData().getOrder_price();
		// Deposit plus 30% of the order price: deposit "100" and price "200" give 100 + 200 × 0.3
		// = 160.0, so "160.0" goes to trimZeroOrDot. A non-numeric string makes Double.valueOf
		// throw NumberFormatException.
		double total = Double.valueOf(advanceAmount) + Double.valueOf(orderPrice) * 0.3;
		String dot = NumberUtils.trimZeroOrDot(String.valueOf(total));
		return dot;
	}

	/**
	 * 模特 头像 昵称  排期文档
	 */
	public void postFaceOrderSnap(String orderId) {
		FaceOrderModel.postFaceOrderSnap(orderId, handler);
	}

	/**
	 * init viewpager child fragment
	 */
	public List<Fragment> getFragmens() {
		// The order in this list sets the page indexes: the camera fragment is page 0 and the
		// order fragment is page 1.
		List<Fragment> list = new ArrayList<>();
		list.add(ModelStep1CameraFragment.newInstance(snap));
		list.add(ModelStep1OrderFragment.newInstance(snap));
		return list;
	}

	@Override
	public void onCommonBottomBarClick(View view) {

		startFragment();
	}

	public void fragmentFinish() {
		FragmentManager sfm = getSupportFragmentManager();
		List<Fragment> fragments = sfm.getFragments();
		// Opens a transaction for every fragment but commits one only for ModelStep7Fragment
		// instances. instanceof is false for null entries, so they are skipped.
		for (Fragment fragment : fragments) {
			FragmentTransaction ft = sfm.beginTransaction();
			if (fragment instanceof ModelStep7Fragment) ft.remove(fragment).commit();
		}
		commonTitle.setRightFractionVisibility(true, false, true);
	}

	public void startFragment() {
		ModelStep7Fragment newInstance = ModelStep7Fragment.newInstance(getActivityParams());
		FragmentManager sfm = getSupportFragmentManager();
		// replace removes whatever is in fragment_add first, so repeated taps leave only one step
		// fragment there.
		sfm.beginTransaction().replace(R.id.fragment_add, newInstance).commit();

	}

	@Override
	public void onCommonTitleClick(View view) {
		super.onCommonTitleClick(view);
		// The left title icon is the only id handled here; other ids reach only the base class.
		switch (view.getId()) {
			case R.id.iv_left_title: {
				finish();
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binds the annotated fields and the user-row click through the generated injector.
		ButterKnife.inject(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@OnClick(R.id.user_rl)
	@Override
	public void onClick(View v) {
		// Tapping the user row before a successful load does nothing.
		if (snap == null) return;
		FaceOrderSnap.DataBean data = snap.getData();
		UIHelper.showModelHomePageActivity(FaceOrderModelStep7Activity.this, data.getUser_uuid(),
				data.getNickname(), "1");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the popup helper's shared instance when this screen is destroyed.
		FaceOrderModelPopwindowUtil.clearInstance();
	}
}
