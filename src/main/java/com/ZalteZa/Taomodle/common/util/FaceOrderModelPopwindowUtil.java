/*
 * Drives the buyer-side deposit payment: a bottom sheet offers three exclusive payment options,
 * and the pay button sends the flow to a password sheet or to a payment-info request.
 * createCombinePayPopWindow stores the context, parent view, callback and refresh listener
 * statically, and mCombinePayInfoHandler reads them when the server answers. For this reason, the
 * sheet must be created before that response and clearInstance should follow it. backgroundAlpha
 * dims the host Activity while either sheet is visible and restores full opacity on dismiss.
 */
package com.ZalteZa.Taomodle.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ZalteZa.Taomodle.AppConfig;
import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.common.alipay.PayUnit;
import com.ZalteZa.Taomodle.extend.thirdpart.pickerView.OrderTimePickerView;
import com.ZalteZa.Taomodle.faceorder.model.FaceOrderModel;
import com.ZalteZa.Taomodle.order.model.PayInfoModel;
import com.ZalteZa.Taomodle.order.model.entity.PayInfo;
import com.ZalteZa.Taomodle.user.controller.activity.PhoneVerifyActivity;
import com.google.gson.Gson;
import com.jungly.gridpasswordview.GridPasswordView;
import com.jungly.gridpasswordview.GridPasswordView.OnPasswordChangedListener;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 面对面付款买家端页面弹出框
 * 
 * 
 */
public class FaceOrderModelPopwindowUtil {
	/**
	 * Written each time createCombinePayPopWindow runs, and used by the response handler to open
	 * the password sheet with the server's trade number.
	 */
	private static PopWindowInteface mPopWindowInteface; // 弹出框接口（用于日期修改和支付）
	private static String dateStr;
	private static Context mContext;
	private static OrderTimePickerView orderTimePickerView; // 自定义时间选择view
	private static View mParentView; // 上一级View
	/**
	 * Chosen on the pay click. 1 makes the handler reopen the password sheet, 2 makes it start
	 * alipay, and 0 makes it do nothing.
	 */
	private static int mPayType = 0; // 支付方式（0：初始化，1：余额支付，2：支付宝支付）
	private static String orderId;

	/**
	 * Only the PayUnit success callback calls it, and only when it is not null.
	 */
	private static OnUIRefreshListener uiListener;

	/**
	 * 清理实例数据
	 */
	public static void clearInstance() {
		// Drops the held Context, picker view, parent view and refresh listener so they are not
		// kept after the page closes, and resets the chosen date and payment type.
		mPopWindowInteface = null;
		uiListener = null;
		dateStr = null;
		mContext = null;
		orderTimePickerView = null;
		mParentView = null;
		mPayType = 0;
	}

