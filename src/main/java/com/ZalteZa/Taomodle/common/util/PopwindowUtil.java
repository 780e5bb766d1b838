/*
 * Shows the bottom-anchored popups of an order's payment and delivery-date flow: a date picker
 * that changes an order's delivery date, a pay sheet for one order, a pay sheet for several
 * combined orders, and a password-entry sheet. The pay sheets start asynchronous HTTP requests,
 * and the response handlers read static fields (context, parent view, callback, pay type) that the
 * sheet filled in before sending. A balance payment ends in a password popup that passes the
 * entered password to PopWindowInteface.onButtonPay. An Alipay payment fetches pay info from the
 * server and then starts PayUnit. Each sheet dims the host window to 0.7 and restores it to 1 on
 * dismiss, so the Context passed in must be an Activity.
 */
package com.ZalteZa.Taomodle.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ZalteZa.Taomodle.order.model.PayInfoModel;
import com.ZalteZa.Taomodle.order.model.entity.BusinessOrder;
import com.ZalteZa.Taomodle.order.model.entity.PayInfo;
import com.ZalteZa.Taomodle.user.controller.activity.PhoneVerifyActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.jungly.gridpasswordview.GridPasswordView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.squareup.picasso.Picasso;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PopwindowUtil {
	private static PopWindowInteface mPopWindowInteface;
	/**
	 * Holds the last date picked, as yyyy-MM-dd. Before the first pick it holds Date.toString
	 * output instead.
	 */
	private static String dateStr;
	/**
	 * The response handlers read this, so every pay path sets it before its request. A static
	 * Context keeps the activity reachable until clearInstance runs.
	 */
	private static Context mContext;
	private static OrderTimePickerView orderTimePickerView;
	/**
	 * The single-order Alipay path records the order uuid here before requesting pay info.
	 * clearInstance does not reset it.
	 */
	private static String orderId;
	/**
	 * The anchor for the combined password popup, which mCombinePayInfoHandler opens after the
	 * response arrives.
	 */
	private static View mParentView;
	/**
	 * Holds 0 after clearInstance. In that state a successful combined response matches neither
	 * branch and nothing is shown.
	 */
	private static int mPayType;//1表示余额支付 2表示支付宝支付
	/**
	 * 支付的接口
	 */
	public interface paySuccessInterface{
		public void onSuccess(String result);
		public void onFailth(String result);
	}
	/**
	 * onButtonPay receives either an order uuid or a server trade number, plus the trimmed
	 * password. onModifyDate receives an order uuid and a yyyy-MM-dd string.
	 */
	public interface PopWindowInteface{
		public void onButtonPay(String orderId, String pay);
		public void onModifyDate(String orderId, String timeStr);
	}
	public static OrderTimePickerView getOrderTimePickerView() {
		return orderTimePickerView;
	}
	public static void setOrderTimePickerView(OrderTimePickerView orderTimePickerView) {
		PopwindowUtil.orderTimePickerView = orderTimePickerView;
	}

	/**
	 * Resets the shared static state so that no callback or Context outlives the screen that set
	 * it.
	 */
	public static void clearInstance() {
		mPopWindowInteface = null;
		dateStr = null;
		mContext = null;
		orderTimePickerView = null;
		mParentView = null;
		mPayType = 0;
	}

	/**
	 * Fills the picker with the order's fields and preselects the current time. It forwards a pick
	 * only if the day is later than today. getGoods_img must have at least one entry, or get(0)
	 * throws.
	 */
	public static void createModifyDatePopWindow(Context context, final BusinessOrder businessOrder, View parentView, final PopWindowInteface popoupWindowInteface) {
		mContext = context;
		orderTimePickerView = new OrderTimePickerView(context, OrderTimePickerView.Type.YEAR_MONTH_DAY);
		orderTimePickerView.getCategoryTextView().setText(businessOrder.getOrder_type());
		orderTimePickerView.getDeadLineTextView().setText(businessOrder.getPhoto_deadline());
		orderTimePickerView.getPriceTextView().setText(businessOrder.getOrder_price());
		orderTimePickerView.getProductNameTextView().setText(businessOrder.getGoods_name());
		Picasso.with(context)
				.load(Uri.parse(businessOrder.getGoods_img().get(0)))
				.centerCrop()
				.resize(400, 400)
				.into(orderTimePickerView.getSdvImageView());
		Date date = new Date();
		dateStr = date.toString();
		orderTimePickerView.setTime(date);
		//循环设置
		orderTimePickerView.setCyclic(false);
		//时间选择后回调
		orderTimePickerView.setOnTimeSelectListener(new OrderTimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date) {
				dateStr = getTime(date);
				// The comparison is strict, so picking today shows the toast and picking tomorrow
				// calls onModifyDate.
				if(checkTime(new Date(),date)){
					popoupWindowInteface.onModifyDate(businessOrder.getOrder_uuid(),dateStr);
				}else {
					AppContext.showToast("交片日期必须大于当前日期！");
				}
			}
		});
		orderTimePickerView.show();
	}

	/**
	 * Builds a new formatter on each call because SimpleDateFormat is not thread-safe. It uses the
	 * default locale and time zone.
	 */
	public static String getTime(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(date);
	}

	/**
	 * Formats both dates to yyyy-MM-dd and parses them back, which cuts each to midnight so the
	 * time of day is ignored. It returns true only when winseDate falls on a later day than date.
	 * If parsing fails it also returns true.
	 */
	public static boolean checkTime(Date date, Date winseDate){
		SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date nowDate=myFmt.parse(getTime(date));
			Date wDate=myFmt.parse(getTime(winseDate));
			if (wDate.getTime() > nowDate.getTime()){
				return true;
			}
			else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only after an exception, so a parse failure counts as a valid date.
		return true;

	}

	/**
	 * Builds the single-order pay sheet: a product summary, three payment toggles and a confirm
	 * text that is selected only while one toggle is on.
	 */
	public static void createPayPopWindow(final Context context,BusinessOrder businessOrder ,View parentView, final PopWindowInteface popoupWindowInteface){
		mContext = context;
		PopupWindow popupWindow = new PopupWindow();
		View view = LayoutInflater.from(context).inflate(R.layout.order_pay_pop_window_layout, null,false);
		final LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_sure_pay);
		final TextView payTextView = (TextView) view.findViewById(R.id.tv_surepay);
		SimpleDraweeView simpleDraweeView = (SimpleDraweeView) view.findViewById(R.id.product_img);
		TextView shootType = (TextView) view.findViewById(R.id.tv_shoot_type);
		TextView orderPrice = (TextView) view.findViewById(R.id.tv_product_price);
		TextView productName = (TextView) view.findViewById(R.id.tv_product_name);
		TextView deadLine= (TextView) view.findViewById(R.id.tv_product_deadline);
		final ImageView restMoney = (ImageView) view.findViewById(R.id.tv_rest_money);
		final ImageView weixinMoney = (ImageView) view.findViewById(R.id.tv_weixin_pay);
		final ImageView alipayMoney = (ImageView) view.findViewById(R.id.tv_alipay);
		// Each toggle first clears the other two and then flips itself, so at most one stays
		// selected. Tapping the selected one again leaves none selected and unselects the confirm
		// text.
		restMoney.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkOther(weixinMoney,alipayMoney);
				restMoney.setSelected(!restMoney.isSelected());
				if(checkPayChoice(restMoney,weixinMoney,alipayMoney)){
					payTextView.setSelected(true);
				}else {
					payTextView.setSelected(false);
				}
			}
		});
		weixinMoney.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkOther(restMoney,alipayMoney);
				weixinMoney.setSelected(!weixinMoney.isSelected());
				if(checkPayChoice(restMoney,weixinMoney,alipayMoney)){
					payTextView.setSelected(true);
				}else {
					payTextView.setSelected(false);
				}
			}
		});
		alipayMoney.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkOther(restMoney,weixinMoney);
				alipayMoney.setSelected(!alipayMoney.isSelected());
				if(checkPayChoice(restMoney,weixinMoney,alipayMoney)){
					payTextView.setSelected(true);
				}else {
					payTextView.setSelected(false);
				}
			}
		});
		Picasso.with(context)
				.load(Uri.parse(businessOrder.getGoods_img().get(0)))
				.centerCrop()
				.resize(400, 400)
				.into(simpleDraweeView);
		shootType.setText(businessOrder.getOrder_type_name());
		// The price shown depends on user_type. For "1" it is deposit + illegal_money; for example
		// "100" and "20" display as 120.0 because String.valueOf formats a double. For "2" it is
		// order_price + fee + advance_amount. Any other value leaves the price text unset. A
		// non-numeric amount throws NumberFormatException.
		if(businessOrder.getUser_type().equals("1")){
			orderPrice.setText(StringUtils.getFormatString(context.getResources().getString(R.string.money),
					String.valueOf(Double.valueOf(businessOrder.getDeposit()) + Double.valueOf(businessOrder.getIllegal_money()))));
		}else if(businessOrder.getUser_type().equals("2")){
			orderPrice.setText(StringUtils.getFormatString(context.getResources().getString(R.string.money),
					String.valueOf(Double.valueOf(businessOrder.getOrder_price()) + Double.valueOf(businessOrder.getFee())+Double.valueOf(businessOrder.getAdvance_amount()))));
		}
		productName.setText(businessOrder.getGoods_name());
		deadLine.setText(businessOrder.getPhoto_deadline());
		popupWindow.setContentView(view);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// A non-null background lets the outside-touch setting dismiss the popup on older platform
		// versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		backgroundAlpha(context,0.7f);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		payTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the restMoney and alipayMoney selections lead to an action.
				if (checkPayChoice(restMoney,weixinMoney,alipayMoney)){
					if(restMoney.isSelected()){
						// A user whose ispaypassword is "0" is sent to PhoneVerifyActivity and the
						// sheet stays open. Other users get the sheet closed and the password
						// popup opened.
						if(AppContext.getInstance().getLoginUser().getIspaypassword().equals("0")){
							Intent intent = new Intent();
							intent.setClass(context, PhoneVerifyActivity.class);
							context.startActivity(intent);
						}else {
							popupWindow.dismiss();
							createPayPasswordPopwindow(context,parentView, businessOrder,popoupWindowInteface);
						}
					}
					else if(alipayMoney.isSelected()){
                        // mPayInfoHandler later passes mContext, set at the top of this method,
                        // into the Alipay call.
                        orderId = businessOrder.getOrder_uuid();
						popupWindow.dismiss();
                        PayInfoModel.payInfo(businessOrder.getOrder_uuid(),mPayInfoHandler);

					}
				}

			}
		});
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(context,1f);
			}
		});
		popupWindow.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
	}
	/**
	 * Like createPayPopWindow, but for several orders: it shows totalMoney as given and the number
	 * of entries in totalList. The callback and parent view are stored statically because the
	 * password popup opens later, from mCombinePayInfoHandler.
	 */
	public static void createCombinePayPopWindow(final Context context, final List<String> totalList, final String userType, final String totalMoney,View parentView, final PopWindowInteface popoupWindowInteface){
		mContext = context;
		mParentView = parentView;
		mPopWindowInteface = popoupWindowInteface;
		PopupWindow popupWindow = new PopupWindow();
		View view = LayoutInflater.from(context).inflate(R.layout.order_combine_pay_pop_window_layout, null,false);
		final LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_sure_pay);
		final TextView payTextView = (TextView) view.findViewById(R.id.tv_surepay);
		TextView orderPrice = (TextView) view.findViewById(R.id.tv_product_price);
		TextView orderNum = (TextView) view.findViewById(R.id.tv_product_num);
		final ImageView restMoney = (ImageView) view.findViewById(R.id.tv_rest_money);
		final ImageView weixinMoney = (ImageView) view.findViewById(R.id.tv_weixin_pay);
		final ImageView alipayMoney = (ImageView) view.findViewById(R.id.tv_alipay);
		restMoney.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkOther(weixinMoney,alipayMoney);
				restMoney.setSelected(!restMoney.isSelected());
				if(checkPayChoice(restMoney,weixinMoney,alipayMoney)){
					payTextView.setSelected(true);
				}else {
					payTextView.setSelected(false);
				}
			}
		});
		weixinMoney.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkOther(restMoney,alipayMoney);
				weixinMoney.setSelected(!weixinMoney.isSelected());
				if(checkPayChoice(restMoney,weixinMoney,alipayMoney)){
					payTextView.setSelected(true);
				}else {
					payTextView.setSelected(false);
				}
			}
		});
		alipayMoney.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkOther(restMoney,weixinMoney);
				alipayMoney.setSelected(!alipayMoney.isSelected());
				if(checkPayChoice(restMoney,weixinMoney,alipayMoney)){
					payTextView.setSelected(true);
				}else {
					payTextView.setSelected(false);
				}
			}
		});
		orderPrice.setText(StringUtils.getFormatString(context.getResources().getString(R.string.money),totalMoney));
		orderNum.setText(StringUtils.getFormatString(context.getResources().getString(R.string.combine_num),String.valueOf(totalList.size())));
		popupWindow.setContentView(view);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		backgroundAlpha(context,0.7f);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		payTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (checkPayChoice(restMoney,weixinMoney,alipayMoney)){
					if(restMoney.isSelected()){
						if(AppContext.getInstance().getLoginUser().getIspaypassword().equals("0")){
							Intent intent = new Intent();
							intent.setClass(context, PhoneVerifyActivity.class);
							context.startActivity(intent);
						}else {
							popupWindow.dismiss();
							// mPayType must be set before the request, because the response
							// handler branches on it to choose the password popup (1) or Alipay
							// (2).
							mPayType = 1;
                            PayInfoModel.combinePayInfo(totalList,userType,mCombinePayInfoHandler);
						}
					}
					else if(alipayMoney.isSelected()){
						popupWindow.dismiss();
						mPayType =2;
                        PayInfoModel.combinePayInfo(totalList,userType,mCombinePayInfoHandler);

					}
				}

			}
		});
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(context,1f);
			}
		});
		popupWindow.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
	}
	/**
	 * Parses the body twice: first as a Result to check OK() and the message, then as a
	 * PayInfoModel to read the pay data. An error result shows the server message; a transport
	 * failure shows the status code.
	 */
	private static AsyncHttpResponseHandler mPayInfoHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			Result resultModel=new Gson().fromJson(new String(responseBody), Result.class);
			if (resultModel.OK()){
				PayInfoModel payInfoModel = new Gson().fromJson(new String(responseBody),PayInfoModel.class);
				alipay(mContext,payInfoModel.getData());
			}else {
				AppContext.showToast(resultModel.getMsg());
			}

		}
		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			AppContext.showToast("网络出错"+statusCode);
		}
	};
    /**
     * For a balance payment, the password popup gets the trade_no from this response. onButtonPay
     * therefore receives a trade number here, not an order uuid.
     */
    private static AsyncHttpResponseHandler mCombinePayInfoHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			Result resultModel=new Gson().fromJson(new String(responseBody), Result.class);
			if (resultModel.OK()){
				PayInfoModel payInfoModel = new Gson().fromJson(new String(responseBody),PayInfoModel.class);
				if(mPayType == 1){
						createCombinePayPasswordPopwindow(mContext,mParentView,payInfoModel.getData().getTrade_no(),mPopWindowInteface);
				}else if(mPayType == 2){
					alipay(mContext,payInfoModel.getData());
				}
			}else {
				AppContext.showToast(resultModel.getMsg());
			}

		}
		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			AppContext.showToast("网络出错"+statusCode);
		}
	};
	/**
	 * Wraps the trade number, title, description and money from PayInfo into a PayUnit with fixed
	 * extra arguments. It reports the outcome only as a toast.
	 */
	public static void alipay(Context context ,PayInfo payInfo){
			PayUnit pay = new PayUnit(context, payInfo.getTrade_no(), 0, payInfo.getTitle(), payInfo.getDescription(), payInfo.getMoney(), "3", new PayUnit.paySuccessInterface() {
				@Override
				public void onSuccess(String result) {
					AppContext.showToast("支付成功！");
				}

				@Override
				public void onFailth(String result) {
					AppContext.showToast("支付失败！");

				}
			});
			pay.pay(AppConfig.ALIPAY_ORDER);
	}
	/**
	 * Clears the two options that were not tapped. The caller then toggles the tapped one.
	 */
	private static void checkOther(ImageView imageView, ImageView imageView2){
		imageView.setSelected(false);
		imageView2.setSelected(false);
	}
	/**
	 * onInputFinish fires once the password grid is full. It passes the trimmed password with the
	 * order uuid to the caller, then dismisses, which restores the window alpha. The soft input
	 * mode keeps the keyboard showing when the popup opens.
	 */
	public static void createPayPasswordPopwindow(final Context context, View parent, final BusinessOrder businessOrder, final PopWindowInteface popoupWindowInteface){
		mContext = context;
		final PopupWindow popup = new PopupWindow();
		View view = LayoutInflater.from(context).inflate(R.layout.input_pay_password, null,false);
		popup.setContentView(view);
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
		popup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		backgroundAlpha(context,0.7f);
		final GridPasswordView pswView = (GridPasswordView) view.findViewById(R.id.pswView);
		pswView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
			@Override
			public void onTextChanged(String psw) {
			}

			@Override
			public void onInputFinish(String psw) {
				popoupWindowInteface.onButtonPay(businessOrder.getOrder_uuid(),psw.toString().trim());
				popup.dismiss();
			}
		});
		popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(context,1f);

			}
		});
		popup.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
	/**
	 * Same flow as createPayPasswordPopwindow, keyed by tradeNo. It does not set mContext.
	 */
	public static void createCombinePayPasswordPopwindow(final Context context, View parent ,final String tradeNo,final PopWindowInteface popoupWindowInteface){
		final PopupWindow popup = new PopupWindow();
		View view = LayoutInflater.from(context).inflate(R.layout.input_pay_password, null,false);
		popup.setContentView(view);
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		backgroundAlpha(context,0.7f);
		final GridPasswordView pswView = (GridPasswordView) view.findViewById(R.id.pswView);
		pswView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
			@Override
			public void onTextChanged(String psw) {
			}

			@Override
			public void onInputFinish(String psw) {
				popoupWindowInteface.onButtonPay(tradeNo,psw.toString().trim());
				popup.dismiss();
			}
		});
		popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(context,1f);

			}
		});
		popup.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
	/**
	 * True when any of the three payment toggles is selected. It drives both the confirm text's
	 * look and whether the confirm tap acts.
	 */
	private static boolean checkPayChoice(ImageView restMoney , ImageView weixinMoney ,ImageView alipayMoney){
		if(restMoney.isSelected() || weixinMoney.isSelected() || alipayMoney.isSelected()){
			return  true;
		}else {
			return  false;
		}
	}
	/**
	 * Casts the Context to Activity, so any other Context throws ClassCastException. The alpha
	 * applies to the whole host window: 0.7 dims it behind a popup and 1 restores it.
	 */
	public static void backgroundAlpha(Context mContext,float alpha) {
		WindowManager.LayoutParams lp = ((Activity)mContext).getWindow().getAttributes();
		lp.alpha = alpha;
		((Activity)mContext).getWindow().setAttributes(lp);
	}
}
