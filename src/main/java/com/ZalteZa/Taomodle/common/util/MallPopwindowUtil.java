/*
 * Builds the bottom-anchored mall payment popups: a date picker that changes an order's delivery
 * date, a single-order pay sheet, a combined deposit pay sheet, and a pay-password sheet. On
 * either pay sheet, choosing the balance option opens phone verification when the logged-in user's
 * pay-password flag is "0", or else a password popup whose finished input goes to
 * PopWindowInteface.onButtonPay. Choosing alipay fetches pay info over HTTP and hands it to
 * PayUnit. Context, parent view, callback and pay type sit in static fields that the sheets write
 * and the static response handlers read later, so the most recently opened popup decides where a
 * response goes.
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
import com.ZalteZa.Taomodle.cms.model.MallModel;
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

public class MallPopwindowUtil {
    /**
     * Created by createModifyDatePopWindow and kept so other code can reach the open picker
     * through the getter and setter.
     */
    private static OrderTimePickerView orderTimePickerView;
    /**
     * Holds date.toString() when the picker opens, then the "yyyy-MM-dd" text of each picked date.
     */
    private static String dateStr;
    private static PopWindowInteface mPopWindowInteface;
    /**
     * Read by the pay-info handlers to start Alipay; every popup method except
     * createCombinePayPasswordPopwindow overwrites it.
     */
    private static Context mContext;
    private static View mParentView;
    /**
     * 1 means balance and 2 means alipay. It is set by the combined sheet's pay button and read by
     * mCombinePayInfoHandler; the 0 left by clearInstance matches neither branch.
     */
    private static int mPayType;
    /**
     * Order uuid recorded when alipay is chosen on the single-order sheet.
     */
    private static String orderId;
    public static OrderTimePickerView getOrderTimePickerView() {
        return orderTimePickerView;
    }

    public static void setOrderTimePickerView(OrderTimePickerView orderTimePickerView) {
        MallPopwindowUtil.orderTimePickerView = orderTimePickerView;
    }

    /**
     * Nulling these static references lets the Activity context, parent view and picker be garbage
     * collected after the host screen is gone; orderId is left as it is.
     */
    public static void clearInstance(){
        MallPopwindowUtil.mPopWindowInteface = null;
        MallPopwindowUtil.dateStr = null;
        MallPopwindowUtil.mContext = null;
        MallPopwindowUtil.orderTimePickerView = null;
        MallPopwindowUtil.mParentView = null;
        MallPopwindowUtil.mPayType = 0;
    }

    /**
     * Implemented by the host screen. onButtonPay receives an order uuid or trade number together
     * with the trimmed password; onModifyDate receives the order uuid and a "yyyy-MM-dd" date.
     */
    public interface PopWindowInteface {
        /**
         * 直接按钮支付的回调
         * @param orderId
         */
        void onButtonPay(String orderId,String payPwd);

        /**
         * 修改日期, 下一步完成支付按钮
         * @param orderId
         * @param date
         */
        void onModifyDate(String orderId,String date);

    }

    public interface paySuccessInterface{
        void onSuccess(String payData);
        void onFailth(String payData);
    }

    /**
     * Fills the picker from the order and starts it at the current date, with wrap-around
     * scrolling turned off. A picked date that falls on a later calendar day than today goes to
     * onModifyDate; any other date only shows a toast, and the picker's own code decides whether
     * it stays open.
     */
    public static void createModifyDatePopWindow(Context context, final BusinessOrder businessOrder, View parentView, final PopWindowInteface popWindowInteface ) {
        mContext = context;
        orderTimePickerView = new OrderTimePickerView(context, OrderTimePickerView.Type.YEAR_MONTH_DAY);
        orderTimePickerView.getCategoryTextView().setText(businessOrder.getOrder_type());
        orderTimePickerView.getDeadLineTextView().setText(businessOrder.getPhoto_deadline());
        orderTimePickerView.getPriceTextView().setText(businessOrder.getOrder_price());
        orderTimePickerView.getProductNameTextView().setText(businessOrder.getGoods_name());
        // getGoods_img() must hold at least one URL; the first image is centre-cropped to 400 by
        // 400 before it is shown.
        Picasso.with(context).load(Uri.parse(businessOrder.getGoods_img().get(0))).centerCrop().resize(400,400).into(orderTimePickerView.getSdvImageView());
        Date date = new Date();
        dateStr = date.toString();
        orderTimePickerView.setTime(date);
        orderTimePickerView.setCyclic(false);
        orderTimePickerView.setOnTimeSelectListener(new OrderTimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                dateStr = getTime(date);
                if(MallPopwindowUtil.checkTime(new Date(),date)){
                    popWindowInteface.onModifyDate(businessOrder.getOrder_uuid(),dateStr);
                }else {
                    AppContext.showToast("交片日期必须大于当前日期！");
                }

            }
        });
        orderTimePickerView.show();
    }

    /**
     * Keeps only the calendar day, so any two times on the same day give the same string.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Both dates are formatted to "yyyy-MM-dd" and parsed back, which sets each to midnight, so
     * only the calendar day is compared. For example, now at 15:00 and a pick of tomorrow at 09:00
     * gives true, while a pick of today at 23:00 gives equal times and false. If parsing throws,
     * the flag stays true.
     */
    public static boolean checkTime(Date dateNow,Date datePay){
        boolean flag = true;
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt1 = sdf.parse(getTime(dateNow));
            Date dt2 = sdf.parse(getTime(datePay));
            if(dt2.getTime()<=dt1.getTime()){
                flag = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Fills the pay sheet from the order, wires the three payment icons and the pay button, dims
     * the host window, and shows the sheet at the bottom of parentView.
     */
    public static void createPayPopWindow(final Context context, final BusinessOrder businessOrder, final View parentView, final PopWindowInteface popWindowInteface) {
        mContext = context;
        PopupWindow popupWindow = new PopupWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.order_pay_pop_window_layout, null, false);
        final LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_sure_pay);
        final TextView payTextView = (TextView) view.findViewById(R.id.tv_surepay);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) view.findViewById(R.id.product_img);
        TextView shootType = (TextView) view.findViewById(R.id.tv_shoot_type);
        TextView orderPrice = (TextView) view.findViewById(R.id.tv_product_price);
        TextView productName = (TextView) view.findViewById(R.id.tv_product_name);
        TextView deadLine = (TextView) view.findViewById(R.id.tv_product_deadline);
        final ImageView restMoney = (ImageView) view.findViewById(R.id.tv_rest_money);
        final ImageView weixinMoney = (ImageView) view.findViewById(R.id.tv_weixin_pay);
        final ImageView alipayMoney = (ImageView) view.findViewById(R.id.tv_alipay);
        // Each icon handler clears the other two icons and then toggles its own, so at most one
        // icon is selected and tapping the selected one clears all three. payTextView is then
        // marked selected exactly when some icon is selected.
        restMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MallPopwindowUtil.checkOther(weixinMoney, alipayMoney);
                restMoney.setSelected(!restMoney.isSelected());
                if (MallPopwindowUtil.checkPayChoice(restMoney, weixinMoney, alipayMoney)) {
                    payTextView.setSelected(true);
                } else {
                    payTextView.setSelected(false);
                }
            }
        });

        weixinMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MallPopwindowUtil.checkOther(restMoney, alipayMoney);
                weixinMoney.setSelected(!weixinMoney.isSelected());
                if (MallPopwindowUtil.checkPayChoice(restMoney, weixinMoney, alipayMoney)) {
                    payTextView.setSelected(true);
                } else {
                    payTextView.setSelected(false);
                }
            }
        });
        alipayMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MallPopwindowUtil.checkOther(restMoney, weixinMoney);
                alipayMoney.setSelected(!alipayMoney.isSelected());
                if (MallPopwindowUtil.checkPayChoice(restMoney, weixinMoney, alipayMoney)) {
                    payTextView.setSelected(true);
                } else {
                    payTextView.setSelected(false);
                }
            }
        });

        Picasso.with(context).load(Uri.parse(businessOrder.getGoods_img().get(0))).centerCrop().resize(400,400).into(simpleDraweeView);
        shootType.setText(businessOrder.getOrder_type_name());
        // The amount depends on the user type. "1" shows deposit plus illegal_money, so "100" and
        // "50" become "150.0" through String.valueOf(double) inside the R.string.money format. "2"
        // shows order price plus fee plus advance amount. Any other type leaves the layout's text.
        // Each amount string must parse as a double.
        if(businessOrder.getUser_type().equals("1")){
            orderPrice.setText(StringUtils.getFormatString(context.getResources().getString(R.string.money),String.valueOf((Double.valueOf(businessOrder.getDeposit())+Double.valueOf(businessOrder.getIllegal_money()))) ));
        }else if(businessOrder.getUser_type().equals("2")){
            orderPrice.setText(StringUtils.getFormatString(context.getResources().getString(R.string.money),String.valueOf((Double.valueOf(businessOrder.getOrder_price())+Double.valueOf(businessOrder.getFee())+Double.valueOf(businessOrder.getAdvance_amount())))));
        }
        productName.setText(businessOrder.getGoods_name());
        deadLine.setText(businessOrder.getPhoto_deadline());
        popupWindow.setContentView(view);
        // Focus, outside touch and a background drawable together let a tap outside the sheet or
        // the back key dismiss it, and dismissal runs the listener that undims the window.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        backgroundAlpha(context, .7f);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Does nothing until an icon is selected. For balance, a pay-password flag of "0" opens
        // PhoneVerifyActivity and leaves the sheet open; any other value dismisses the sheet and
        // opens the password popup for this order. For alipay, the order uuid is stored, the sheet
        // is dismissed and the pay info request is answered in mPayInfoHandler.
        payTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkPayChoice(restMoney, weixinMoney, alipayMoney)) {
                    if (restMoney.isSelected()) {
                        // getLoginUser() must return a logged-in user whose pay-password flag is
                        // set.
                        if(AppContext.getInstance().getLoginUser().getIspaypassword().equals("0")){
                            Intent intent = new Intent();
                            intent.setClass(context, PhoneVerifyActivity.class);
                            context.startActivity(intent);
                        }else {
                            // Dismissing first restores full alpha through onDismiss; the password
                            // popup then dims the window again.
                            popupWindow.dismiss();
                            MallPopwindowUtil.createPayPasswordPopwindow(context,parentView, businessOrder, popWindowInteface);
                        }
                    } else if (alipayMoney.isSelected()) {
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
                backgroundAlpha(context, 1f);
            }
        });
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Works like createPayPopWindow for a combined deposit payment: it shows totalMoney and uses
     * only totalList.get(0) as the id. Context, parent view and callback are stored in static
     * fields so that mCombinePayInfoHandler can reach them after the request.
     */
    public static void createCombinePayPopWindow(final Context context, final List<String> totalList, String totalMoney, final View parentView, final PopWindowInteface popWindowInteface) {
        mContext = context;
        mParentView = parentView;
        mPopWindowInteface = popWindowInteface;
        PopupWindow popupWindow = new PopupWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.face_order_model_pop_pay, null, false);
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
                MallPopwindowUtil.checkOther(weixinMoney, alipayMoney);
                restMoney.setSelected(!restMoney.isSelected());
                if (MallPopwindowUtil.checkPayChoice(restMoney, weixinMoney, alipayMoney)) {
                    payTextView.setSelected(true);
                } else {
                    payTextView.setSelected(false);
                }
            }
        });

        weixinMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MallPopwindowUtil.checkOther(restMoney, alipayMoney);
                weixinMoney.setSelected(!weixinMoney.isSelected());
                if (MallPopwindowUtil.checkPayChoice(restMoney, weixinMoney, alipayMoney)) {
                    payTextView.setSelected(true);
                } else {
                    payTextView.setSelected(false);
                }
            }
        });
        alipayMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MallPopwindowUtil.checkOther(restMoney, weixinMoney);
                alipayMoney.setSelected(!alipayMoney.isSelected());
                if (MallPopwindowUtil.checkPayChoice(restMoney, weixinMoney, alipayMoney)) {
                    payTextView.setSelected(true);
                } else {
                    payTextView.setSelected(false);
                }
            }
        });
        orderPrice.setText(StringUtils.getFormatString(context.getResources().getString(R.string.money),totalMoney));
        orderNum.setText("押金");
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        backgroundAlpha(context, .7f);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        payTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkPayChoice(restMoney, weixinMoney, alipayMoney)) {
                    if (restMoney.isSelected()) {
                        if(AppContext.getInstance().getLoginUser().getIspaypassword().equals("0")){
                            Intent intent = new Intent();
                            intent.setClass(context, PhoneVerifyActivity.class);
                            context.startActivity(intent);
                        }else {
                            popupWindow.dismiss();
                            // The balance path goes straight to the password popup, with the first
                            // list id as its trade number.
                            mPayType = 1;
                            MallPopwindowUtil.createCombinePayPasswordPopwindow(mContext,mParentView, totalList.get(0), mPopWindowInteface);
                        }
                    } else if (alipayMoney.isSelected()) {
                        popupWindow.dismiss();
                        // Recorded before the request so that mCombinePayInfoHandler takes its
                        // Alipay branch when the response arrives.
                        mPayType = 2;
                        MallModel.mallPayInfo(totalList.get(0),mCombinePayInfoHandler);
                    }
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(context, 1f);
            }
        });
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Parses the body twice: once as Result to check the OK status, then as PayInfoModel to get
     * the payment fields. On success, Alipay starts with the stored mContext; otherwise the server
     * message is shown. A failure shows a network error toast with the status code.
     */
    private static AsyncHttpResponseHandler mPayInfoHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            Result result = new Gson().fromJson(new String(responseBody), Result.class);
            if(result.OK()){
                PayInfoModel payInfoModel = new Gson().fromJson(new String(responseBody), PayInfoModel.class);
                alipay(mContext,payInfoModel.getData());
            }else {
                AppContext.showToast(result.getMsg());
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("网络出错" + statusCode);
        }
    };

    /**
     * Same parsing as mPayInfoHandler, then mPayType chooses the next step: 1 opens the combined
     * password popup with the returned trade_no, 2 starts Alipay, and any other value does nothing
     * more.
     */
    private static AsyncHttpResponseHandler mCombinePayInfoHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            Result result = new Gson().fromJson(new String(responseBody), Result.class);
            if(result.OK()){
                PayInfoModel payInfoModel = new Gson().fromJson(new String(responseBody), PayInfoModel.class);
                if(mPayType == 1){
                    createCombinePayPasswordPopwindow(mContext,mParentView, payInfoModel.getData().getTrade_no(), mPopWindowInteface);
                }else if(mPayType == 2){
                    alipay(mContext,payInfoModel.getData());
                }
            }else {
                AppContext.showToast(result.getMsg());
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("网络出错" + statusCode);
        }
    };

    /**
     * Builds a PayUnit from the trade number, title, description and money in payInfo, with fixed
     * arguments 0 and "3", and pays with AppConfig.ALIPAY_MALL. The result only shows a success or
     * failure toast.
     */
    public static void alipay(final Context context,PayInfo payInfo) {
        PayUnit pay = new PayUnit(context, payInfo.getTrade_no(), 0,
                payInfo.getTitle(), payInfo.getDescription(),
                payInfo.getMoney(), "3", new PayUnit.paySuccessInterface() {
            @Override
            public void onSuccess(String payData) {
                AppContext.showToast("支付成功！");
            }

            @Override
            public void onFailth(String payData) {
                AppContext.showToast("支付失败！");
            }
        });
        pay.pay(AppConfig.ALIPAY_MALL);
    }

    /**
     * Callers pass the two icons other than the one tapped, which keeps the three choices
     * exclusive.
     */
    private static void checkOther(ImageView imageView, ImageView imageView1) {
        imageView.setSelected(false);
        imageView1.setSelected(false);
    }

    /**
     * Shows a password grid with the soft keyboard forced visible. Partial input does nothing;
     * once the grid is full, onInputFinish sends the order uuid and trimmed password to
     * onButtonPay and closes the popup, and closing it restores the window alpha.
     */
    public static void createPayPasswordPopwindow(final Context context, View parentView, final BusinessOrder businessOrder, final PopWindowInteface popWindowInteface){
        mContext = context;
        final PopupWindow popupWindow = new PopupWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.input_pay_password, null, false);
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        backgroundAlpha(context, .7f);
        GridPasswordView gridPasswordView = (GridPasswordView)view.findViewById(R.id.pswView);
        gridPasswordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public void onInputFinish(String psw) {
                popWindowInteface.onButtonPay(businessOrder.getOrder_uuid(),psw.toString().trim());
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(context, 1f);
            }
        });
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Same as createPayPasswordPopwindow except that it submits the given trade number instead of
     * an order uuid and does not overwrite mContext.
     */
    public static void createCombinePayPasswordPopwindow(final Context context, View parentView, final String tradeNo, final PopWindowInteface popWindowInteface){
        final PopupWindow popupWindow = new PopupWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.input_pay_password, null, false);
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        backgroundAlpha(context, .7f);
        GridPasswordView gridPasswordView = (GridPasswordView)view.findViewById(R.id.pswView);
        gridPasswordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public void onInputFinish(String psw) {
                popWindowInteface.onButtonPay(tradeNo,psw.toString().trim());
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(context, 1f);
            }
        });
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Gates both the pay button's selected look and its click handler.
     */
    private static boolean checkPayChoice(ImageView restMoney, ImageView weixinMoney, ImageView alipayMoney) {
        return restMoney.isSelected() || weixinMoney.isSelected() || alipayMoney.isSelected();
    }

    /**
     * context must be an Activity or the cast throws ClassCastException. The popups pass 0.7 to
     * dim the window behind them and 1 to restore it; writing the attributes back applies the new
     * alpha.
     */
    public static void backgroundAlpha(Context context, float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow()
                .getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        ((Activity) context).getWindow().setAttributes(lp);
    }
}
