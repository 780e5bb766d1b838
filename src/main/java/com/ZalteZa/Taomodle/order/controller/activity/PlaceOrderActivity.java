/*
 * Lets a user build and submit an order: shoot type, product, shoot details, deadline, product
 * return and a logistics option with its shop steps, each filled in through a child activity
 * started for result or a local date picker. Answers are kept in fields. After each change
 * checkBottomBarClicable enables submit only when the required values are present, and
 * calculateTotalPrice sums fee, amount and reward into orderPrice. Loading starts with the
 * logistics request. Its success shows the logistics options and, for fromType "history", requests
 * an order snapshot that prefills every section through mHandler. Submitting calls
 * PlaceOrderModel.addOrder and opens the new order's detail on success.
 */
package com.ZalteZa.Taomodle.order.controller.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.common.util.DialogHelp;
import com.ZalteZa.Taomodle.common.util.NumberUtils;
import com.ZalteZa.Taomodle.common.util.StringUtils;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.thirdpart.pickerView.TimePickerView;
import com.ZalteZa.Taomodle.order.model.LogisticsTypeModel;
import com.ZalteZa.Taomodle.order.model.OrderModel;
import com.ZalteZa.Taomodle.order.model.PlaceOrderModel;
import com.ZalteZa.Taomodle.order.model.ShootTypeModel;
import com.ZalteZa.Taomodle.order.model.entity.GoodsTag;
import com.ZalteZa.Taomodle.order.model.entity.LogisticType;
import com.ZalteZa.Taomodle.order.model.entity.OrderDetail;
import com.ZalteZa.Taomodle.order.model.entity.ProcessBean;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PlaceOrderActivity extends BaseActivity {
    @InjectView(R.id.ll_shoot_type)
    LinearLayout llShootType;
    @InjectView(R.id.ll_product_info)
    LinearLayout llProductInfo;
    @InjectView(R.id.ll_shoot_outline)
    LinearLayout llShootOutline;
    @InjectView(R.id.ll_date)
    LinearLayout llDate;
    @InjectView(R.id.ll_post)
    LinearLayout llPost;
    @InjectView(R.id.btn_submit)
    Button btnSubmit;
    @InjectView(R.id.tv_shoot_type)
    TextView tvShootType;
    @InjectView(R.id.tv_reward)
    TextView tvReward;
    @InjectView(R.id.wallet_settings_title)
    CommonTitle walletSettingsTitle;
    @InjectView(R.id.tv_des)
    TextView tvDes;
    @InjectView(R.id.ll_wl_layout)
    LinearLayout llWlLayout;
    @InjectView(R.id.ll_zy_layout)
    LinearLayout llZyLayout;
    @InjectView(R.id.cb_dp)
    CheckBox cbDp;
    @InjectView(R.id.cb_zy)
    CheckBox cbZy;
    @InjectView(R.id.tv_product_info)
    TextView tvProductInfo;
    @InjectView(R.id.iv_product_img)
    ImageView ivProductImg;
    @InjectView(R.id.tv_product_info_name)
    TextView tvProductInfoName;
    @InjectView(R.id.tv_product_info_price)
    TextView tvProductInfoPrice;
    @InjectView(R.id.tv_product_info_des)
    TextView tvProductInfoDes;
    @InjectView(R.id.tv_date_value)
    TextView tvDateValue;
    @InjectView(R.id.tv_product_post)
    TextView tvProductPost;
    @InjectView(R.id.tv_product_receiver)
    TextView tvProductReceiver;
    @InjectView(R.id.tv_product_phone)
    TextView tvProductPhone;
    @InjectView(R.id.tv_product_region)
    TextView tvProductRegion;
    @InjectView(R.id.tv_product_address_detail)
    TextView tvProductAddressDetail;
    @InjectView(R.id.tv_name_value)
    TextView tvNameValue;
    @InjectView(R.id.tv_phone_value)
    TextView tvPhoneValue;
    @InjectView(R.id.tv_region_value)
    TextView tvRegionValue;
    @InjectView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @InjectView(R.id.tv_zs)
    TextView tvZs;
    @InjectView(R.id.tv_shoot_detail_content)
    TextView tvShootDetailContent;
    @InjectView(R.id.tv_shoot_detail_deposit)
    TextView tvShootDetailDeposit;
    @InjectView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @InjectView(R.id.tv_dp_des)
    TextView tvDpDes;
    @InjectView(R.id.tv_order_bottom_suggest)
    TextView tvOrderBottomSuggest;
    @InjectView(R.id.error_layout)
    EmptyLayout errorLayout;
    @InjectView(R.id.tv_dp_fee)
    TextView tvDpFee;
    @InjectView(R.id.tv_zy_fee)
    TextView tvZyFee;
    @InjectView(R.id.tv_dp_title)
    TextView tvDpTitle;
    @InjectView(R.id.tv_zy_title)
    TextView tvZyTitle;
    @InjectView(R.id.tv_zy_des)
    TextView tvZyDes;
    /**
     * Id of the user placing the order, read from the user_uuid extra. It is required by both
     * submit checks and sent with the price and order requests.
     */
    private String userUUId;
    /**
     * Filled only from a history snapshot, by splitting its comma separated order type.
     * oderTypeList is the list actually used afterwards.
     */
    private String[] orderType = new String[2];
    private String productName, productPrice;
    /**
     * Display names and codes of the product categories, kept as parallel lists built from the
     * same tags. addOrder receives the codes, while the names are only shown.
     */
    private List<String> productCategery = new ArrayList<String>();
    private List<String> productCategeryCode = new ArrayList<String>();
    /**
     * productPicture is the list submitted with the order. imageList goes back to
     * AddProductActivity and supplies the thumbnail drawn in updateProductInfoView.
     */
    private ArrayList<String> productPicture = new ArrayList<String>();
    private ArrayList<String> imageList = new ArrayList<String>();
    private String productDate;
    private PopupWindow dataPopWindow;
    private TimePickerView pvTime;
    public static final int REQUEST_ADD_PRODUCT = 124;
    /**
     * Return choice from ProductSentBackActivity. "1" comes with receiver, phone, region and
     * address; "2" hides the address rows. An empty string fails both submit checks.
     */
    private String productDeal = "";
    private String productReceiver = "";
    private String productMobile = "";
    private String productRegion = "";
    private String productAddress = "";
    private String deposit = "";
    private String shootRequire = "";
    private ArrayList<String> referPicture = new ArrayList<String>();
    private ArrayList<String> referImageList = new ArrayList<String>();
    /**
     * Advance amount from the shop step screen. While logistics option "1" is chosen, it is copied
     * into amount and so counted in the total.
     */
    private String advanceAmount = "";
    private String buyUrl = "";
    private String buyType = "";
    private List<String> titleList = new ArrayList<String>();
    private List<String> picList = new ArrayList<String>();
    /**
     * Shop step images keyed by the index of their title in titleList. setProductShopStep pairs
     * the two into processBeanList, which is what addOrder receives.
     */
    private Map<Integer, String> processData = new HashMap<Integer, String>();
    public static final int REQUEST_SHOOT_TYPE = 123;
    public static final int REQUEST_SHOOT_DETAIL = 125;
    public static final int REQUEST_PRODUCT_ADDRESS = 126;
    public static final int REQUEST_PRODUCT_DATE = 127;
    public static final int REQUEST_PRODUCT_SHOPSTEP = 128;
    private ShootTypeModel shootTypeModel;
    private LogisticsTypeModel logisticsTypeModel;
    /**
     * "1" selects the Dp row and "0" the Zy row. The value stays empty until the user taps one of
     * the two rows, and until then submit stays disabled.
     */
    private String logisticsType = "";
    /**
     * Total sent with the order, as the decimal string produced by calculateTotalPrice.
     */
    private String orderPrice = "0";
    private String buyerPrice = "0";
    private String videoPrice = "0";
    private List<String> oderTypeList = new ArrayList<String>();
    private List<ProcessBean> processBeanList = new ArrayList<ProcessBean>();
    /**
     * fee, amount and reward are the three decimal strings summed into orderPrice. Each must parse
     * as a double whenever the total is recomputed.
     */
    private String fee = "0";
    private String reward = "0";
    private String amount = "0";
    private OrderDetail orderDetail;
    private String fromType;
    private String orderId;
    private SweetAlertDialog mPro;
    /**
     * These fields are static, so they outlive the activity instance and are shared by all
     * instances. setHistoryAddProduct fills them from the snapshot, and checkPlaceOrder compares
     * the edited product against them.
     */
    private static String historyProductId;
    private static String historyProductName;
    private static String historyProductPrice;
    private static ArrayList<String> historyGoodsImgList = new ArrayList<>();
    private static ArrayList<String> historyGoodsCodeList = new ArrayList<>();
    /**
     * Fee of each logistics option, taken from the logistics response. It is copied into fee when
     * the matching row is tapped.
     */
    private String dpFee;
    private String zyFee;
    /**
     * Format pattern read once from the deposit label's initial text (see updateShootDetailView).
     */
    private String depositPattern;

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_activity_place_order;
    }

    /**
     * Prepares the date picker and a progress dialog that cannot be cancelled. checkPlaceOrder
     * shows the dialog before the order request, and the order handler dismisses it on both
     * success and failure.
     */
    @Override
    public void initView() {
        walletSettingsTitle.setOnCommonTitleClick(this);
        setProductDate();
        mPro = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        mPro.getProgressHelper().setBarColor(Color.BLUE);
        mPro.setTitleText("下单中...");
        mPro.setCancelable(false);

    }

    /**
     * Any logisticsType other than "1", including the empty string, checks cbZy and clears cbDp.
     */
    private void updateLogisticsType() {

        if ("1".equals(logisticsType)) {
            cbDp.setChecked(true);
            cbZy.setChecked(false);
        } else {
            cbDp.setChecked(false);
            cbZy.setChecked(true);
        }
    }

    /**
     * Reads the three extras, shows the loading state and starts the logistics request. Until
     * gotoHistoryPlaceOrder replaces it, a tap on the error layout repeats that same request.
     */
    @Override
    public void initData() {
        userUUId = getIntent().getStringExtra("user_uuid");
        orderId = getIntent().getStringExtra("orderId");
        fromType = getIntent().getStringExtra("fromType");
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                LogisticsTypeModel.getLogisticsType(mLogisticTypeHandler);
            }
        });
        LogisticsTypeModel.getLogisticsType(mLogisticTypeHandler);
    }

    /**
     * Splits the snapshot's order type, e.g. "1,2" into ["1","2"], then requests the model prices.
     * The shoot type label, the reward and the total are only set once mPriceHandler receives the
     * prices.
     */
    private void setHistoryShootTypeView() {
        orderType = orderDetail.getOrder_type().split(",");
        oderTypeList.clear();
        if (orderType != null && orderType.length > 0) {
            for (int i = 0; i < orderType.length; i++) {
                oderTypeList.add(orderType[i]);
            }
        }
        ShootTypeModel.modelPrice(userUUId, mPriceHandler);
    }

    /**
     * Copies the snapshot's product into the editable fields. It also keeps its name, price, id,
     * tag codes and images in the static history fields for the unchanged-product check at submit.
     */
    private void setHistoryAddProduct() {
        productName = orderDetail.getGoods_name();
        productPrice = orderDetail.getGoods_price();
        // The category lists are replaced only when the snapshot has tags; otherwise they keep
        // their earlier values.
        if (orderDetail.getGoods_type() != null && orderDetail.getGoods_type().size() > 0) {
            productCategery.clear();
            productCategeryCode.clear();
            historyGoodsCodeList.clear();
            for (int i = 0; i < orderDetail.getGoods_type().size(); i++) {
                GoodsTag goodsTag = orderDetail.getGoods_type().get(i);
                productCategery.add(goodsTag.getTag_name());
                productCategeryCode.add(goodsTag.getTag_code());
                historyGoodsCodeList.add(goodsTag.getTag_code());
            }
        }
        productPicture = (ArrayList<String>) orderDetail.getGoods_img();
        // Both picture fields come from getGoods_img, so a snapshot without images leaves
        // productPicture null and submit stays disabled.
        imageList = (ArrayList<String>) orderDetail.getGoods_img();
        if (orderDetail.getGoods_img() != null && orderDetail.getGoods_img().size() > 0) {
            historyGoodsImgList.clear();
            for (int i = 0; i < orderDetail.getGoods_img().size(); i++) {
                historyGoodsImgList.add(orderDetail.getGoods_img().get(i));
            }
        }
        historyProductPrice = orderDetail.getGoods_price();
        historyProductName = orderDetail.getGoods_name();
        historyProductId = orderDetail.getGoods_uuid();
        updateProductInfoView();
    }

    private void setHistoryShootDetail() {
        deposit = orderDetail.getDeposit();
        // getPhoto_detail must not be null here, or toString throws before the shoot details are
        // shown.
        shootRequire = orderDetail.getPhoto_detail().toString();
        referPicture = (ArrayList<String>)orderDetail.getPhoto_detail_img();
        referImageList = (ArrayList<String>)orderDetail.getPhoto_detail_img();
        updateShootDetailView();
    }

    /**
     * The saved deadline is reused only when its day is after today. Otherwise a toast is shown
     * and productDate stays unset, so the user must pick a new date before submit is enabled. A
     * parse failure is printed and also leaves the date unset.
     */
    private void setHistoryTime() {

        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = simpleDateFormat.parse(orderDetail.getPhoto_deadline());
            if (checkTime(new Date(), date)) {
                productDate = getTime(date);
                tvDateValue.setText(productDate);
                checkBottomBarClicable();
            } else {
                AppContext.showToast("交片日期必须大于当前日期！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setHistoryShopStep() {
        updateShotStepView();

    }

    /**
     * Receiver details are copied only for "1"; for other values the fields keep what they held.
     * getProduct_deal must not return null.
     */
    private void setHistorySentBack() {
        productDeal = orderDetail.getProduct_deal();
        if (productDeal.equals("1")) {
            productReceiver = orderDetail.getReceiver();
            productMobile = orderDetail.getMobile();
            productRegion = orderDetail.getPca();
            productAddress = orderDetail.getDetail_address();
        }
        updateSentBackView();
    }

    /**
     * All clickable rows and the submit button share this handler. Each row starts its child
     * activity with the current values so that screen opens pre-filled. The answer comes back in
     * onActivityResult under the matching request code.
     */
    @OnClick({R.id.btn_submit, R.id.ll_shoot_type, R.id.ll_product_info, R.id.ll_shoot_outline, R.id.ll_post, R.id.ll_wl_layout, R.id.ll_zy_layout})
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_submit:
                checkPlaceOrder();
                break;
            case R.id.ll_shoot_type:
                intent.setClass(this, ShootTypeActivity.class);
                intent.putStringArrayListExtra("orderType", (ArrayList<String>) oderTypeList);
                intent.putExtra("userUUId", userUUId);
                startActivityForResult(intent, REQUEST_SHOOT_TYPE);

                break;
            case R.id.ll_product_info:
                intent.setClass(this, AddProductActivity.class);
                intent.putExtra("productName", productName);
                intent.putExtra("productPrice", productPrice);
                intent.putStringArrayListExtra("productCategery", (ArrayList<String>) productCategery);
                intent.putStringArrayListExtra("productCategeryCode", (ArrayList<String>) productCategeryCode);
                intent.putStringArrayListExtra("mImageList", imageList);
                startActivityForResult(intent, REQUEST_ADD_PRODUCT);
                break;
            case R.id.ll_shoot_outline:
                intent.setClass(this, ShootDetailActivity.class);
                intent.putExtra("deposit", deposit);
                intent.putExtra("shootRequire", shootRequire);
                intent.putStringArrayListExtra("referPicture", (ArrayList<String>) referPicture);
                intent.putStringArrayListExtra("referImageList", (ArrayList<String>) referImageList);
                startActivityForResult(intent, REQUEST_SHOOT_DETAIL);
                break;
            case R.id.ll_post:
                intent.setClass(this, ProductSentBackActivity.class);
                intent.putExtra("productDeal", productDeal);
                intent.putExtra("productReceiver", productReceiver);
                intent.putExtra("productMobile", productMobile);
                intent.putExtra("productRegion", productRegion);
                intent.putExtra("productAddress", productAddress);
                startActivityForResult(intent, REQUEST_PRODUCT_ADDRESS);
                break;
            // Tapping this row always opens the shop step screen. It also selects option "1", but
            // the fee switches to dpFee only when the box was not already checked.
            case R.id.ll_wl_layout:
                if (!cbDp.isChecked()) {
                    cbDp.setChecked(true);
                    cbZy.setChecked(false);
                    logisticsType = "1";
                    fee = dpFee;
                }
                // An empty advance amount is shown as "0"; any other value is shown as it is.
                String advPrice;
                if (advanceAmount != null && advanceAmount.length() == 0) {
                    advPrice = "0";
                } else {
                    advPrice = advanceAmount;
                }
                tvOrderBottomSuggest.setText(StringUtils.getFormatString(getResources().getString(R.string.place_order_price), advPrice));
                tvOrderBottomSuggest.setVisibility(View.VISIBLE);
                calculateTotalPrice();
                intent.setClass(this, ShopStepActivity.class);
                intent.putExtra("advanceAmount", advanceAmount);
                intent.putExtra("buyType", buyType);
                intent.putExtra("buyUrl", buyUrl);
                Bundle bundle = new Bundle();
                // The cast holds because processData is a HashMap both as first created and as
                // read back in setProductShopStep.
                bundle.putSerializable("goods_process_img", (HashMap<Integer, String>) processData);
                bundle.putSerializable("processBeanList", (ArrayList<ProcessBean>) processBeanList);
                intent.putExtra("processBundle", bundle);
                intent.putStringArrayListExtra("goods_process_title", (ArrayList<String>) titleList);
                startActivityForResult(intent, REQUEST_PRODUCT_SHOPSTEP);
                // Re-checked because switching to "1" adds the advance amount and shop step
                // conditions to the submit rule.
                checkBottomBarClicable();
                break;
            // Selecting "0" zeroes amount, which drops the advance amount from the total, and
            // hides the advance hint. Shop step data is kept but is no longer required for submit.
            case R.id.ll_zy_layout:
                if (!cbZy.isChecked()) {
                    cbZy.setChecked(true);
                    cbDp.setChecked(false);
                    logisticsType = "0";
                    fee = zyFee;
                }
                tvOrderBottomSuggest.setVisibility(View.GONE);
                amount = "0";
                calculateTotalPrice();
                checkBottomBarClicable();
                break;

            default:
                break;
        }
    }

    /**
     * Repeats the presence checks of checkBottomBarClicable but not its logistics-specific second
     * stage, then submits. For a history order the product is compared with the snapshot. When
     * name, price, tag codes and images all match, historyProductId is passed as an extra last
     * argument; otherwise the product is sent without it.
     */
    private void checkPlaceOrder() {
        if (!(userUUId != null && userUUId.length() > 0) ||
                !(oderTypeList != null && oderTypeList.size() > 0) ||
                !(productCategery != null && productCategery.size() > 0) ||
                !(productName != null && productName.length() > 0) ||
                !(productPrice != null && productPrice.length() > 0) ||
                !(productPicture != null && productPicture.size() > 0) ||
                !(logisticsType != null && logisticsType.length() > 0) ||
                !(buyType != null) ||
                !(deposit != null && deposit.length() > 0) ||
                !(referPicture != null && referPicture.size() > 0) ||
                !(shootRequire != null && shootRequire.length() > 0) ||
                !(productDate != null && productDate.length() > 0) ||
                !(productDeal != null && productDeal.length() > 0) ||
                !(advanceAmount != null) ||
                !(orderPrice != null && orderPrice.length() > 0)
                ) {
            AppContext.showToast("缺少参数！");
        } else {
            if ("history".equals(fromType)) {
                // Sorting makes the comparison ignore order, so codes [b,a] and [a,b] count as
                // equal. productCategeryCode and productPicture are sorted in place, so they are
                // also sent in sorted order.
                Collections.sort(historyGoodsCodeList);
                Collections.sort(productCategeryCode);
                Collections.sort(productPicture);
                Collections.sort(historyGoodsImgList);
                if (historyProductName.equals(productName) && historyProductPrice.equals(productPrice) &&
                        historyGoodsCodeList.equals(productCategeryCode) && productPicture.equals(historyGoodsImgList)) {
                    mPro.show();
                    PlaceOrderModel.addOrder(userUUId, oderTypeList, productCategeryCode, productName, "", "0", productPrice, productPicture,
                            logisticsType, buyType, buyUrl, processBeanList, deposit, referPicture, shootRequire, productDate,
                            productDeal, productReceiver, productMobile, productRegion, productAddress, orderPrice, mPlaceOrderHandler, advanceAmount, historyProductId);
                } else {
                    mPro.show();
                    PlaceOrderModel.addOrder(userUUId, oderTypeList, productCategeryCode, productName, "", "0", productPrice, productPicture,
                            logisticsType, buyType, buyUrl, processBeanList, deposit, referPicture, shootRequire, productDate,
                            productDeal, productReceiver, productMobile, productRegion, productAddress, orderPrice, mPlaceOrderHandler, advanceAmount);
                }
            } else {
                mPro.show();
                PlaceOrderModel.addOrder(userUUId, oderTypeList, productCategeryCode, productName, "", "0", productPrice, productPicture,
                        logisticsType, buyType, buyUrl, processBeanList, deposit, referPicture, shootRequire, productDate,
                        productDeal, productReceiver, productMobile, productRegion, productAddress, orderPrice, mPlaceOrderHandler, advanceAmount);
            }

        }

    }

    /**
     * A result is applied only with RESULT_OK, so a cancelled child leaves the previous values.
     * Every applied result then re-evaluates the submit button.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SHOOT_TYPE && RESULT_OK == resultCode) {
            setShootTypeView(data);
            checkBottomBarClicable();
        }
        if (requestCode == REQUEST_ADD_PRODUCT && RESULT_OK == resultCode) {
            setProductInfo(data);
            checkBottomBarClicable();
        }
        if (requestCode == REQUEST_SHOOT_DETAIL && RESULT_OK == resultCode) {
            setShootDetail(data);
            checkBottomBarClicable();
        }

        if (requestCode == REQUEST_PRODUCT_ADDRESS && RESULT_OK == resultCode) {
            setProductAddress(data);
            checkBottomBarClicable();
        }
        if (requestCode == REQUEST_PRODUCT_SHOPSTEP && RESULT_OK == resultCode) {
            setProductShopStep(data);
            // The base class sees every result after this screen has handled it.
            checkBottomBarClicable();
        } super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * With buyType "2" only buyUrl is read; otherwise titles and images come back from the bundle.
     * Either way processBeanList is rebuilt from the current titleList and processData, and amount
     * takes the advance amount before the total is recomputed. data must carry buyType, or the
     * equals call fails.
     */
    private void setProductShopStep(Intent data) {
        advanceAmount = data.getStringExtra("advanceAmount");
        tvOrderBottomSuggest.setText(StringUtils.getFormatString(getResources().getString(R.string.place_order_price), advanceAmount));
        amount = advanceAmount;
        buyType = data.getStringExtra("buyType");
        if (buyType.equals("2")) {
            buyUrl = data.getStringExtra("buyUrl");
        } else {
            Bundle bundle = data.getBundleExtra("processBundle");
            titleList = data.getStringArrayListExtra("goods_process_title");
            processData = (HashMap<Integer, String>) bundle.getSerializable("goods_process_img");
        }
        // Builds one ProcessBean per title, in title order, with the image stored under that
        // title's index or an empty string. Example: titles [A, B, C] with images {0: x, 2: z}
        // give (A, x), (B, ""), (C, z).
        processBeanList.clear();
        if (titleList != null && processData != null) {
            for (int i = 0; i < titleList.size(); i++) {
                Iterator<Map.Entry<Integer, String>> iter = processData.entrySet().iterator();
                boolean flag = false;
                while (iter.hasNext()) {
                    Map.Entry<Integer, String> entry = iter.next();
                    Object key = entry.getKey();
                    // Keys are boxed Integers, so the cast unboxes each one to compare it with the
                    // index.
                    if (((int) key) == i) {
                        ProcessBean processBean = new ProcessBean(titleList.get(i), processData.get(i));
                        processBeanList.add(processBean);
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    ProcessBean processBean = new ProcessBean(titleList.get(i), "");
                    processBeanList.add(processBean);
                }
            }
        }
        calculateTotalPrice();
    }

    private void updateShotStepView() {

    }

    private void setShootDetail(Intent data) {
        deposit = data.getStringExtra("deposit");
        shootRequire = data.getStringExtra("shootRequire");
        referPicture = data.getStringArrayListExtra("referPicture");
        referImageList = data.getStringArrayListExtra("referImageList");
        updateShootDetailView();
    }

    private void updateShootDetailView() {
        // Needs requirement text, a deposit and at least one reference picture; otherwise the
        // summary is left as it is. The label's original text serves as the String.format pattern,
        // with deposit as its argument.
        if (!TextUtils.isEmpty(shootRequire) && !TextUtils.isEmpty(deposit) && referPicture.size() > 0) {
            tvShootDetailContent.setVisibility(View.VISIBLE);
            // The pattern is read once, before the first format overwrites the label. Reading it
            // on a later call would use already formatted text as the pattern.
            if (depositPattern == null) {
                depositPattern = tvShootDetailDeposit.getText().toString().trim();
            }
            String form = String.format(depositPattern, deposit);
            tvShootDetailDeposit.setText(form);
            tvShootDetailDeposit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receiver details are replaced only when "1" comes back. After choosing "2" the old values
     * stay in the fields and are still sent with the order.
     */
    private void setProductAddress(Intent data) {
        productDeal = data.getStringExtra("productDeal");
        if (productDeal.equals("1")) {
            productReceiver = data.getStringExtra("productReceiver");
            productMobile = data.getStringExtra("productMobile");
            productRegion = data.getStringExtra("productRegion");
            productAddress = data.getStringExtra("productAddress");
        }
        updateSentBackView();
    }

    /**
     * Option "2" hides all eight address rows and shows tvZs. Any other value, including "1",
     * shows the rows filled from the stored fields and makes tvZs INVISIBLE so it keeps its space.
     */
    private void updateSentBackView() {
        if (productDeal.equals("2")) {
            tvZs.setVisibility(View.VISIBLE);
            tvProductReceiver.setVisibility(View.GONE);
            tvProductPhone.setVisibility(View.GONE);
            tvProductRegion.setVisibility(View.GONE);
            tvProductAddressDetail.setVisibility(View.GONE);
            tvNameValue.setVisibility(View.GONE);
            tvPhoneValue.setVisibility(View.GONE);
            tvRegionValue.setVisibility(View.GONE);
            tvAddressDetail.setVisibility(View.GONE);
        } else {
            tvZs.setVisibility(View.INVISIBLE);
            tvProductReceiver.setVisibility(View.VISIBLE);
            tvProductPhone.setVisibility(View.VISIBLE);
            tvProductRegion.setVisibility(View.VISIBLE);
            tvProductAddressDetail.setVisibility(View.VISIBLE);
            tvNameValue.setVisibility(View.VISIBLE);
            tvPhoneValue.setVisibility(View.VISIBLE);
            tvRegionValue.setVisibility(View.VISIBLE);
            tvAddressDetail.setVisibility(View.VISIBLE);
            tvNameValue.setText(productReceiver);
            tvPhoneValue.setText(productMobile);
            tvRegionValue.setText(productRegion);
            tvAddressDetail.setText(productAddress);
        }
    }

    /**
     * Builds a year-month-day picker that starts at today. A chosen date is accepted only when
     * checkTime finds it after today; it is then shown and stored as yyyy-MM-dd. llDate opens the
     * picker, which is why the injector binds llDate without a listener.
     */
    private void setProductDate() {
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                if (checkTime(new Date(), date)) {
                    productDate = getTime(date);
                    tvDateValue.setText(productDate);
                    checkBottomBarClicable();
                } else {
                    AppContext.showToast("交片日期必须大于当前日期！");
                }

            }
        });
        llDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime.show();
            }
        });

    }

    /**
     * Formats both dates as yyyy-MM-dd and parses them back, which drops the time of day. It
     * returns true only when selectDate's day is strictly later. Example: today at 15:00 against
     * today at 09:00 gives equal midnights and false; tomorrow at any hour gives true. If parsing
     * throws, the initial true is returned.
     */
    public static boolean checkTime(Date currentDate, Date selectDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        boolean flag = true;
        try {
            Date d1 = simpleDateFormat.parse(getTime(currentDate));
            Date d2 = simpleDateFormat.parse(getTime(selectDate));
            flag = d2.getTime() > d1.getTime() ? true : false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Day-only text, used both for display and as the date sent with the order.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Replaces the list with the one returned by ShootTypeActivity and takes both prices, then
     * updates the label, reward and total.
     */
    private void setShootTypeView(Intent data) {
        oderTypeList.clear();
        oderTypeList = data.getStringArrayListExtra("orderType");
        buyerPrice = data.getStringExtra("buyerPrice");
        videoPrice = data.getStringExtra("videoPrice");
        updateShootTypeView();
    }

    /**
     * Drops a type whose price is zero: a zero videoPrice removes "2"; only otherwise does a zero
     * buyerPrice remove "1". One remaining type shows its own price as reward, and two show the
     * sum, e.g. videoPrice "30" and buyerPrice "20" give reward "50.0". Both prices must be
     * numeric strings, or Double.valueOf throws.
     */
    private void updateShootTypeView() {
        if (Double.valueOf(videoPrice) == 0) {
            oderTypeList.remove("2");
        } else if (Double.valueOf(buyerPrice) == 0) {
            oderTypeList.remove("1");
        }
        if (oderTypeList != null && oderTypeList.size() > 0) {
            switch (oderTypeList.size()) {
                case 0:
                    tvShootType.setVisibility(View.GONE);
                    tvReward.setVisibility(View.GONE);
                    break;
                case 1:
                    tvShootType.setVisibility(View.VISIBLE);
                    tvReward.setVisibility(View.VISIBLE);
                    if (oderTypeList.get(0).equals("1")) {
                        tvShootType.setText("买家秀");
                        tvReward.setText("麻豆报酬：¥" + buyerPrice);
                        reward = buyerPrice;
                    } else if (oderTypeList.get(0).equals("2")) {
                        tvShootType.setText("视频秀");
                        tvReward.setText("麻豆报酬：¥" + videoPrice);
                        reward = videoPrice;
                    }

                    break;
                case 2:
                    tvShootType.setVisibility(View.VISIBLE);
                    tvReward.setVisibility(View.VISIBLE);
                    tvShootType.setText("视频秀&买家秀");
                    tvReward.setText("麻豆报酬：¥" + (Double.valueOf(videoPrice) + Double.valueOf(buyerPrice)));
                    reward = String.valueOf(Double.valueOf(videoPrice) + Double.valueOf(buyerPrice));
                    calculateTotalPrice();
                    break;
                default:
                    calculateTotalPrice();
                    break;
            }
        }
        // Recomputed at the end so the total follows the new reward whatever branch ran.
        calculateTotalPrice();
    }

    private void calculatePayPrice() {
        orderPrice = "0";
        if (advanceAmount != null && advanceAmount.length() > 0) {
            orderPrice = String.valueOf(Integer.valueOf(advanceAmount));
        }
    }

    /**
     * Sums fee, amount and reward as doubles into orderPrice and shows the result with trailing
     * zeros trimmed. Example: fee "5", amount "100" and reward "50.0" give "155.0". After a row
     * tap fee holds dpFee or zyFee, so a fee missing from the logistics response would fail here.
     */
    private void calculateTotalPrice() {
        orderPrice = "0";
        orderPrice = String.valueOf(Double.valueOf(orderPrice) + Double.valueOf(fee) + Double.valueOf(amount) + Double.valueOf(reward));
        tvOrderPrice.setText(StringUtils.getFormatString(getResources().getString(R.string.order_total_money), NumberUtils.trimZeroOrDot(orderPrice)));
    }

    /**
     * Takes the edited product back from AddProductActivity. All lists are replaced by the ones
     * carried in data, so clearing first only empties the previous list objects.
     */
    private void setProductInfo(Intent data) {
        productPicture.clear();
        imageList.clear();
        productName = data.getStringExtra("productName");
        productPrice = data.getStringExtra("productPrice");
        productCategery = data.getStringArrayListExtra("productCategery");
        productCategeryCode = data.getStringArrayListExtra("productCategeryCode");
        productPicture = data.getStringArrayListExtra("productPicture");
        imageList = data.getStringArrayListExtra("mImageList");
        updateProductInfoView();

    }

    private void updateProductInfoView() {
        tvProductInfoName.setVisibility(View.VISIBLE);
        tvProductInfoPrice.setVisibility(View.VISIBLE);
        tvProductInfoDes.setVisibility(View.VISIBLE);
        ivProductImg.setVisibility(View.VISIBLE);
        tvProductInfoName.setText(productName);
        tvProductInfoPrice.setText(StringUtils.getFormatString(getResources().getString(R.string.product_market_price), productPrice));
        tvProductInfoDes.setText("#" + StringUtils.join(productCategery, "/#"));
        if (imageList != null && imageList.size() > 0 && imageList.get(0).startsWith("http://static")) {
            Picasso.with(this).load(imageList.get(0)).centerCrop().resize(150, 150).into(ivProductImg);
        } else if (imageList != null && imageList.size() > 0) {
            Picasso.with(this).load("file://" + imageList.get(0)).centerCrop().resize(150, 150).into(ivProductImg);
        }
    }

    /**
     * Binds the annotated fields through PlaceOrderActivity$$ViewInjector once super.onCreate has
     * returned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    /**
     * The left title icon closes the screen; the right title opens the order history for this
     * user.
     */
    @Override
    public void onCommonTitleClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
            case R.id.tv_right_title:
                Intent intent = new Intent();
                intent.setClass(this, OrderHistoryActivity.class);
                intent.putExtra("user_uuid", userUUId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Two-stage rule for the submit button. First every value required by checkPlaceOrder must be
     * present. Then option "0" is enough, while option "1" also needs a non-empty advance amount
     * plus either buyType "2" with a URL or buyType "1" with at least one shop step image.
     * Selected and clickable are set together, so the button's look matches whether taps do
     * anything.
     */
    private void checkBottomBarClicable() {
        if (!(userUUId != null && userUUId.length() > 0) ||
                !(oderTypeList != null && oderTypeList.size() > 0) ||
                !(productCategery != null && productCategery.size() > 0) ||
                !(productName != null && productName.length() > 0) ||
                !(productPrice != null && productPrice.length() > 0) ||
                !(productPicture != null && productPicture.size() > 0) ||
                !(logisticsType != null && logisticsType.length() > 0) ||
                !(buyType != null) ||
                !(deposit != null && deposit.length() > 0) ||
                !(referPicture != null && referPicture.size() > 0) ||
                !(shootRequire != null && shootRequire.length() > 0) ||
                !(productDate != null && productDate.length() > 0) ||
                !(productDeal != null && productDeal.length() > 0) ||
                !(advanceAmount != null) ||
                !(orderPrice != null && orderPrice.length() > 0)
                ) {
            btnSubmit.setSelected(false);
            btnSubmit.setClickable(false);
        } else {
            if (("1".equals(logisticsType) && advanceAmount.length() > 0 && buyType.equals("2") && buyUrl.length() > 0 && !TextUtils.isEmpty(buyUrl)) ||
                    ("1".equals(logisticsType) && advanceAmount.length() > 0 && buyType.equals("1") && processData != null && processData.size() > 0) ||
                    ("0".equals(logisticsType))) {
                btnSubmit.setSelected(true);
                btnSubmit.setClickable(true);
            } else {
                btnSubmit.setSelected(false);
                btnSubmit.setClickable(false);
            }

        }
    }

    /**
     * Handles the history snapshot. The body is parsed once as Result for its status and again as
     * PlaceOrderModel for its data, and the outcome goes to mHandler. Code -9 also clears the
     * stored login and shows the token loss dialog after the failure toast.
     */
    private AsyncHttpResponseHandler mOrderDetailHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            Result result = new Gson().fromJson(new String(responseBody), Result.class);
            if (result.OK()) {
                // errorLayout may be null once the injector's reset has run, hence the check
                // before use.
                if (errorLayout != null) {
                    errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }
                PlaceOrderModel placeOrderModel = new Gson().fromJson(new String(responseBody), PlaceOrderModel.class);
                orderDetail = placeOrderModel.getData();
                mHandler.sendEmptyMessage(ORDER_DETAIL_SUCCESS);
            } else {
                mHandler.sendEmptyMessage(ORDER_DETAIL_FAIL);
                AppContext.showToast(result.getMsg());
            }

            if (result.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(mContext).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("网络出错" + statusCode);
            mHandler.sendEmptyMessage(ORDER_DETAIL_FAIL);
        }
    };
    /**
     * The progress dialog is dismissed on every outcome. On success the new order's uuid opens
     * OrderDetailActivity and this screen finishes, so the same form cannot be submitted again.
     */
    private AsyncHttpResponseHandler mPlaceOrderHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            Result result = new Gson().fromJson(new String(responseBody), Result.class);
            mPro.dismiss();
            if (result.OK()) {
                OrderModel orderModel = new Gson().fromJson(new String(responseBody), OrderModel.class);
                Intent intent = new Intent();
                intent.setClass(PlaceOrderActivity.this, OrderDetailActivity.class);
                intent.putExtra("order_uuid", orderModel.getData().getOrder_uuid());
                startActivity(intent);
                finish();
            } else {
                AppContext.showToast(result.getMsg());
            }

            if (result.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(mContext).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            mPro.dismiss();
            AppContext.showToast("网络出错" + statusCode);
        }
    };

    /**
     * Only for fromType "history". It points the error layout's retry at the snapshot request,
     * replacing the logistics retry set in initData, and starts the request.
     */
    private void gotoHistoryPlaceOrder() {
        if (fromType != null && fromType.length() > 0 && fromType.equals("history")) {
            errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                    PlaceOrderModel.orderSnap(orderId, mOrderDetailHandler);
                }
            });
            PlaceOrderModel.orderSnap(orderId, mOrderDetailHandler);
        }
    }

    /**
     * Loads the logistics options. On success it fills the Dp and Zy rows and only then starts the
     * snapshot request, so history prefill always comes after the logistics data. A failed request
     * shows the error layout, whose tap retries.
     */
    private AsyncHttpResponseHandler mLogisticTypeHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            if (errorLayout != null) {
                errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            }
            Result result = new Gson().fromJson(new String(responseBody), Result.class);
            if (result.OK()) {
                logisticsTypeModel = new Gson().fromJson(new String(responseBody), LogisticsTypeModel.class);
                updateLogisticsTypeNum();
                // This call does nothing unless fromType is "history".
                gotoHistoryPlaceOrder();
            } else {
                AppContext.showToast(result.getMsg());
            }
            if (result.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(mContext).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("网络出错" + statusCode);
            if (errorLayout != null) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }
    };
    /**
     * Message codes sent from mOrderDetailHandler to mHandler.
     */
    private static final int ORDER_DETAIL_FAIL = 65;
    private static final int ORDER_DETAIL_PROGRESS = 66;
    private static final int ORDER_DETAIL_SUCCESS = 67;
    /**
     * On failure shows the network error layout, whose tap retries the snapshot. On success
     * prefills every section from orderDetail.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ORDER_DETAIL_FAIL:
                    if (errorLayout != null) {
                        errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                    break;
                case ORDER_DETAIL_SUCCESS:
                    updateHistoryPlaceOrderView();
                    break;
            }
        }
    };

    /**
     * The shoot type step only starts a price request, so the reward and total settle later in
     * mPriceHandler. The other sections are filled immediately, before the button check.
     */
    private void updateHistoryPlaceOrderView() {
        setHistoryShootTypeView();
        setHistoryAddProduct();
        setHistoryShootDetail();
        setHistoryTime();
        setHistorySentBack();
        setHistoryShopStep();
        checkBottomBarClicable();
    }

    /**
     * Shows the rows that match the response. Two entries show both rows and fill each by its
     * type, "1" for Dp and "0" for Zy. One entry shows only its own row, and none hides both. Each
     * fee is stored for the row tap and must parse as a double. An entry of any other type is
     * ignored.
     */
    private void updateLogisticsTypeNum() {
        List<LogisticType> logisticTypeList = logisticsTypeModel.getData();
        if (logisticTypeList != null) {
            if (logisticTypeList.size() == 2) {
                llWlLayout.setVisibility(View.VISIBLE);
                llZyLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < logisticTypeList.size(); i++) {
                    if (logisticTypeList.get(i).getType().equals("1")) {
                        tvDpTitle.setText(logisticTypeList.get(i).getTitle());
                        tvDpDes.setText(logisticTypeList.get(i).getDescription());
                        dpFee = logisticTypeList.get(i).getFee();
                        if (Double.valueOf(logisticTypeList.get(i).getFee()) != 0) {
                            tvDpFee.setVisibility(View.GONE);
                            tvDpFee.setText(StringUtils.getFormatString(getResources().getString(R.string.logistic_fee), logisticTypeList.get(i).getFee()));
                        } else {
                            tvDpFee.setVisibility(View.GONE);
                        }
                    } else if (logisticTypeList.get(i).getType().equals("0")) {
                        tvZyTitle.setText(logisticTypeList.get(i).getTitle());
                        tvZyDes.setText(logisticTypeList.get(i).getDescription());
                        zyFee = logisticTypeList.get(i).getFee();
                        if (Double.valueOf(logisticTypeList.get(i).getFee()) != 0) {
                            tvZyFee.setVisibility(View.GONE);
                            tvZyFee.setText(StringUtils.getFormatString(getResources().getString(R.string.logistic_fee), logisticTypeList.get(i).getFee()));
                        } else {
                            tvZyFee.setVisibility(View.GONE);
                        }
                    }
                }
            } else if (logisticTypeList.size() == 1) {
                if (logisticTypeList.get(0).getType().equals("1")) {
                    llWlLayout.setVisibility(View.VISIBLE);
                    llZyLayout.setVisibility(View.GONE);
                    tvDpTitle.setText(logisticTypeList.get(0).getTitle());
                    tvDpDes.setText(logisticTypeList.get(0).getDescription());
                    dpFee = logisticTypeList.get(0).getFee();
                    if (Double.valueOf(logisticTypeList.get(0).getFee()) != 0) {
                        tvDpFee.setVisibility(View.GONE);
                        tvDpFee.setText(StringUtils.getFormatString(getResources().getString(R.string.logistic_fee), logisticTypeList.get(0).getFee()));
                    } else {
                        tvDpFee.setVisibility(View.GONE);
                    }
                } else if (logisticTypeList.get(0).getType().equals("0")) {
                    llWlLayout.setVisibility(View.GONE);
                    llZyLayout.setVisibility(View.VISIBLE);
                    zyFee = logisticTypeList.get(0).getFee();
                    tvZyTitle.setText(logisticTypeList.get(0).getTitle());
                    tvZyDes.setText(logisticTypeList.get(0).getDescription());
                    if (Double.valueOf(logisticTypeList.get(0).getFee()) != 0) {
                        tvZyFee.setVisibility(View.GONE);
                        tvZyFee.setText(StringUtils.getFormatString(getResources().getString(R.string.logistic_fee), logisticTypeList.get(0).getFee()));
                    } else {
                        tvZyFee.setVisibility(View.GONE);
                    }
                }
            } else if (logisticTypeList.size() == 0) {
                llWlLayout.setVisibility(View.GONE);
                llZyLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Takes video_price as videoPrice and lowest_price as buyerPrice from the response. It then
     * reruns updateShootTypeView, so unpriced types are dropped and the reward and total are
     * updated.
     */
    private AsyncHttpResponseHandler mPriceHandler = new AsyncHttpResponseHandler(){
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            Result result = new Gson().fromJson(new String(responseBody),Result.class);
            if(result.OK()){
                if(errorLayout != null){
                    errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }
                shootTypeModel = new Gson().fromJson(new String(responseBody), ShootTypeModel.class);
                videoPrice = shootTypeModel.getData().getVideo_price();
                buyerPrice = shootTypeModel.getData().getLowest_price();
                updateShootTypeView();
            }else {
                AppContext.showToast(result.getMsg());
            }

            if(result.getCode() == -9){
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(mContext).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("网络出错"+statusCode);
            if(errorLayout != null){
                errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }
    };

    /**
     * Ends the analytics page view, using the same page name that onResume passes to onPageStart.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("PlaceOrderActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("PlaceOrderActivity");
    }

    /**
     * Only the snapshot is saved; the form fields and the static history values are not put in the
     * bundle. OrderDetail must be Serializable.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("orderDetail", orderDetail);
        super.onSaveInstanceState(outState);
    }

    /**
     * Restores the snapshot before the base class restores the view state.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        orderDetail = (OrderDetail) savedInstanceState.getSerializable("orderDetail");
        super.onRestoreInstanceState(savedInstanceState);
    }
}