	/**
	 * A new formatter per call means no instance is shared between threads. The output is year,
	 * month and day joined by hyphens, with month and day zero-padded.
	 */
	public static String getTime(Date date) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		return formatter.format(date);
	}

	// popWindowInteface 弹出框回调
	public static void createCombinePayPopWindow(final Context context, final List<String> totalList,
			String totalMoney, View parentView, PopWindowInteface popWindowInteface, OnUIRefreshListener listener) {
		// The handler later reads these statics instead of parameters, so they must be set before
		// any request is posted.
		mContext = context;
		mParentView = parentView;
		mPopWindowInteface = popWindowInteface;
		uiListener = listener;
		
		final PopupWindow popupWindow = new PopupWindow();

		View view = LayoutInflater.from(context).inflate(
				R.layout.face_order_model_pop_pay, null, false);

		LinearLayout layout = (LinearLayout) view
				.findViewById(R.id.ll_sure_pay);
		final TextView payTextView = (TextView) view
				.findViewById(R.id.tv_surepay);
		TextView orderPrice = (TextView) view
				.findViewById(R.id.tv_product_price);
		TextView orderNum = (TextView) view
				.findViewById(R.id.tv_product_num);
		final ImageView restMoney = (ImageView) view.findViewById(R.id.tv_rest_money);
		final ImageView weixinMoney = (ImageView) view.findViewById(R.id.tv_weixin_pay);
		final ImageView alipayMoney = (ImageView) view.findViewById(R.id.tv_alipay);
		// Clicking an option clears the other two, then toggles itself, so at most one stays
		// selected. Example: alipayMoney selected, tap restMoney, and alipayMoney is cleared while
		// restMoney becomes selected. The pay button's selected state mirrors whether any option
		// is on.
		restMoney.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				checkOther(weixinMoney, alipayMoney);
				restMoney.setSelected(restMoney.isSelected() ? false : true);
				if(checkPayChoice(restMoney, weixinMoney, alipayMoney)){
					payTextView.setSelected(true);
				}else{
					payTextView.setSelected(false);
				}
			}
		});

		weixinMoney.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				checkOther(restMoney, alipayMoney);
				weixinMoney.setSelected(weixinMoney.isSelected() ? false : true);
				if(checkPayChoice(restMoney, weixinMoney, alipayMoney)){
					payTextView.setSelected(true);
				}else{
					payTextView.setSelected(false);
				}
			}
		});
		
		alipayMoney.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				checkOther(restMoney, weixinMoney);
				alipayMoney.setSelected(alipayMoney.isSelected() ? false : true);
				if(checkPayChoice(restMoney, weixinMoney, alipayMoney)){
					payTextView.setSelected(true);
				}else{
					payTextView.setSelected(false);
				}
			}
		});
		
		// The money string resource serves as the pattern, and StringUtils.getFormatString fills
		// in totalMoney.
		orderPrice.setText(StringUtils.getFormatString(context.getResources().getString(R.string.money), totalMoney));
		orderNum.setText("押金");

		// 一个自定义的布局，作为显示的内容
		popupWindow.setContentView(view);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// 点击外部销毁
		popupWindow.setBackgroundDrawable(new BitmapDrawable());

		// Dims before the sheet is shown. The dismiss listener below resets it to 1 however the
		// sheet closes, including an outside touch.
		backgroundAlpha(context, 0.7f);

		popupWindow.setWidth(WindowManager.LayoutParams.FILL_PARENT);
		popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

		payTextView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Without a selected option the click is ignored. When only weixinMoney is
				// selected, no branch below runs and the sheet stays open.
				if (checkPayChoice(restMoney, weixinMoney, alipayMoney)) {
					if (restMoney.isSelected()) {
						// Reads the logged-in user's pay-password flag. "0" routes to
						// PhoneVerifyActivity without dismissing, so returning from it shows this
						// sheet again.
						if (AppContext.getInstance().getLoginUser().getIspaypassword()
								.equals("0")) {
							Intent intent = new Intent();
							intent.setClass(context, PhoneVerifyActivity.class);
							context.startActivity(intent);
						} else { // 余额支付（输入密码支付）
							// Dismisses first, which restores the alpha, and the password sheet
							// then dims it again. totalList.get(0) is used directly as the trade
							// number, so an empty list throws here.
							popupWindow.dismiss();
							mPayType = 1;
							createCombinePayPasswordPopwindow(mContext, mParentView,
									totalList.get(0), mPopWindowInteface);
						}

					} else if(alipayMoney.isSelected()){ // 支付宝支付
						// Sends totalList.get(0) to the server. mPayType must already be 2 when
						// the response arrives, which holds because it is set on the line before.
						popupWindow.dismiss();
						mPayType = 2;
						FaceOrderModel.postFacePayInfo(totalList.get(0), mCombinePayInfoHandler);
					}
				}
			}
		});
		
		// 弹出框消失时恢复背景透明度
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(context, 1f);
			}
		});

		// 设置PopupWindow显示在底部
		popupWindow.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	// 支付宝支付
	public static void alipay(final Context context, PayInfo payInfo) {
		// Every PayUnit argument except the fixed ones comes from the PayInfo the server returned,
		// so a response without data cannot reach this call usefully.
		PayUnit pay = new PayUnit(context, payInfo.getTrade_no(), 0,
				payInfo.getTitle(), payInfo.getDescription(),
				payInfo.getMoney(), "3", new PayUnit.paySuccessInterface() {

					@Override
					public void onSuccess(String result) {
						// The null check covers a page that passed no listener or already called
						// clearInstance.
						if (uiListener != null) {
							uiListener.onRefreshed();
						}
					}

					@Override
					public void onFailth(String result) {
						AppContext.showToast("支付失败！");
					}
				});
		pay.pay(AppConfig.ALIPAY_FACE_ORDER);
	}
	
	// 判断是否有支付方式勾选了
	private static boolean checkPayChoice(ImageView restMoney, ImageView weixinMoney ,ImageView alipayMoney){
		// True when at least one of the three option views is selected.
		if(restMoney.isSelected() || weixinMoney.isSelected() || alipayMoney.isSelected()){
			return true;
		}
		return false;
	}
	
	// 取消支付方式勾选
	private static void checkOther(ImageView view1,ImageView view2){
		// Clears both given options so the caller's toggle leaves only its own view selected.
		view1.setSelected(false);
		view2.setSelected(false);
	}

	// 合并支付，输入密码
	public static void createCombinePayPasswordPopwindow(final Context context,
			View parentView, final String tradeNo,final PopWindowInteface popWindowInteface) {
		// Needs no static state: the context, parent view, trade number and callback all arrive as
		// parameters, so it can be opened directly or from the response handler.
		final PopupWindow popupWindow = new PopupWindow();

		View view = LayoutInflater.from(context).inflate(
				R.layout.input_pay_password, null, false);

		// 一个自定义的布局，作为显示的内容
		popupWindow.setContentView(view);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// 点击外部销毁
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setWidth(WindowManager.LayoutParams.FILL_PARENT);
		popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		// Forces the soft keyboard to show as soon as the sheet takes focus.
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		backgroundAlpha(context, 0.7f);

		GridPasswordView gridPasswordView = (GridPasswordView) view
				.findViewById(R.id.pswView);
		gridPasswordView.setOnPasswordChangedListener(new OnPasswordChangedListener() {

			@Override
			public void onTextChanged(String psw) {
			}

			@Override
			public void onInputFinish(String psw) {
				// Called once the grid reports finished input. The trimmed password and trade
				// number go to the page's onButtonPay, then the sheet closes and the window alpha
				// returns to 1.
				popWindowInteface.onButtonPay(tradeNo, psw.toString()
						.trim());
				popupWindow.dismiss();
			}
		});

		// 弹出框消失时恢复背景透明度
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(context, 1f);
			}
		});

		// 设置PopupWindow显示在底部
		popupWindow.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	public static void backgroundAlpha(Context context, float bgAlpha) {
		// Casting means the Context has to be an Activity. It reads the current window attributes,
		// changes only alpha, and writes them back.
		WindowManager.LayoutParams lp = ((Activity) context).getWindow()
				.getAttributes();
		lp.alpha = bgAlpha;
		((Activity) context).getWindow().setAttributes(lp);
	}

	public interface PopWindowInteface {
		public void onModifyDate(String orderId, String date);
		
		public abstract void onButtonPay(String tradeNo, String payPassword);
	}
	
	/**
	 * 支付信息请求回调
	 */
	private static AsyncHttpResponseHandler mCombinePayInfoHandler = new AsyncHttpResponseHandler() {

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			// A generic Result parse decides success. Only then is the same body parsed again as
			// PayInfoModel for its trade data.
			Result resultNo = new Gson().fromJson(new String(responseBody),
					Result.class);

			if (resultNo.OK()) {
				PayInfoModel payInfo = new Gson().fromJson(new String(responseBody),
						PayInfoModel.class);
				// Branches on the payment type set by the pay click. The saved mContext and
				// mParentView are reused here because the response carries no view information.
				if (mPayType == 1) { // 余额支付
					createCombinePayPasswordPopwindow(mContext, mParentView,
							payInfo.getData().getTrade_no(), mPopWindowInteface);
				} else if (mPayType == 2) {
					alipay(mContext, payInfo.getData());
				}
			} else {
				// A failed Result shows the server's message and ends the flow.
				AppContext.showToast(resultNo.getMsg());
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
				Throwable error) {
			// A network or HTTP failure shows a toast with the status code appended, and leaves
			// all static state as it was.
			AppContext.showToast("网络出错" + statusCode);
		}
	};
	
	public interface OnUIRefreshListener {
		void onRefreshed();
	}
}
