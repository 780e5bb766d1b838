/*
 * Displays one order's details and runs the actions allowed on it. The order id comes from the
 * launching intent. initData or onNewIntent sends the orderSnap request, mOrderDetailHandler
 * parses the reply into orderDetail, and mHandler then calls updateOrderDetailPage to fill the
 * injected views. What the title's right button, the main bottom button and the five-step progress
 * bar show and do depends on two string fields of orderDetail: user_type ("1" or "2") and status
 * ("1" to "15"). Each action sends a request through a model class with its own response handler,
 * and most of those handlers post "success" on EventBus and call initData to reload the page.
 */
package com.ZalteZa.Taomodle.order.controller.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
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
import com.ZalteZa.Taomodle.common.util.AgentUtils;
import com.ZalteZa.Taomodle.common.util.DialogHelp;
import com.ZalteZa.Taomodle.common.util.NumberUtils;
import com.ZalteZa.Taomodle.common.util.PopwindowUtil;
import com.ZalteZa.Taomodle.common.util.StringUtils;
import com.ZalteZa.Taomodle.common.util.TDevice;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.common.util.URLsUtils;
import com.ZalteZa.Taomodle.extend.customize.BitmapAsyncTask;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.MyProgressDialog;
import com.ZalteZa.Taomodle.extend.thirdpart.im.activity.ConversationActivity;
import com.ZalteZa.Taomodle.order.controller.adapter.ReferAdapter;
import com.ZalteZa.Taomodle.order.model.BusinessOrderListModel;
import com.ZalteZa.Taomodle.order.model.ModelOrderListModel;
import com.ZalteZa.Taomodle.order.model.PlaceOrderModel;
import com.ZalteZa.Taomodle.order.model.entity.BusinessOrder;
import com.ZalteZa.Taomodle.order.model.entity.OrderDetail;
import com.ZalteZa.Taomodle.order.model.entity.OrderStatus;
import com.ZalteZa.Taomodle.order.model.entity.ProcessBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情页面
 */
public class OrderDetailActivity extends BaseActivity implements
        BitmapAsyncTask.BitmapCallback, PopwindowUtil.PopWindowInteface {

    /**
     * Sent to mHandler from mOrderDetailHandler.onFailure. mHandler then puts errorLayout into its
     * network-error state, and tapping errorLayout retries the request.
     */
    private static final int ORDER_DETAIL_FAIL = 65;
    private static final int ORDER_DETAIL_PROGRESS = 66;
    /**
     * Sent once orderDetail has been parsed. mHandler then fills the page through
     * updateOrderDetailPage and hides errorLayout.
     */
    private static final int ORDER_DETAIL_SUCCESS = 67;
    private static final int URL_BITMAP = 99;

    @InjectView(R.id.order_title)
    CommonTitle orderTitle;
    @InjectView(R.id.error_layout)
    EmptyLayout errorLayout;
    /**
     * Shows portrait_url. Tapping it opens the home page for the order's user_uuid, with "1" as
     * the last argument.
     */
    @InjectView(R.id.profile_head)
    SimpleDraweeView profileHead;
    @InjectView(R.id.tv_head_name)
    TextView tvHeadName;
    @InjectView(R.id.tv_order_uuid)
    TextView tvOrderUuid;
    @InjectView(R.id.tv_product_name)
    TextView tvProductName;
    @InjectView(R.id.tv_product_shot_type)
    TextView tvProductShotType;
    @InjectView(R.id.tv_product_price)
    TextView tvProductPrice;
    @InjectView(R.id.ll_logistics_type_layout)
    LinearLayout llLogisticsTypeLayout;
    /**
     * Bound to the ll_logistics_free_type_layout id. updateOrderDetailPage shows it when
     * logistics_type is "0" and hides it when it is "1", the reverse of llLogisticsTypeLayout.
     */
    @InjectView(R.id.ll_logistics_free_type_layout)
    LinearLayout getLlLogisticsTypeLayout;
    @InjectView(R.id.tv_progress)
    TextView tvProgress;
    @InjectView(R.id.tv_product_url)
    TextView tvProductUrl;
    @InjectView(R.id.tv_process_title1)
    TextView tvProcessTitle1;
    @InjectView(R.id.sdv_process_img1)
    SimpleDraweeView sdvProcessImg1;
    @InjectView(R.id.tv_process_title2)
    TextView tvProcessTitle2;
    @InjectView(R.id.sdv_process_img2)
    SimpleDraweeView sdvProcessImg2;
    @InjectView(R.id.tv_process_title3)
    TextView tvProcessTitle3;
    @InjectView(R.id.sdv_process_img3)
    SimpleDraweeView sdvProcessImg3;
    @InjectView(R.id.tv_process_title4)
    TextView tvProcessTitle4;
    @InjectView(R.id.sdv_process_img4)
    SimpleDraweeView sdvProcessImg4;
    @InjectView(R.id.tv_process_title5)
    TextView tvProcessTitle5;
    @InjectView(R.id.sdv_process_img5)
    SimpleDraweeView sdvProcessImg5;
    @InjectView(R.id.tv_shoot_require)
    TextView tvShootRequire;
    /**
     * Reference-image grid. updateOrderDetailPage resizes it to one fixed-width column per image,
     * so it grows sideways instead of wrapping.
     */
    @InjectView(R.id.gv_shoot_refer_pic)
    GridView gvShootReferPic;
    @InjectView(R.id.tv_product_deadline)
    TextView tvProductDeadline;
    /**
     * Address block, bound to the tv_product_address id despite the LinearLayout type. It is
     * visible when product_deal is "1" and hidden when it is "2".
     */
    @InjectView(R.id.tv_product_address)
    LinearLayout llAddress;
    @InjectView(R.id.tv_receiver)
    TextView tvReceiver;
    @InjectView(R.id.tv_mobile)
    TextView tvMobile;
    @InjectView(R.id.tv_region)
    TextView tvRegion;
    @InjectView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @InjectView(R.id.tv_order_created_at)
    TextView tvOrderCreatedAt;
    @InjectView(R.id.iv_sweep_img)
    ImageView ivSweepImg;
    @InjectView(R.id.ll_fee)
    LinearLayout llFee;
    @InjectView(R.id.tv_fee_value)
    TextView tvFeeValue;
    @InjectView(R.id.tv_seller_amount_monery)
    TextView tvSellerAmountMonery;
    @InjectView(R.id.tv_seller_amount_monery_value)
    TextView tvSellerAmountMoneryValue;
    @InjectView(R.id.tv_seller_amount_title)
    TextView tvSellerAmountTitle;
    @InjectView(R.id.tv_reward_value)
    TextView tvRewardValue;
    @InjectView(R.id.ll_reward)
    LinearLayout llReward;
    @InjectView(R.id.ll_shoot_require)
    LinearLayout llShootRequire;
    @InjectView(R.id.ll_amount)
    LinearLayout llAmount;
    @InjectView(R.id.tv_total_money_value)
    TextView tvTotalMoneyValue;
    /**
     * Main action button. Its label is set in updateOrderDetailPage and its action is chosen in
     * onClick, both from the same user type and status pair, so changing one side means changing
     * the other.
     */
    @InjectView(R.id.tv_pay_button)
    TextView tvPayButton;
    /**
     * Markers for steps one to five of the progress bar. setSelected(true) lights a step, and the
     * size of status_line decides how many steps are visible.
     */
    @InjectView(R.id.tv_state_one)
    TextView tvStateOne;
    @InjectView(R.id.tv_state_two)
    TextView tvStateTwo;
    @InjectView(R.id.tv_state_three)
    TextView tvStateThree;
    @InjectView(R.id.tv_state_four)
    TextView tvStateFour;
    @InjectView(R.id.tv_state_five)
    TextView tvStateFive;
    @InjectView(R.id.tv_state_title)
    TextView tvStateTitle;
    @InjectView(R.id.tv_state_title_des)
    TextView tvStateTitleDes;
    /**
     * Connectors between neighbouring steps. The status_line loop lights each one together with
     * the step to its right, e.g. ivOneTwo with tvStateTwo.
     */
    @InjectView(R.id.iv_one_two)
    ImageView ivOneTwo;
    @InjectView(R.id.iv_two_three)
    ImageView ivTwoThree;
    @InjectView(R.id.iv_three_four)
    ImageView ivThreeFour;
    @InjectView(R.id.iv_four_five)
    ImageView ivFourFive;
    /**
     * Its id is also looked up with findViewById in onClick and passed to createPayPopWindow as
     * the anchor view.
     */
    @InjectView(R.id.rl_order_detail)
    RelativeLayout rlOrderDetail;
    @InjectView(R.id.iv_state_background)
    ImageView ivStateBackground;
    /**
     * Captions under steps one to five. updateOrderDetailPage first writes default texts, then
     * each caption takes the title of the matching status_line entry.
     */
    @InjectView(R.id.tv_pay)
    TextView tvPay;
    @InjectView(R.id.tv_receive)
    TextView tvReceive;
    @InjectView(R.id.tv_accept)
    TextView tvAccept;
    @InjectView(R.id.tv_back)
    TextView tvBack;
    @InjectView(R.id.tv_end)
    TextView tvEnd;
    @InjectView(R.id.tv_seller_logistic)
    TextView tvSellerLogistic;
    @InjectView(R.id.sdv_head_img)
    SimpleDraweeView sdvHeadImg;
    @InjectView(R.id.tv_pay_cancel)
    TextView tvPayCancel;
    /**
     * Shown for user type "1" at status "3" and hidden at status "13". No other code in this class
     * changes its visibility.
     */
    @InjectView(R.id.ll_pay_ewm)
    LinearLayout llPayEwm;
    @InjectView(R.id.ll_bottom_btn)
    LinearLayout llBottomBtn;
    @InjectView(R.id.ll_mchat)
    LinearLayout llMchat;
    @InjectView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @InjectView(R.id.tv_left_btn)
    TextView tvLeftBtn;

    /**
     * Order id read from the "order_uuid" intent extra in initView and again in onNewIntent. Every
     * orderSnap request, including the retry tap, uses this field.
     */
    private String orderId;
    /**
     * Last parsed order. It is null until the first successful orderSnap reply, and the title
     * click, the view clicks and updateOrderDetailPage all read it without a null check, so a
     * finished load is a precondition.
     */
    private OrderDetail orderDetail;
    private MyProgressDialog mPro;

    /**
     * Created with the no-argument Handler constructor while the activity is built on the main
     * thread, so messages run on the main looper. The page update therefore runs as a separate
     * main-thread message, not inside the HTTP callback.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ORDER_DETAIL_FAIL: {  //failure
                    if (errorLayout != null) {
                        errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                    break;
                }
                case ORDER_DETAIL_SUCCESS: { //success
                    // Views are filled before errorLayout is hidden, so the loading cover
                    // disappears only after the content has been written.
                    updateOrderDetailPage();
                    if (errorLayout != null) {
                        errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };

    //取消订单
    private AsyncHttpResponseHandler mCancelOrderHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            Gson gson = new Gson();
            // The body is decoded with the platform default charset and parsed as a generic
            // Result, which supplies OK(), the message and the code. Every response handler in
            // this class starts the same way.
            Result resultObj = gson.fromJson(new String(responseBody), Result.class);
            if (resultObj.OK()) {
                // Notifies other EventBus subscribers. This activity's own onEventMainThread does
                // not react to "success", so the reload comes from the direct initData call, and
                // then the page is closed.
                EventBus.getDefault().post("success");
                initData();
                finish();
            } else {
                AppContext.showToast(resultObj.getMsg());
            }
            // Runs after the OK() branch and separately from it. Code -9 clears the stored login
            // info and shows the token-loss dialog. Every response handler in this class ends with
            // the same check.
            if (resultObj.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(mContext).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // A network-level failure only shows a toast with the HTTP status code appended, e.g.
            // 404 after the fixed prefix. Page state and orderDetail are left as they were.
            AppContext.showToast("网络出错" + statusCode);
        }
    };

    //取消订单
    private AsyncHttpResponseHandler mCancelRequestOrderHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            Gson gson = new Gson();
            Result resultObj = gson.fromJson(new String(responseBody), Result.class);
            if (resultObj.OK()) {
                // Reply to cancelRequest from the second cancel dialog. Unlike
                // mCancelOrderHandler, success here only closes the page: nothing is posted on
                // EventBus and nothing is reloaded.
                finish();
            } else {
                AppContext.showToast(resultObj.getMsg());
            }
            if (resultObj.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(mContext).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("网络出错" + statusCode);
        }
    };

    /**
     * Reply to every orderSnap request sent by initData, onNewIntent and the errorLayout retry
     * taps.
     */
    private AsyncHttpResponseHandler mOrderDetailHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            Gson gson = new Gson();
            Result resultObj = gson.fromJson(new String(responseBody), Result.class);
            if (resultObj.OK()) {
                // The body is parsed a second time, now as PlaceOrderModel, and its data becomes
                // orderDetail. The first parse only served to read OK() and the code.
                PlaceOrderModel placeOrderModel = new Gson().fromJson(new String(responseBody), PlaceOrderModel.class);
                orderDetail = placeOrderModel.getData();
                // This callback does not touch the views. mHandler fills them in a later
                // main-thread message through updateOrderDetailPage.
                mHandler.sendEmptyMessage(ORDER_DETAIL_SUCCESS);
            } else {
                AppContext.showToast(resultObj.getMsg());
            }
            if (resultObj.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(mContext).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // Shows a toast, then switches errorLayout to the network-error state. Tapping that
            // layout runs the retry listener that initData installed.
            AppContext.showToast("网络出错" + statusCode);
            mHandler.sendEmptyMessage(ORDER_DETAIL_FAIL);
        }
    };

    /**
     * Reply to fillShopOrder from the status "5" input dialog of user type "1". On success it
     * broadcasts and reloads, so the button and the steps follow the server's new status.
     */
    private AsyncHttpResponseHandler mThirdNumberHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            Gson gson = new Gson();
            Result resultObj = gson.fromJson(new String(responseBody), Result.class);
            if (resultObj.OK()) {
                EventBus.getDefault().post("success");
                initData();
            } else {
                AppContext.showToast(resultObj.getMsg());
            }
            if (resultObj.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(mContext).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("网络出错" + statusCode);
        }
    };

    /**
     * Reply to productPostBack, which the main button sends for user type "1" at status "8".
     * Success broadcasts and reloads.
     */
    private AsyncHttpResponseHandler mBackHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            Gson gson = new Gson();
            Result resultObj = gson.fromJson(new String(responseBody), Result.class);
            if (resultObj.OK()) {
                EventBus.getDefault().post("success");
                initData();
            } else {
                AppContext.showToast(resultObj.getMsg());
            }
            if (resultObj.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(OrderDetailActivity.this).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("网络出错" + statusCode);
        }
    };

    /**
     * Reply to cancelReject. Both the main button (user type "2", status "13") and tvPayCancel
     * send that request. Success broadcasts and reloads.
     */
    private AsyncHttpResponseHandler mRejectOrderHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            Gson gson = new Gson();
            Result resultObj = gson.fromJson(new String(responseBody), Result.class);
            if (resultObj.OK()) {
                EventBus.getDefault().post("success");
                initData();
            } else {
                AppContext.showToast(resultObj.getMsg());
            }
            if (resultObj.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(OrderDetailActivity.this).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("网络出错" + statusCode);
        }
    };
    //支付
    private AsyncHttpResponseHandler mPayHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            Gson gson = new Gson();
            Result resultObj = gson.fromJson(new String(responseBody), Result.class);
            if (resultObj.OK()) {
                // Reply to orderPay, sent from onButtonPay. On success the pay-success dialog is
                // shown on this activity, then the handler broadcasts and reloads so the page
                // reflects the paid status.
                DialogHelp.getPaySuccessDialog(OrderDetailActivity.this).show();
                EventBus.getDefault().post("success");
                initData();
            } else {
                AppContext.showToast(resultObj.getMsg());
            }
            if (resultObj.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(mContext).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("网络出错" + statusCode);
        }
    };

    //完成订单后跳转评价
    private AsyncHttpResponseHandler mfinishHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            Gson gson = new Gson();
            Result resultObj = gson.fromJson(new String(responseBody), Result.class);
            if (resultObj.OK()) {
                // On success opens EvaluateActivity with the order's user type as "userType" and
                // its id as "order_uuid". This page is neither reloaded nor closed here; it
                // reloads only if an "evaluate_update" event is posted later.
                Intent intent = new Intent();
                intent.setClass(OrderDetailActivity.this, EvaluateActivity.class);
                intent.putExtra("userType", orderDetail.getUser_type());
                intent.putExtra("order_uuid", orderDetail.getOrder_uuid());
                startActivity(intent);
            } else {
                AppContext.showToast(resultObj.getMsg());
            }
            if (resultObj.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(mContext).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("网络出错" + statusCode);
        }
    };

    /**
     * Reply to verifyShopOrder, sent when user type "2" confirms the shop transaction number at
     * status "7". Success broadcasts and reloads.
     */
    private AsyncHttpResponseHandler mVerifyShopOrderHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            Gson gson = new Gson();
            Result resultObj = gson.fromJson(new String(responseBody), Result.class);
            if (resultObj.OK()) {
                EventBus.getDefault().post("success");
                initData();
            } else {
                AppContext.showToast(resultObj.getMsg());
            }
            if (resultObj.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(mContext).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("网络出错" + statusCode);
        }
    };

    /**
     * Reply to modifyShowDeadline, which onModifyDate sends when the pay pop window reports a
     * changed deadline. Success broadcasts and reloads.
     */
    private AsyncHttpResponseHandler mModifyDeadlineHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            Gson gson = new Gson();
            Result resultObj = gson.fromJson(new String(responseBody), Result.class);
            if (resultObj.OK()) {
                EventBus.getDefault().post("success");
                initData();
            } else {
                AppContext.showToast(resultObj.getMsg());
            }
            if (resultObj.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(mContext).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("网络出错" + statusCode);
        }
    };

    /**
     * Click handler for the shared title bar. The left icon closes the page; the right title acts
     * on orderDetail, which must already be loaded.
     */
    @Override
    public void onCommonTitleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
            case R.id.tv_right_title:
                // Status "1" or "2" opens the direct-cancel dialog for either user type. In it
                // only tv_xieshang sends cancelOrder; tv_qiangzhi and btn_close just dismiss. This
                // matches updateOrderDetailPage, which shows a right title for user type "2" at
                // statuses 1 to 4 and for user type "1" at status 2.
                if (orderDetail.getStatus().equals("1") || orderDetail.getStatus().equals("2")) {
                    final Dialog dialog = new Dialog(OrderDetailActivity.this, R.style.Translucent_NoTitle);
                    View contentView = LayoutInflater.from(OrderDetailActivity.this).inflate(R.layout.order_cancel_direct_dialog_layout, null);
                    dialog.setContentView(contentView);
                    dialog.findViewById(R.id.tv_qiangzhi)
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                    dialog.findViewById(R.id.tv_xieshang)
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    BusinessOrderListModel.cancelOrder(orderId, mCancelOrderHandler);
                                    dialog.dismiss();
                                }
                            });
                    dialog.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                // Checked separately from the block above. It needs status "3", "4" or "6", so it
                // never opens a second dialog on top of the first. Example: user type "2" at
                // status "4" gets this dialog, where tv_qiangzhi sends cancelOrder and tv_xieshang
                // sends cancelRequest.
                if (orderDetail.getUser_type().equals("2")) {
                    if (orderDetail.getStatus().equals("3") || orderDetail.getStatus().equals("4") || orderDetail.getStatus().equals("6")) {
                        final Dialog dialog = new Dialog(OrderDetailActivity.this, R.style.Translucent_NoTitle);
                        View contentView = LayoutInflater.from(OrderDetailActivity.this).inflate(R.layout.order_cancel_dialog_layout, null);
                        dialog.setContentView(contentView);
                        dialog.findViewById(R.id.tv_qiangzhi)
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        BusinessOrderListModel.cancelOrder(orderId, mCancelOrderHandler);
                                        dialog.dismiss();
                                    }
                                });
                        dialog.findViewById(R.id.tv_xieshang)
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        BusinessOrderListModel.cancelRequest(orderId, mCancelRequestOrderHandler);
                                        dialog.dismiss();
                                    }
                                });
                        dialog.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                } else if (orderDetail.getUser_type().equals("1")) {
                    // User type "1" at status "3" opens a private chat instead. As at every chat
                    // entry in this class, the order id is stored on ConversationActivity right
                    // before startPrivateChat.
                    if (orderDetail.getStatus().equals("3")) {
                        ConversationActivity.setOrder_uuid(orderDetail.getOrder_uuid());
                        RongIM.getInstance().startPrivateChat(OrderDetailActivity.this, orderDetail.getUser_uuid(), orderDetail.getNickname());

                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * BitmapAsyncTask delivers the downloaded first goods image here, and it becomes the state
     * background. A null bitmap leaves the previous background in place.
     */
    @Override
    public void callback(Bitmap bp) {
        if (bp != null) {
            ivStateBackground.setImageBitmap(bp);
        }
    }

    /**
     * Rebuilds the page from orderDetail in this order: state background, title right button,
     * amounts and main button, progress bar, goods info, process steps, shooting requirements,
     * reference grid and address. Several later steps overwrite views set by earlier ones, so
     * moving a block can change what is finally shown.
     */
    private void updateOrderDetailPage() {
        // Starts an asynchronous download of the first goods image and registers this activity to
        // receive it in callback. A null or empty goods_img list skips the download.
        if (orderDetail.getGoods_img() != null && orderDetail.getGoods_img().size() > 0) {
            String urlPath = orderDetail.getGoods_img().get(0);

            BitmapAsyncTask bitmapAsynctask = new BitmapAsyncTask(urlPath);
            bitmapAsynctask.setBitmapCallback(OrderDetailActivity.this);
            bitmapAsynctask.execute();
        }
        String status = orderDetail.getStatus();
        if (orderDetail.getUser_type().equals("2")) {

            // Integer.valueOf throws NumberFormatException on a non-numeric status. Numeric values
            // outside 1 to 15 match no case and leave the title bar as it was.
            switch (Integer.valueOf(status)) {
                case 1:
                case 2:
                case 3:
                case 4:
                    // The null checks skip the title change when orderTitle or its right title
                    // view is absent.
                    if(orderTitle!= null && orderTitle.getRightTitle()!=null){
                        orderTitle.getRightTitle().setText("取消订单");
                        orderTitle.setRightFractionVisibility(false, true, true);
                    }
                    break;
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                    if(orderTitle!= null && orderTitle.getRightTitle()!=null){
                        orderTitle.setRightFractionVisibility(false, false, true);
                    }
                    break;
            }
        } else if (orderDetail.getUser_type().equals("1")) {
            // In both user-type switches, the second flag passed to setRightFractionVisibility is
            // true only where a right-title text is set. Example: user type "1" at status "3"
            // shows the right title with its text, and onCommonTitleClick then opens a chat for
            // that same pair.
            switch (Integer.valueOf(status)) {
                case 1:
                    if(orderTitle!= null && orderTitle.getRightTitle()!=null){
                        orderTitle.setRightFractionVisibility(false, false, true);
                    }
                    break;
                case 2:
                    if(orderTitle!= null && orderTitle.getRightTitle()!=null){
                        orderTitle.getRightTitle().setText("拒绝接单");
                        orderTitle.setRightFractionVisibility(false, true, true);
                    }
                    break;
                case 3:
                    if(orderTitle!= null && orderTitle.getRightTitle()!=null){
                        orderTitle.getRightTitle().setText("询问物流");
                        orderTitle.setRightFractionVisibility(false, true, true);
                    }
                    break;
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                    if(orderTitle!= null && orderTitle.getRightTitle()!=null){
                        orderTitle.setRightFractionVisibility(false, false, true);
                    }
                    break;
            }
        }

        if (tvOrderUuid != null) {
            tvOrderUuid.setText((orderDetail.getOrder_uuid()));
        }
        // User type "2" sees fee, advance amount, reward and total. The fee row is shown only when
        // the fee, read through toString and trimmed, parses to a non-zero double: "0.00" hides it
        // and "5.5" shows it. Because of the toString call, fee must not be null.
        if (orderDetail.getUser_type().equals("2")) {
            //判断是否有服务费
            if (Double.valueOf(orderDetail.getFee().toString().trim()) != 0) {
                llFee.setVisibility(View.VISIBLE);
                tvFeeValue.setText(StringUtils.getFormatString(getResources().getString(R.string.money), NumberUtils.trimZeroOrDot(orderDetail.getFee().toString().trim())));
            } else {
                llFee.setVisibility(View.GONE);
            }

            // Each money string goes through NumberUtils.trimZeroOrDot before it is put into the
            // R.string.money format. The reward row shows order_price.
            tvSellerAmountMoneryValue.setText(StringUtils.getFormatString(getResources().getString(R.string.money), NumberUtils.trimZeroOrDot(orderDetail.getAdvance_amount())));

            tvRewardValue.setText(StringUtils.getFormatString(getResources().getString(R.string.money), NumberUtils.trimZeroOrDot(orderDetail.getOrder_price())));

            // Total = order price + advance amount + fee, added as decimals. Example: 100 + 50 +
            // 5.5 gives 155.5. With a zero fee, 100 + 50 + 0 becomes "150", and that string is
            // what reaches trimZeroOrDot.
            tvTotalMoneyValue.setText(StringUtils.getFormatString(getResources().getString(R.string.total_money), NumberUtils.trimZeroOrDot(new BigDecimal(String.valueOf(orderDetail.getOrder_price()).trim()).add(new BigDecimal(String.valueOf(orderDetail.getAdvance_amount()).trim())).add(new BigDecimal(orderDetail.getFee().toString().trim())).toPlainString())));

            // Sets the main button text and lights steps by status. The captions written here are
            // always reset near the end of the method. The lit states written here are replaced
            // whenever status_line has entries. Status "12" has no case, so the button keeps its
            // previous text.
            switch (orderDetail.getStatus()) {
                case "1":
                    tvPayButton.setText("立即付款");
                    break;
                case "2":
                    tvPayButton.setText("M聊");
                    tvStateOne.setSelected(true);
                    tvPay.setText("已付款");
                    break;
                case "3":
                    tvPayButton.setText("M聊");
                    tvStateOne.setSelected(true);
                    tvStateTwo.setSelected(true);
                    ivOneTwo.setSelected(true);
                    tvPay.setText("已付款");
                    tvReceive.setText("已接单");
                    break;
                case "4":
                    tvPayButton.setText("审核照片");
                    tvStateOne.setSelected(true);
                    tvStateTwo.setSelected(true);
                    ivOneTwo.setSelected(true);
                    tvPay.setText("已付款");
                    tvReceive.setText("已接单");
                    break;
                case "5":
                    tvPayButton.setText("催一催");
                    tvStateOne.setSelected(true);
                    tvStateTwo.setSelected(true);
                    ivOneTwo.setSelected(true);
                    tvPay.setText("已付款");
                    tvReceive.setText("已接单");
                    break;
                case "6":
                    tvPayButton.setText("催一催");
                    tvStateOne.setSelected(true);
                    tvStateTwo.setSelected(true);
                    ivOneTwo.setSelected(true);
                    tvPay.setText("已付款");
                    tvReceive.setText("已接单");
                    break;
                case "7":
                    tvPayButton.setText("已收到第三方店铺买家秀");
                    tvStateOne.setSelected(true);
                    tvStateTwo.setSelected(true);
                    ivOneTwo.setSelected(true);
                    tvPay.setText("已付款");
                    tvReceive.setText("已接单");
                    break;
                case "8":
                    tvPayButton.setText("催一催");
                    tvStateOne.setSelected(true);
                    tvStateTwo.setSelected(true);
                    tvStateThree.setSelected(true);
                    ivOneTwo.setSelected(true);
                    ivTwoThree.setSelected(true);
                    tvPay.setText("已付款");
                    tvReceive.setText("已接单");
                    tvAccept.setText("已确认");
                    break;
                case "9":
                    tvPayButton.setText("催一催");
                    tvStateOne.setSelected(true);
                    tvStateTwo.setSelected(true);
                    ivOneTwo.setSelected(true);
                    tvPay.setText("已付款");
                    tvReceive.setText("已接单");
                    break;
                case "10":
                    tvPayButton.setText("确认收货");
                    tvStateOne.setSelected(true);
                    tvStateTwo.setSelected(true);
                    tvStateThree.setSelected(true);
                    tvStateFour.setSelected(true);
                    ivOneTwo.setSelected(true);
                    ivTwoThree.setSelected(true);
                    ivThreeFour.setSelected(true);
                    tvPay.setText("已付款");
                    tvReceive.setText("已接单");
                    tvAccept.setText("已确认");
                    tvBack.setText("已寄回");
                    break;
                case "11":
                    tvPayButton.setText("再次邀约");
                    tvStateOne.setSelected(true);
                    tvStateTwo.setSelected(true);
                    tvStateThree.setSelected(true);
                    tvStateFour.setSelected(true);
                    tvStateFive.setSelected(true);
                    ivOneTwo.setSelected(true);
                    ivTwoThree.setSelected(true);
                    ivThreeFour.setSelected(true);
                    ivFourFive.setSelected(true);
                    tvPay.setText("已付款");
                    tvReceive.setText("已接单");
                    tvAccept.setText("已确认");
                    tvBack.setText("已寄回");
                    tvEnd.setText("完成");
                    break;
                case "13":
                    tvPayButton.setText("撤销");
                    break;
                case "14":
                    tvPayButton.setText("M聊");
                    break;
                case "15":
                    tvPayButton.setText("M聊");
                    break;
            }
        }
        else if (orderDetail.getUser_type().equals("1")) {
            // User type "1" sees no fee or reward rows. The amount row shows deposit plus
            // illegal_money, e.g. 200 + 30 gives "230" before trimming.
            llFee.setVisibility(View.GONE);
            llReward.setVisibility(View.GONE);
            tvSellerAmountTitle.setText("产品押金");

            tvSellerAmountMoneryValue.setText(StringUtils.getFormatString(getResources().getString(R.string.money), NumberUtils.trimZeroOrDot(new BigDecimal(String.valueOf(orderDetail.getDeposit()).trim()).add(new BigDecimal(String.valueOf(orderDetail.getIllegal_money()).trim())).toPlainString())));

            tvTotalMoneyValue.setText(StringUtils.getFormatString(getResources().getString(R.string.total_money), NumberUtils.trimZeroOrDot(new BigDecimal(String.valueOf(orderDetail.getDeposit()).trim()).add(new BigDecimal(String.valueOf(orderDetail.getIllegal_money()).trim())).toPlainString())));
            // The bottom bar is made visible before the status switch for user type "1" only.
            llBottomBtn.setVisibility(View.VISIBLE);
            switch (orderDetail.getStatus()) {
                case "1":
                    tvPayButton.setText("催一催");
                    tvStateOne.setSelected(true);
                    tvPay.setText("已付款");
                    break;
                case "2":
                    tvPayButton.setText("接单");
                    tvStateOne.setSelected(true);
                    tvPay.setText("已付款");
                    break;
                case "3":
                    tvPayButton.setText("上传");
                    // Only status "3" recolours the main button's background, and status "13" sets
                    // white background and black text. No other case in this method resets these
                    // colours.
                    tvPayButton.setBackgroundColor(getResources().getColor(R.color.order_button));
                    tvStateOne.setSelected(true);
                    tvStateTwo.setSelected(true);
                    ivOneTwo.setSelected(true);
                    tvPay.setText("已付款");
                    tvReceive.setText("已接单");
                    // Status "3" shows llPayEwm and hides the left, right and cancel buttons.
                    // Status "13" reverses this for llPayEwm and tvPayCancel and also makes the
                    // main button visible.
                    llPayEwm.setVisibility(View.VISIBLE);
                    tvLeftBtn.setVisibility(View.GONE);
                    tvRightBtn.setVisibility(View.GONE);
                    tvPayCancel.setVisibility(View.GONE);
                    break;
                case "4":
                    tvPayButton.setText("催一催");
                    tvStateOne.setSelected(true);
                    tvStateTwo.setSelected(true);
                    ivOneTwo.setSelected(true);
                    tvPay.setText("已付款");
                    tvReceive.setText("已接单");
                    break;
                case "5":
                    tvPayButton.setText("输入第三方店铺订单号");
                    tvStateOne.setSelected(true);
                    tvStateTwo.setSelected(true);
                    ivOneTwo.setSelected(true);
                    tvPay.setText("已付款");
                    tvReceive.setText("已接单");
                    break;
                case "6":
                    tvPayButton.setText("重新上传");
                    tvStateOne.setSelected(true);
                    tvStateTwo.setSelected(true);
                    ivOneTwo.setSelected(true);
                    tvPay.setText("已付款");
                    tvReceive.setText("已接单");
                    break;
                case "7":
                    // Hides the whole bottom button bar; it is shown again before this switch on
                    // the next load.
                    llBottomBtn.setVisibility(View.GONE);
                    tvStateOne.setSelected(true);
                    tvStateTwo.setSelected(true);
                    ivOneTwo.setSelected(true);
                    tvPay.setText("已付款");
                    tvReceive.setText("已接单");
                    break;
                case "8":
                    tvPayButton.setText("我已寄回");
                    tvStateOne.setSelected(true);
                    tvStateTwo.setSelected(true);
                    tvStateThree.setSelected(true);
                    ivOneTwo.setSelected(true);
                    ivTwoThree.setSelected(true);
                    tvPay.setText("已付款");
                    tvReceive.setText("已接单");
                    tvAccept.setText("已确认");
                    break;
                case "9":
                    tvPayButton.setText("M聊");
                    tvStateOne.setSelected(true);
                    tvStateTwo.setSelected(true);
                    ivOneTwo.setSelected(true);
                    tvPay.setText("已付款");
                    tvReceive.setText("已接单");
                    break;
                case "10":
                    tvPayButton.setText("催一催");
                    tvStateOne.setSelected(true);
                    tvStateTwo.setSelected(true);
                    tvStateThree.setSelected(true);
                    tvStateFour.setSelected(true);
                    ivOneTwo.setSelected(true);
                    ivTwoThree.setSelected(true);
                    ivThreeFour.setSelected(true);
                    tvPay.setText("已付款");
                    tvReceive.setText("已接单");
                    tvAccept.setText("已确认");
                    tvBack.setText("已寄回");
                    break;
                case "11":
                    tvPayButton.setText("M聊");
                    tvStateOne.setSelected(true);
                    tvStateTwo.setSelected(true);
                    tvStateThree.setSelected(true);
                    tvStateFour.setSelected(true);
                    tvStateFive.setSelected(true);
                    ivOneTwo.setSelected(true);
                    ivTwoThree.setSelected(true);
                    ivThreeFour.setSelected(true);
                    ivFourFive.setSelected(true);
                    tvPay.setText("已付款");
                    tvReceive.setText("已接单");
                    tvAccept.setText("已确认");
                    tvBack.setText("已寄回");
                    tvEnd.setText("完成");
                    // Like status "7", status "11" hides the bar that was made visible just before
                    // the switch.
                    llBottomBtn.setVisibility(View.GONE);
                    break;
                case "12":
                    tvPayButton.setText("M聊");
                    break;
                case "13":
                    tvPayButton.setVisibility(View.VISIBLE);
                    tvPayCancel.setVisibility(View.VISIBLE);
                    tvPayButton.setText("同意");
                    llPayEwm.setVisibility(View.GONE);
                    tvPayButton.setTextColor(getResources().getColor(R.color.black));
                    tvPayButton.setBackgroundColor(getResources().getColor(R.color.white));
                    tvPayCancel.setText("拒绝");
                    break;
                case "14":
                    tvPayButton.setText("M聊");
                    break;
                case "15":
                    tvPayButton.setText("M聊");
                    break;
            }
        }
        // The amount title and the state title come straight from the server fields status_remark
        // and status_name. For user type "1" this replaces the amount title set earlier in this
        // method.
        tvSellerAmountMonery.setText(orderDetail.getStatus_remark());
        tvStateTitle.setText(orderDetail.getStatus_name());

        List<OrderStatus> orderStatusList = new ArrayList<OrderStatus>();
        orderStatusList = orderDetail.getStatus_line();

        // Default captions, written before status_line is read, so a short or missing list still
        // leaves text under every step that stays visible.
        tvPay.setText("已付款");
        tvReceive.setText("已接单");
        tvAccept.setText("已确认");
        tvBack.setText("已寄回");
        tvEnd.setText("完成");
        if (orderStatusList != null && orderStatusList.size() > 0) {
            // The size of status_line decides how many steps and connectors are visible. Example:
            // 3 entries show steps one to three, the two connectors between them, and the first
            // three captions. A size of 1 or more than 5 matches no case and keeps the previous
            // visibility.
            switch (orderStatusList.size()) {
                case 2:
                    tvPay.setVisibility(View.VISIBLE);
                    tvReceive.setVisibility(View.VISIBLE);
                    tvAccept.setVisibility(View.GONE);
                    tvBack.setVisibility(View.GONE);
                    tvEnd.setVisibility(View.GONE);
                    tvStateOne.setVisibility(View.VISIBLE);
                    ivOneTwo.setVisibility(View.VISIBLE);
                    tvStateTwo.setVisibility(View.VISIBLE);
                    ivTwoThree.setVisibility(View.GONE);
                    tvStateThree.setVisibility(View.GONE);
                    ivThreeFour.setVisibility(View.GONE);
                    tvStateFour.setVisibility(View.GONE);
                    ivFourFive.setVisibility(View.GONE);
                    tvStateFive.setVisibility(View.GONE);
                    break;
                case 3:
                    tvPay.setVisibility(View.VISIBLE);
                    tvReceive.setVisibility(View.VISIBLE);
                    tvAccept.setVisibility(View.VISIBLE);
                    tvBack.setVisibility(View.GONE);
                    tvEnd.setVisibility(View.GONE);
                    tvStateOne.setVisibility(View.VISIBLE);
                    ivOneTwo.setVisibility(View.VISIBLE);
                    tvStateTwo.setVisibility(View.VISIBLE);
                    ivTwoThree.setVisibility(View.VISIBLE);
                    tvStateThree.setVisibility(View.VISIBLE);
                    ivThreeFour.setVisibility(View.GONE);
                    tvStateFour.setVisibility(View.GONE);
                    ivFourFive.setVisibility(View.GONE);
                    tvStateFive.setVisibility(View.GONE);
                    break;
                case 4:
                    tvPay.setVisibility(View.VISIBLE);
                    tvReceive.setVisibility(View.VISIBLE);
                    tvAccept.setVisibility(View.VISIBLE);
                    tvBack.setVisibility(View.VISIBLE);
                    tvEnd.setVisibility(View.GONE);
                    tvStateOne.setVisibility(View.VISIBLE);
                    ivOneTwo.setVisibility(View.VISIBLE);
                    tvStateTwo.setVisibility(View.VISIBLE);
                    ivTwoThree.setVisibility(View.VISIBLE);
                    tvStateThree.setVisibility(View.VISIBLE);
                    ivThreeFour.setVisibility(View.VISIBLE);
                    tvStateFour.setVisibility(View.VISIBLE);
                    ivFourFive.setVisibility(View.GONE);
                    tvStateFive.setVisibility(View.GONE);
                    break;
                case 5:
                    tvPay.setVisibility(View.VISIBLE);
                    tvReceive.setVisibility(View.VISIBLE);
                    tvAccept.setVisibility(View.VISIBLE);
                    tvBack.setVisibility(View.VISIBLE);
                    tvEnd.setVisibility(View.VISIBLE);
                    tvStateOne.setVisibility(View.VISIBLE);
                    ivOneTwo.setVisibility(View.VISIBLE);
                    tvStateTwo.setVisibility(View.VISIBLE);
                    ivTwoThree.setVisibility(View.VISIBLE);
                    tvStateThree.setVisibility(View.VISIBLE);
                    ivThreeFour.setVisibility(View.VISIBLE);
                    tvStateFour.setVisibility(View.VISIBLE);
                    ivFourFive.setVisibility(View.VISIBLE);
                    tvStateFive.setVisibility(View.VISIBLE);
                    break;
            }
        }


        if (orderStatusList != null && orderStatusList.size() > 0) {
            // Entry i sets caption i and lights step i when its light is "1". From the second
            // entry on, the connector leading into that step follows the same state. Example:
            // lights "1", "1", "0" light steps one and two and ivOneTwo, and leave ivTwoThree and
            // step three unlit. Entries after the fifth are ignored.
            for (int i = 0; i < orderStatusList.size(); i++) {
                OrderStatus singleOrderStatus = orderStatusList.get(i);
                switch (i) {
                    case 0:
                        if (singleOrderStatus.getLight().equals("1")) {
                            tvStateOne.setSelected(true);
                        } else {
                            tvStateOne.setSelected(false);
                        }
                        tvPay.setText(singleOrderStatus.getTitle());
                        break;
                    case 1:
                        if (singleOrderStatus.getLight().equals("1")) {
                            ivOneTwo.setSelected(true);
                            tvStateTwo.setSelected(true);
                        } else {
                            ivOneTwo.setSelected(false);
                            tvStateTwo.setSelected(false);
                        }
                        tvReceive.setText(singleOrderStatus.getTitle());
                        break;
                    case 2:
                        if (singleOrderStatus.getLight().equals("1")) {
                            ivTwoThree.setSelected(true);
                            tvStateThree.setSelected(true);
                        } else {
                            ivTwoThree.setSelected(false);
                            tvStateThree.setSelected(false);
                        }
                        tvAccept.setText(singleOrderStatus.getTitle());
                        break;
                    case 3:
                        if (singleOrderStatus.getLight().equals("1")) {
                            ivThreeFour.setSelected(true);
                            tvStateFour.setSelected(true);
                        } else {
                            ivThreeFour.setSelected(false);
                            tvStateFour.setSelected(false);
                        }
                        tvBack.setText(singleOrderStatus.getTitle());
                        break;
                    case 4:
                        if (singleOrderStatus.getLight().equals("1")) {
                            ivFourFive.setSelected(true);
                            tvStateFive.setSelected(true);
                        } else {
                            ivFourFive.setSelected(false);
                            tvStateFive.setSelected(false);
                        }
                        tvEnd.setText(singleOrderStatus.getTitle());
                        break;
                }
            }
        }

        tvStateTitleDes.setText(orderDetail.getStatus_line_remark());

        // portrait_url is parsed as-is into a Uri and handed to the SimpleDraweeView.
        profileHead.setImageURI(Uri.parse((orderDetail.getPortrait_url())));

        tvHeadName.setText((orderDetail.getNickname()));

        tvProductName.setText((orderDetail.getGoods_name()));

        // The head image is set only when goods_img has at least one entry.
        if (orderDetail.getGoods_img() != null && orderDetail.getGoods_img().size() > 0) {
            sdvHeadImg.setImageURI(Uri.parse(orderDetail.getGoods_img().get(0)));
        }

        // order_type "2" and "1" each get their own label. Any other value gets the combined
        // label.
        if (orderDetail.getOrder_type().equals("2")) {
            tvProductShotType.setText("视频秀");
        } else if (orderDetail.getOrder_type().equals("1")) {
            tvProductShotType.setText("买家秀");
        } else {
            tvProductShotType.setText("视频秀&买家秀");
        }

        // goods_price is inserted into the product_market_price format string without going
        // through trimZeroOrDot.
        tvProductPrice.setText(StringUtils.getFormatString(getResources().getString(R.string.product_market_price), (orderDetail.getGoods_price())));
        // The literal-first equals tolerates a null logistics_type. Values other than "0" and "1"
        // leave both logistics layouts as they were.
        if ("0".equals(orderDetail.getLogistics_type())) {
            llLogisticsTypeLayout.setVisibility(View.GONE);
            getLlLogisticsTypeLayout.setVisibility(View.VISIBLE);
        } else if ("1".equals(orderDetail.getLogistics_type())) {
            llLogisticsTypeLayout.setVisibility(View.VISIBLE);
            getLlLogisticsTypeLayout.setVisibility(View.GONE);
        }
        // A process count of 1 to 5 sets the first visibility of the title and image rows. A count
        // of 0 or more than 5 falls to default and changes nothing here. The loop further down
        // sets each used row's visibility again from its own data, and getGoods_process must not
        // be null.
        int processCount = orderDetail.getGoods_process().size();
        switch (processCount) {
            case 1:
                tvProcessTitle1.setVisibility(View.VISIBLE);
                sdvProcessImg1.setVisibility(View.VISIBLE);
                tvProcessTitle2.setVisibility(View.GONE);
                sdvProcessImg2.setVisibility(View.GONE);
                tvProcessTitle3.setVisibility(View.GONE);
                sdvProcessImg3.setVisibility(View.GONE);
                tvProcessTitle4.setVisibility(View.GONE);
                sdvProcessImg4.setVisibility(View.GONE);
                tvProcessTitle5.setVisibility(View.GONE);
                sdvProcessImg5.setVisibility(View.GONE);
                break;
            case 2:
                tvProcessTitle1.setVisibility(View.VISIBLE);
                sdvProcessImg2.setVisibility(View.VISIBLE);
                tvProcessTitle2.setVisibility(View.VISIBLE);
                sdvProcessImg2.setVisibility(View.VISIBLE);
                tvProcessTitle3.setVisibility(View.GONE);
                sdvProcessImg3.setVisibility(View.GONE);
                tvProcessTitle4.setVisibility(View.GONE);
                sdvProcessImg4.setVisibility(View.GONE);
                tvProcessTitle5.setVisibility(View.GONE);
                sdvProcessImg5.setVisibility(View.GONE);
                break;
            case 3:
                tvProcessTitle1.setVisibility(View.VISIBLE);
                sdvProcessImg2.setVisibility(View.VISIBLE);
                tvProcessTitle2.setVisibility(View.VISIBLE);
                sdvProcessImg2.setVisibility(View.VISIBLE);
                tvProcessTitle3.setVisibility(View.VISIBLE);
                sdvProcessImg3.setVisibility(View.VISIBLE);
                tvProcessTitle4.setVisibility(View.GONE);
                sdvProcessImg4.setVisibility(View.GONE);
                tvProcessTitle5.setVisibility(View.GONE);
                sdvProcessImg5.setVisibility(View.GONE);
                break;
            case 4:
                tvProcessTitle1.setVisibility(View.VISIBLE);
                sdvProcessImg2.setVisibility(View.VISIBLE);
                tvProcessTitle2.setVisibility(View.VISIBLE);
                sdvProcessImg2.setVisibility(View.VISIBLE);
                tvProcessTitle3.setVisibility(View.VISIBLE);
                sdvProcessImg3.setVisibility(View.VISIBLE);
                tvProcessTitle4.setVisibility(View.VISIBLE);
                sdvProcessImg4.setVisibility(View.VISIBLE);
                tvProcessTitle5.setVisibility(View.GONE);
                sdvProcessImg5.setVisibility(View.GONE);
                break;
            case 5:
                tvProcessTitle1.setVisibility(View.VISIBLE);
                sdvProcessImg2.setVisibility(View.VISIBLE);
                tvProcessTitle2.setVisibility(View.VISIBLE);
                sdvProcessImg2.setVisibility(View.VISIBLE);
                tvProcessTitle3.setVisibility(View.VISIBLE);
                sdvProcessImg3.setVisibility(View.VISIBLE);
                tvProcessTitle4.setVisibility(View.VISIBLE);
                sdvProcessImg4.setVisibility(View.VISIBLE);
                tvProcessTitle5.setVisibility(View.VISIBLE);
                sdvProcessImg5.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Every process image gets the full screen width and a wrap-content height, capped at five
        // times the width. Example: a width of 1080 allows a height of up to 5400.
        int screenWidth = (int) TDevice.getScreenWidth();
        ViewGroup.LayoutParams lp_1 = sdvProcessImg1.getLayoutParams();
        lp_1.width = screenWidth;
        lp_1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        sdvProcessImg1.setLayoutParams(lp_1);
        sdvProcessImg1.setMaxWidth(screenWidth);
        sdvProcessImg1.setMaxHeight(screenWidth * 5);
        ViewGroup.LayoutParams lp_2 = sdvProcessImg2.getLayoutParams();
        lp_2.width = screenWidth;
        lp_2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        sdvProcessImg2.setLayoutParams(lp_2);
        sdvProcessImg2.setMaxWidth(screenWidth);
        sdvProcessImg2.setMaxHeight(screenWidth * 5);

        ViewGroup.LayoutParams lp_3 = sdvProcessImg3.getLayoutParams();
        lp_3.width = screenWidth;
        lp_3.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        sdvProcessImg3.setLayoutParams(lp_3);
        sdvProcessImg3.setMaxWidth(screenWidth);
        sdvProcessImg3.setMaxHeight(screenWidth * 5);

        ViewGroup.LayoutParams lp_4 = sdvProcessImg4.getLayoutParams();
        lp_4.width = screenWidth;
        lp_4.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        sdvProcessImg4.setLayoutParams(lp_4);
        sdvProcessImg4.setMaxWidth(screenWidth);
        sdvProcessImg4.setMaxHeight(screenWidth * 5);

        ViewGroup.LayoutParams lp_5 = sdvProcessImg5.getLayoutParams();
        lp_5.width = screenWidth;
        lp_5.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        sdvProcessImg5.setLayoutParams(lp_5);
        sdvProcessImg5.setMaxWidth(screenWidth);
        sdvProcessImg5.setMaxHeight(screenWidth * 5);
        // Each row's caption is its 1-based number, the separator and the title. A non-empty image
        // URL adds a line break and loads the image through Universal Image Loader; an empty one
        // hides that row's image. Example: a second entry titled Fold with an empty image gives
        // caption "2、Fold" and hides sdvProcessImg2. Only the first five entries have rows.
        for (int i = 0; i < orderDetail.getGoods_process().size(); i++) {
            ProcessBean bean = orderDetail.getGoods_process().get(i);
            StringBuilder str = new StringBuilder();
            str.append((i + 1) + "、" + bean.getTitle());
            switch (i) {
                case 0:

                    if (bean.getImg().equals("") || bean.getImg().length() == 0) {
                        sdvProcessImg1.setVisibility(View.GONE);
                    } else {
                        str.append("\n");
                        sdvProcessImg1.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(bean.getImg(), sdvProcessImg1);
                    }
                    tvProcessTitle1.setVisibility(View.VISIBLE);
                    tvProcessTitle1.setText(str.toString());
                    break;
                case 1:

                    if (bean.getImg().equals("") || bean.getImg().length() == 0) {
                        sdvProcessImg2.setVisibility(View.GONE);
                    } else {
                        str.append("\n");
                        sdvProcessImg2.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(bean.getImg(), sdvProcessImg2);
                    }
                    tvProcessTitle2.setVisibility(View.VISIBLE);
                    tvProcessTitle2.setText(str.toString());
                    break;
                case 2:


                    if (bean.getImg().equals("") || bean.getImg().length() == 0) {
                        sdvProcessImg3.setVisibility(View.GONE);
                    } else {
                        str.append("\n");
                        sdvProcessImg3.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(bean.getImg(), sdvProcessImg3);
                    }
                    tvProcessTitle3.setVisibility(View.VISIBLE);
                    tvProcessTitle3.setText(str.toString());
                    break;
                case 3:


                    if (bean.getImg().equals("") || bean.getImg().length() == 0) {
                        sdvProcessImg4.setVisibility(View.GONE);
                    } else {
                        str.append("\n");
                        sdvProcessImg4.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(bean.getImg(), sdvProcessImg4);
                    }
                    tvProcessTitle4.setVisibility(View.VISIBLE);
                    tvProcessTitle4.setText(str.toString());
                    break;
                case 4:


                    if (bean.getImg().equals("") || bean.getImg().length() == 0) {
                        sdvProcessImg5.setVisibility(View.GONE);
                    } else {
                        str.append("\n");
                        sdvProcessImg5.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(bean.getImg(), sdvProcessImg5);
                    }
                    tvProcessTitle5.setVisibility(View.VISIBLE);
                    tvProcessTitle5.setText(str.toString());
                    break;
            }
        }
        // buy_type "2" replaces the process section with the product link. tvProgress and all five
        // rows are hidden after the loop above has filled them.
        if (orderDetail.getBuy_type().equals("2")) {
            tvProductUrl.setVisibility(View.VISIBLE);
            tvProgress.setVisibility(View.GONE);
            tvProcessTitle1.setVisibility(View.GONE);
            sdvProcessImg1.setVisibility(View.GONE);
            tvProcessTitle2.setVisibility(View.GONE);
            sdvProcessImg2.setVisibility(View.GONE);
            tvProcessTitle3.setVisibility(View.GONE);
            sdvProcessImg3.setVisibility(View.GONE);
            tvProcessTitle4.setVisibility(View.GONE);
            sdvProcessImg4.setVisibility(View.GONE);
            tvProcessTitle5.setVisibility(View.GONE);
            sdvProcessImg5.setVisibility(View.GONE);
        } else {
            tvProductUrl.setVisibility(View.GONE);
        }

        // Numbers each requirement, ends it with a line break, and adds a blank line between
        // items. Example: ["Front", "Side"] gives "1、Front\n\n2、Side\n". photo_detail must not be
        // null.
        List<String> shootRequireText = orderDetail.getPhoto_detail();
        StringBuilder shootRequireStr = new StringBuilder();
        for (int i = 0; i < shootRequireText.size(); i++) {
            shootRequireStr.append((i + 1) + "、" + shootRequireText.get(i) + "\n");
            if (i < (shootRequireText.size() - 1)) {
                shootRequireStr.append("\n");
            }
        }

        // Removes every square bracket from the text. "[" is escaped because replaceAll takes a
        // regex; a lone "]" is already literal there.
        tvShootRequire.setText(shootRequireStr.toString().replaceAll("]", "").replaceAll("\\[", ""));

        List<String> shootRequireImg = orderDetail.getPhoto_detail_img();

        ReferAdapter referAdapter = new ReferAdapter(this, shootRequireImg);

        // Sized to one 80 dp column per reference image. Example: 3 images give a width of 3 ×
        // dip2px(80) and 3 columns; an empty list gives a width of 0.
        ViewGroup.LayoutParams params = gvShootReferPic.getLayoutParams();
        params.width = shootRequireImg.size() * TDevice.dip2px(this, 80);
        gvShootReferPic.setLayoutParams(params);
        gvShootReferPic.setNumColumns(shootRequireImg.size());
        gvShootReferPic.setAdapter(referAdapter);
        tvProductDeadline.setText(orderDetail.getPhoto_deadline());
        tvOrderCreatedAt.setText(orderDetail.getCreated_at());

        // product_deal "1" fills and shows the receiver, mobile, region and detail address. "2"
        // hides the block. Any other value leaves it as it was.
        if (orderDetail.getProduct_deal().equals("1")) {
            llAddress.setVisibility(View.VISIBLE);
            tvReceiver.setText(orderDetail.getReceiver());
            tvMobile.setText(orderDetail.getMobile());
            tvRegion.setText(orderDetail.getPca());
            tvAddressDetail.setText(orderDetail.getDetail_address());
        } else if (orderDetail.getProduct_deal().equals("2")) {
            llAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Registers this activity for title-bar clicks and reads the order id. It has to run before
     * initData, because initData sends the request with orderId.
     */
    public void initView() {
        orderTitle.setOnCommonTitleClick(this);
        orderId = getIntent().getStringExtra("order_uuid");
    }

    /**
     * Shows the loading state, installs a tap listener that repeats the request, then sends
     * orderSnap. The reply flows through mOrderDetailHandler and mHandler into
     * updateOrderDetailPage, and the action handlers call this method again to reload after a
     * change.
     */
    public void initData() {
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                PlaceOrderModel.orderSnap(orderId, mOrderDetailHandler);
            }
        });

        PlaceOrderModel.orderSnap(orderId, mOrderDetailHandler);
    }

    /**
     * Only delegates to the superclass. Neither orderId nor orderDetail is written to the bundle.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * ButterKnife routes taps on these six view ids here. Every branch reads orderDetail, so it
     * needs a finished load.
     */
    @Override
    @OnClick({R.id.profile_head, R.id.ll_mchat, R.id.tv_product_url, R.id.iv_sweep_img, R.id.tv_pay_button, R.id.tv_pay_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.profile_head:
                UIHelper.showModelHomePageActivity(OrderDetailActivity.this, orderDetail.getUser_uuid(), orderDetail.getNickname(), "1");
                break;
            case R.id.ll_mchat:
                ConversationActivity.setOrder_uuid(orderDetail.getOrder_uuid());
                RongIM.getInstance().startPrivateChat(OrderDetailActivity.this, orderDetail.getUser_uuid(), orderDetail.getNickname());
                break;
            case R.id.tv_product_url:
                // The trimmed buy URL is passed through URLsUtils.formatURL and opened with
                // ACTION_VIEW. An empty value does nothing, and buy_url must not be null.
                String urlStr = orderDetail.getBuy_url().trim().toString();
                if (!TextUtils.isEmpty(urlStr)) {
                    Uri uri = Uri.parse(URLsUtils.formatURL(urlStr));
                    Intent intentUrl = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intentUrl);
                }
                break;

            case R.id.iv_sweep_img:
                // Opens the capture screen with the user type, the "Order" tag and an empty
                // string.
                UIHelper.showCaptureActivity(OrderDetailActivity.this, orderDetail.getUser_type(), "Order", "");
                break;

            case R.id.tv_pay_button:
                // The main button's action is picked by user type and status. Example: user type
                // "2" at status "10" sends finishOrder, and mfinishHandler then opens
                // EvaluateActivity.
                if (orderDetail.getUser_type().equals("2")) {
                    AgentUtils.onEvent(this, "v3_business_order_detail");
                    // Logs a separate analytics event for each user type before dispatching. A
                    // non-numeric status throws NumberFormatException here.
                    switch (Integer.valueOf(orderDetail.getStatus())) {
                        case 1:
                            // Copies the fields the pay pop window needs into a BusinessOrder,
                            // including fee. The window is anchored to rl_order_detail, and this
                            // activity is passed as its PopWindowInteface listener.
                            BusinessOrder businessOrder = new BusinessOrder();
                            businessOrder.setOrder_uuid(orderDetail.getOrder_uuid());
                            businessOrder.setGoods_img(orderDetail.getGoods_img());
                            businessOrder.setGoods_name(orderDetail.getGoods_name());
                            businessOrder.setOrder_price(orderDetail.getOrder_price());
                            businessOrder.setPhoto_deadline(orderDetail.getPhoto_deadline());
                            businessOrder.setOrder_type(orderDetail.getOrder_type());
                            businessOrder.setOrder_type_name(orderDetail.getOrder_type_name());
                            businessOrder.setAdvance_amount(orderDetail.getAdvance_amount());
                            businessOrder.setUser_type(orderDetail.getUser_type());
                            businessOrder.setFee(orderDetail.getFee());
                            PopwindowUtil.createPayPopWindow(OrderDetailActivity.this, businessOrder, findViewById(R.id.rl_order_detail), OrderDetailActivity.this);
                            break;
                        case 2:
                            ConversationActivity.setOrder_uuid(orderDetail.getOrder_uuid());
                            RongIM.getInstance().startPrivateChat(OrderDetailActivity.this, orderDetail.getUser_uuid(), orderDetail.getNickname());
                            break;
                        case 3:
                            ConversationActivity.setOrder_uuid(orderDetail.getOrder_uuid());
                            RongIM.getInstance().startPrivateChat(OrderDetailActivity.this, orderDetail.getUser_uuid(), orderDetail.getNickname());
                            break;
                        case 4:
                            // Passes the first goods image, or null when there is none.
                            UIHelper.showProductVerifyActivity(OrderDetailActivity.this, orderDetail.getOrder_uuid(), orderDetail.getNickname(), orderDetail.getGoods_img() == null || orderDetail.getGoods_img().isEmpty() ? null : orderDetail.getGoods_img().get(0), orderDetail.getGoods_name(),
                                    orderDetail.getOrder_price(), orderDetail.getPhoto_deadline());
                            break;
                        case 5:
                            ConversationActivity.setOrder_uuid(orderDetail.getOrder_uuid());
                            RongIM.getInstance().startPrivateChat(OrderDetailActivity.this, orderDetail.getUser_uuid(), orderDetail.getNickname());
                            break;
                        case 6:
                            ConversationActivity.setOrder_uuid(orderDetail.getOrder_uuid());
                            RongIM.getInstance().startPrivateChat(OrderDetailActivity.this, orderDetail.getUser_uuid(), orderDetail.getNickname());
                            break;
                        case 7:
                            // Shows the shop transaction number for confirmation. OK sends
                            // verifyShopOrder with "1"; Cancel does nothing.
                            final String goodsNum = orderDetail.getShop_trans_id();
                            DialogHelp.getVerifyThirdOrderNumDialog(OrderDetailActivity.this, goodsNum, new DialogHelp.DialogCallback() {
                                @Override
                                public void onButtonOk() {
                                    BusinessOrderListModel.verifyShopOrder(orderDetail.getOrder_uuid(), "1", mVerifyShopOrderHandler);
                                }
                                @Override
                                public void onButtonCancel() {
                                }
                            }).show();
                            break;
                        case 8:
                            ConversationActivity.setOrder_uuid(orderDetail.getOrder_uuid());
                            RongIM.getInstance().startPrivateChat(OrderDetailActivity.this, orderDetail.getUser_uuid(), orderDetail.getNickname());
                            break;

                        case 9:
                            ConversationActivity.setOrder_uuid(orderDetail.getOrder_uuid());
                            RongIM.getInstance().startPrivateChat(OrderDetailActivity.this, orderDetail.getUser_uuid(), orderDetail.getNickname());
                            break;
                        case 10:
                            BusinessOrderListModel.finishOrder(orderDetail.getOrder_uuid(), mfinishHandler);
                            break;
                        case 11:
                            // Opens the place-order selector with the order's user_uuid.
                            UIHelper.showPlaceOrderSelectorActivity(OrderDetailActivity.this, orderDetail.getUser_uuid());
                            break;
                        case 12:
                            ConversationActivity.setOrder_uuid(orderDetail.getOrder_uuid());
                            RongIM.getInstance().startPrivateChat(OrderDetailActivity.this, orderDetail.getUser_uuid(), orderDetail.getNickname());
                            break;
                        case 13:
                            BusinessOrderListModel.cancelReject(orderDetail.getOrder_uuid(), mRejectOrderHandler);
                            break;
                        case 14:
                            ConversationActivity.setOrder_uuid(orderDetail.getOrder_uuid());
                            RongIM.getInstance().startPrivateChat(OrderDetailActivity.this, orderDetail.getUser_uuid(), orderDetail.getNickname());
                            break;
                        case 15:
                            ConversationActivity.setOrder_uuid(orderDetail.getOrder_uuid());
                            RongIM.getInstance().startPrivateChat(OrderDetailActivity.this, orderDetail.getUser_uuid(), orderDetail.getNickname());
                            break;
                    }
                } else if (orderDetail.getUser_type().equals("1")) {
                    AgentUtils.onEvent(this, "v3_model_order_detail");
                    switch (Integer.valueOf(orderDetail.getStatus())) {
                        case 1:
                            ConversationActivity.setOrder_uuid(orderDetail.getOrder_uuid());
                            RongIM.getInstance().startPrivateChat(OrderDetailActivity.this, orderDetail.getUser_uuid(), orderDetail.getNickname());
                            break;
                        case 2:
                            // User type "1" builds the same kind of BusinessOrder, but with
                            // deposit and illegal_money and without fee, then opens the same pay
                            // pop window.
                            BusinessOrder modelOrder = new BusinessOrder();
                            modelOrder.setOrder_uuid(orderDetail.getOrder_uuid());
                            modelOrder.setGoods_img(orderDetail.getGoods_img());
                            modelOrder.setGoods_name(orderDetail.getGoods_name());
                            modelOrder.setOrder_price(orderDetail.getOrder_price());
                            modelOrder.setPhoto_deadline(orderDetail.getPhoto_deadline());
                            modelOrder.setOrder_type_name(orderDetail.getOrder_type_name());
                            modelOrder.setOrder_type(orderDetail.getOrder_type());
                            modelOrder.setAdvance_amount(orderDetail.getAdvance_amount());
                            modelOrder.setUser_type(orderDetail.getUser_type());
                            modelOrder.setDeposit(orderDetail.getDeposit());
                            modelOrder.setIllegal_money(orderDetail.getIllegal_money());
                            PopwindowUtil.createPayPopWindow(OrderDetailActivity.this, modelOrder, findViewById(R.id.rl_order_detail), OrderDetailActivity.this);
                            break;
                        case 3:
                            // Opens OrderProductShowActivity with the order type and id as extras.
                            Intent mIntent_3 = new Intent();
                            mIntent_3.setClass(this, OrderProductShowActivity.class);
                            mIntent_3.putExtra("order_type", orderDetail.getOrder_type());
                            mIntent_3.putExtra("order_uuid", orderDetail.getOrder_uuid());
                            startActivity(mIntent_3);
                            break;
                        case 4:
                            ConversationActivity.setOrder_uuid(orderDetail.getOrder_uuid());
                            RongIM.getInstance().startPrivateChat(OrderDetailActivity.this, orderDetail.getUser_uuid(), orderDetail.getNickname());
                            break;
                        case 5:
                            //弹对话框填写订单号
                            final Dialog dialog_five = new Dialog(this, R.style.Dialog);
                            // Input dialog for the shop order number. OK sends the trimmed text
                            // through fillShopOrder, even when it is empty, and closes the dialog.
                            // Cancel only closes it.
                            LayoutInflater inflater_five = LayoutInflater.from(this);
                            View contentView_five = inflater_five.inflate(R.layout.dialog_input_layout, null, false);
                            final Button cancelView_five = (Button) contentView_five.findViewById(R.id.negativeButton);
                            final Button okView_five = (Button) contentView_five.findViewById(R.id.positiveButton);
                            final EditText editText_five = (EditText) contentView_five.findViewById(R.id.message);
                            dialog_five.setContentView(contentView_five);
                            okView_five.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String thirdOrderId = editText_five.getText().toString().trim();
                                    ModelOrderListModel.fillShopOrder(orderDetail.getOrder_uuid(), thirdOrderId, mThirdNumberHandler);
                                    dialog_five.dismiss();
                                }
                            });
                            cancelView_five.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog_five.dismiss();
                                }
                            });
                            dialog_five.show();
                            break;
                        case 6:
                            Intent mIntent_6 = new Intent();
                            mIntent_6.setClass(OrderDetailActivity.this, OrderProductReuploadActivity.class);
                            mIntent_6.putExtra("order_uuid", orderDetail.getOrder_uuid());
                            startActivity(mIntent_6);
                            break;
                        // Statuses "7", "9" and "11" have no main-button action for user type "1".
                        case 7:
                            break;
                        case 8:
                            ModelOrderListModel.productPostBack(orderDetail.getOrder_uuid(), mBackHandler);
                            break;
                        case 9:
                            break;
                        case 10:
                            ConversationActivity.setOrder_uuid(orderDetail.getOrder_uuid());
                            RongIM.getInstance().startPrivateChat(OrderDetailActivity.this, orderDetail.getUser_uuid(), orderDetail.getNickname());
                            break;
                        case 11:
                            break;
                        case 12:
                            ConversationActivity.setOrder_uuid(orderDetail.getOrder_uuid());
                            RongIM.getInstance().startPrivateChat(OrderDetailActivity.this, orderDetail.getUser_uuid(), orderDetail.getNickname());
                            break;
                        // Sends cancelOrder, whose handler broadcasts, reloads and then closes the
                        // page.
                        case 13:
                            BusinessOrderListModel.cancelOrder(orderDetail.getOrder_uuid(), mCancelOrderHandler);
                            break;
                        case 14:
                            ConversationActivity.setOrder_uuid(orderDetail.getOrder_uuid());
                            RongIM.getInstance().startPrivateChat(OrderDetailActivity.this, orderDetail.getUser_uuid(), orderDetail.getNickname());
                            break;
                        case 15:
                            ConversationActivity.setOrder_uuid(orderDetail.getOrder_uuid());
                            RongIM.getInstance().startPrivateChat(OrderDetailActivity.this, orderDetail.getUser_uuid(), orderDetail.getNickname());
                            break;
                    }
                }
                break;
            // Made visible at status "13" and hidden at status "3" for user type "1". It sends
            // cancelReject, the same request that user type "2" sends from the main button at
            // status "13".
            case R.id.tv_pay_cancel:
                BusinessOrderListModel.cancelReject(orderDetail.getOrder_uuid(), mRejectOrderHandler);
                break;
        }
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
    }

    /**
     * Called when this activity instance is reused. It replaces the stored intent, reads the new
     * order id and repeats initData's loading steps, so the page shows the new order once the
     * reply arrives.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        orderId = getIntent().getStringExtra("order_uuid");
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                PlaceOrderModel.orderSnap(orderId, mOrderDetailHandler);
            }
        });

        PlaceOrderModel.orderSnap(orderId, mOrderDetailHandler);
    }

    /**
     * Supplies order_ac_detail, the layout that holds the ids injected above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.order_ac_detail;
    }

    /**
     * PopWindowInteface callback. It forwards the order id and the entered password to orderPay,
     * and mPayHandler handles the reply.
     */
    @Override
    public void onButtonPay(String uuid, String password) {
        BusinessOrderListModel.orderPay(uuid, password, mPayHandler);
    }

    /**
     * PopWindowInteface callback. It forwards a changed deadline to modifyShowDeadline, and
     * mModifyDeadlineHandler reloads on success.
     */
    @Override
    public void onModifyDate(String uuid, String modifiedDate) {
        BusinessOrderListModel.modifyShowDeadline(uuid, modifiedDate, mModifyDeadlineHandler);
    }

    /**
     * greenrobot EventBus calls this on the main thread for each posted String. "upload_success"
     * and "evaluate_update" reload the order, and "cancel_update" hides the right title text. Any
     * other value, including the "success" this class posts itself, is ignored.
     */
    public void onEventMainThread(String data) {
        if (data.equals("upload_success")) {
            initData();
        } else if (data.equals("cancel_update")) {
            orderTitle.setRightTextVisibility(false);
        } else if (data.equals("evaluate_update")) {
            initData();
        }
    }

    /**
     * Unregisters from EventBus after the superclass teardown, matching the registration in
     * onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
