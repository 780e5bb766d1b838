/*
 * Drives an order-placing screen where the user sets the shoot type, product, shoot detail,
 * delivery date, product return and logistics choice, mostly through child activities started for
 * result, and then submits everything as one order. On start, initData loads the logistics
 * options; their response fills the logistics rows and, when the screen was opened with fromType
 * "history", fetches a previous order snapshot whose values are copied into the same fields by the
 * setHistory methods. Each returned child result is copied into private fields, redrawn by an
 * update method, and then checkBottomBarClicable decides again whether the submit button is
 * enabled. Network replies arrive through AsyncHttpResponseHandler fields; the snapshot reply is
 * passed through a Handler before the views are updated, and a successful addOrder opens the new
 * order's detail screen.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.content.Intent;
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

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.common.util.DialogHelp;
import com.ZalteZa.Taomodle.common.util.StringUtils;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.thirdpart.pickerView.TimePickerView;
import com.ZalteZa.Taomodle.order.controller.activity.OrderDetailActivity;
import com.ZalteZa.Taomodle.order.controller.activity.OrderHistoryActivity;
import com.ZalteZa.Taomodle.order.controller.activity.ProductSentBackActivity;
import com.ZalteZa.Taomodle.order.controller.activity.ShootDetailActivity;
import com.ZalteZa.Taomodle.order.controller.activity.ShootTypeActivity;
import com.ZalteZa.Taomodle.order.controller.activity.ShopStepActivity;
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

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PlaceFaceOrderActivity extends BaseActivity {

	/**
	 * Request codes that link each child activity's result to the setter that consumes it in
	 * onActivityResult.
	 */
	public static final int REQUEST_SHOOT_TYPE = 123;
	public static final int REQUEST_ADD_PRODUCT = 124;
	public static final int REQUEST_SHOOT_DETAIL = 125;
	public static final int REQUEST_PRODUCT_ADDRESS = 126;
	public static final int REQUEST_PRODUCT_DATE = 127;
	public static final int REQUEST_PRODUCT_SHOPSTEP = 128;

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
	 * Holds the comma-split order_type of a history order; the working selection that is checked
	 * and submitted is oderTypeList.
	 */
	private String[] orderType = new String[2];
	private List<String> productCategery = new ArrayList<String>();
	/**
	 * Tag codes kept parallel to productCategery: the names are shown on screen, while the codes
	 * are what addOrder submits.
	 */
	private List<String> productCategeryCode  = new ArrayList<String>();
	private String productName;
	private String productPrice;
	private ArrayList<String> productPicture = new ArrayList<String>();
	/**
	 * "1" selects the cb_dp row and "0" the cb_zy row; while empty, checkBottomBarClicable keeps
	 * the submit button disabled.
	 */
	private String logisticsType = "";
	private String userUUId;
	private String deposit = "";
	private String shootRequire = "";
	private ArrayList<String> referPicture = new ArrayList<String>();
	private ArrayList<String> referImageList = new ArrayList<String>();
	private String productDate;
	private String productDeal;
	private String productReceiver = "";
	private String productMobile = "";
	private String productRegion = "";
	private String productAddress = "";
	private TimePickerView pvTime;
	private PopupWindow dataPopWindow;
	private String advanceAmount = "";
	private String buyUrl ="";
	private String buyType="";
	private List<String> titleList = new ArrayList<String>();
	private List<String> picList = new ArrayList<String>();
	/**
	 * Maps a step index to the image picked for that step on the shop-step screen;
	 * setProductShopStep pairs it with titleList, and checkBottomBarClicable requires it to be
	 * non-empty when buyType is "1".
	 */
	private Map<Integer, String> processData = new HashMap<Integer, String>();
	private ShootTypeModel shootTypeModel;
	private ArrayList<String> imageList = new ArrayList<String>();
	/**
	 * Prices are kept as integer strings; orderPrice is recomputed from buyerPrice and videoPrice
	 * and must stay non-empty for submission.
	 */
	private String orderPrice ="0";
	private String buyerPrice = "0";
	private String videoPrice = "0";
	private List<String> oderTypeList = new ArrayList<String>();
	private List<ProcessBean> processBeanList = new ArrayList<ProcessBean>();
	/**
	 * Sum of the selected types: 1 when "2" is present and 2 when "1" is present, so 3 means both
	 * types are selected.
	 */
	private int type;
	private LogisticsTypeModel logisticsTypeModel;
	private String orderId;
	private OrderDetail orderDetail;
	private String fromType;
	/**
	 * Original text of tvShootDetailDeposit, captured on first use and reused as the format
	 * pattern.
	 */
	private String shootDetailDepositFormat;

	/**
	 * Message codes that mHandler dispatches on after the order snapshot request returns.
	 */
	private static final int ORDER_DETAIL_SUCCESS = 67;
	private static final int ORDER_DETAIL_FAIL = 65;
	private static final int ORDER_DETAIL_PROGRESS = 66;

	@Override
	protected boolean hasActionBar() {
		return false;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.order_activity_place_order;
	}

	/**
	 * Registers this activity for title-bar clicks and builds the date picker once for the
	 * screen's lifetime.
	 */
	@Override
	public void initView() {
		walletSettingsTitle.setOnCommonTitleClick(this);
		setProductDate();
	}

	private void updateLogisticsType() {
		if("1".equals(logisticsType)){
			cbDp.setChecked(true);
			cbZy.setChecked(false);
		}else{
			cbDp.setChecked(false);
			cbZy.setChecked(true);
		}
	}

	/**
	 * Reads the user, order and origin extras, then shows the loading overlay. The retry click
	 * repeats only the logistics request, because the history snapshot fetch is started from that
	 * request's success.
	 */
	@Override
	public void initData() {
		userUUId = getIntent().getStringExtra("user_uuid");
		orderId = getIntent().getStringExtra("orderId");
		fromType = getIntent().getStringExtra("fromType");

		//加载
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
	 * Splits, for example, "1,2" into ["1", "2"] as the new selection, then requests prices. The
	 * price reply runs updateShootTypeView, which fills the labels and orderPrice, so the
	 * shoot-type view is drawn only after that second request returns.
	 */
	private void setHistoryShootTypeView() {
		orderType = orderDetail.getOrder_type().split(",");

		oderTypeList.clear();
		if(orderType != null && orderType.length > 0){
			for(int i = 0; i < orderType.length;i++){
				oderTypeList.add(orderType[i]);
			}
		}

		ShootTypeModel.modelPrice(userUUId, mPriceHandler);
	}

	/**
	 * Appends the snapshot's tag names and codes to the existing lists without clearing them; both
	 * picture fields take the snapshot's image list.
	 */
	private void setHistoryAddProduct(){
		productName = orderDetail.getGoods_name();
		productPrice = orderDetail.getGoods_price();
		if(orderDetail.getGoods_type() != null && orderDetail.getGoods_type().size() > 0){
			for(int i = 0; i < orderDetail.getGoods_type().size();i++){
				GoodsTag goodsTag = orderDetail.getGoods_type().get(i);
				productCategery.add(goodsTag.getTag_name());
				productCategeryCode.add(goodsTag.getTag_code());
			}
		}
		productPicture = (ArrayList<String>) orderDetail.getGoods_img();
		imageList = (ArrayList<String>) orderDetail.getGoods_img();
		updateProductInfoView();
	}

	/**
	 * Copies the snapshot's deposit, requirement text (through toString) and reference images,
	 * then redraws the shoot-detail summary.
	 */
	private void setHistoryShootDetail(){
		deposit =orderDetail.getDeposit();
		shootRequire = orderDetail.getPhoto_detail().toString();
		referPicture = (ArrayList<String>) orderDetail.getPhoto_detail_img();
		referImageList = (ArrayList<String>) orderDetail.getPhoto_detail_img();
		updateShootDetailView();
	}

	private void setHistoryTime(){
		try{
			productDate = orderDetail.getPhoto_deadline();
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			Date date = format.parse(productDate) ;

			if (checkTime(new Date(), date)) {
				productDate = getTime(date);
				tvDateValue.setText(productDate);
				checkBottomBarClicable();
			} else {
				AppContext.showToast("交片日期必须大于当前日期！");
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	private void setHistoryShopStep(){
		updateShotStepView();
	}

	/**
	 * Address fields are copied only when productDeal is "1"; for any other value they keep their
	 * earlier values, which start as empty strings.
	 */
	private void setHistorySentBack(){

		productDeal = orderDetail.getProduct_deal();

		if(productDeal.equals("1")){
			productReceiver = orderDetail.getReceiver();
			productMobile = orderDetail.getMobile();
			productRegion = orderDetail.getPca();
			productAddress = orderDetail.getDetail_address();
		}
		updateSentBackView();
	}




	/**
	 * Receives every click bound in the injector. The intent is created for each click but used
	 * only by the branches that start a child activity.
	 */
	@OnClick({R.id.ll_shoot_type,R.id.ll_product_info,R.id.ll_shoot_outline,R.id.ll_post,R.id.btn_submit
			,R.id.ll_wl_layout,R.id.ll_zy_layout})
	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		switch (view.getId()){
			case R.id.ll_shoot_type:
				intent.setClass(PlaceFaceOrderActivity.this,ShootTypeActivity.class);
				intent.putStringArrayListExtra("orderType",(ArrayList<String>) oderTypeList);
				intent.putExtra("userUUId",userUUId);
				startActivityForResult(intent,REQUEST_SHOOT_TYPE);
				break;
			case R.id.ll_product_info:
				intent.setClass(PlaceFaceOrderActivity.this,com.ZalteZa.Taomodle.order.controller.activity.AddProductActivity.class);
				intent.putExtra("productName",productName);
				intent.putExtra("productPrice",productPrice);
				intent.putStringArrayListExtra("productCategery",(ArrayList<String>) productCategery);
				intent.putStringArrayListExtra("mImageList",imageList);
				startActivityForResult(intent,REQUEST_ADD_PRODUCT);
				break;
			case R.id.ll_shoot_outline:
				intent.setClass(PlaceFaceOrderActivity.this,ShootDetailActivity.class);
				intent.putExtra("deposit",deposit);
				intent.putExtra("shootRequire",shootRequire);
				intent.putStringArrayListExtra("referPicture",referPicture);
				intent.putStringArrayListExtra("referImageList",referImageList);
				startActivityForResult(intent,REQUEST_SHOOT_DETAIL);
				break;
			case R.id.ll_post:
				intent.setClass(PlaceFaceOrderActivity.this,ProductSentBackActivity.class);
				startActivityForResult(intent,REQUEST_PRODUCT_ADDRESS);
				break;
			// Selecting this row sets logisticsType to "1" and opens ShopStepActivity every time,
			// even when the row was already selected. The button state is checked here and again
			// when the steps result returns.
			case R.id.ll_wl_layout:
				if(!cbDp.isChecked()){
					cbDp.setChecked(true);
					cbZy.setChecked(false);
					logisticsType = "1";
				}
				intent.setClass(PlaceFaceOrderActivity.this,ShopStepActivity.class);
				startActivityForResult(intent,REQUEST_PRODUCT_SHOPSTEP);
				checkBottomBarClicable();
				break;
			// Selecting this row sets logisticsType to "0" and opens nothing; for "0",
			// checkBottomBarClicable does not require the purchase details.
			case R.id.ll_zy_layout:
				if(!cbZy.isChecked()){
					cbZy.setChecked(true);
					cbDp.setChecked(false);
					logisticsType = "0";
				}
				checkBottomBarClicable();
				break;
			case R.id.btn_submit:
				checkPlaceOrder();
				break;
		}
	}

	/**
	 * Uses the same base condition as checkBottomBarClicable but without its check for each
	 * logistics type; when the condition fails, only a toast is shown. The call submits
	 * productCategeryCode rather than the category names, with the fixed values "" and "0" in the
	 * fourth and fifth argument positions.
	 */
	private void checkPlaceOrder(){
		if(userUUId != null && userUUId.length() > 0 && oderTypeList != null && oderTypeList.size() > 0 && productCategery != null && productCategery.size() > 0 && productName != null && productName.length() > 0
				&& productPrice != null &&productPrice.length() > 0 && productPicture != null && productPicture.size() > 0 && logisticsType != null
				&& logisticsType.length() > 0 && buyType != null && deposit != null && deposit.length() > 0 && referPicture != null && referPicture.size() > 0
				&& shootRequire != null && shootRequire.length() > 0 && productDate != null && productDate.length() > 0 && productDeal != null && productDeal.length() > 0
				&& advanceAmount != null && orderPrice != null && orderPrice.length() > 0){

			PlaceOrderModel.addOrder(userUUId,oderTypeList, productCategeryCode,productName,"","0", productPrice, productPicture, logisticsType, buyType, buyUrl,
					processBeanList, deposit,referPicture, shootRequire, productDate, productDeal, productReceiver, productMobile, productRegion, productAddress
					, orderPrice,mPlaceOrderHandler,advanceAmount);
		}else{
			AppContext.showToast("缺少参数！");
		}
	}

	/**
	 * -1 is Activity.RESULT_OK, so a cancelled child leaves every field unchanged. Each branch
	 * copies the result and then checks the submit button again.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_SHOOT_TYPE && -1 == resultCode) {
			setShootTypeView(data);
			checkBottomBarClicable();
		}
		if (requestCode == REQUEST_ADD_PRODUCT && -1 == resultCode) {
			setProductInfo(data);
			checkBottomBarClicable();
		}
		if (requestCode == REQUEST_SHOOT_DETAIL && -1 == resultCode) {
			setShootDetail(data);
			checkBottomBarClicable();
		}
		if (requestCode == REQUEST_PRODUCT_ADDRESS && -1 == resultCode) {
			setProductAddress(data);
			checkBottomBarClicable();
		}

		if(requestCode == REQUEST_PRODUCT_SHOPSTEP && -1 == resultCode){
			setProductShopStep(data);
			checkBottomBarClicable();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * When buyType is "2" only buyUrl is read. Otherwise the step titles and the index-to-image
	 * map are read from the extras and the bundle. For "2", titleList and processData keep their
	 * earlier values, and the step list below is rebuilt from those.
	 */
	private void setProductShopStep(Intent data){
		advanceAmount = data.getStringExtra("advanceAmount");
		buyType = data.getStringExtra("buyType");
		if(buyType.equals("2")){
			buyUrl = data.getStringExtra("buyUrl");
		}else{
			Bundle bundle=data.getBundleExtra("processBundle");
			titleList = data.getStringArrayListExtra("goods_process_title");
			processData = (HashMap<Integer, String>)bundle.getSerializable("goods_process_img");
		}
		processBeanList.clear();
		// pair each step title with its image, or an empty one when none was picked
		if(titleList != null && processData != null){
			// For titles [A, B, C] and images {0: x, 2: y}, the list becomes (A, x), (B, ""), (C,
			// y); image keys at or beyond the number of titles are ignored.
			for(int i = 0; i < titleList.size();i++){
				Iterator<Map.Entry<Integer, String>> iter = processData.entrySet().iterator();
				boolean flag = false;
				while (iter.hasNext()) {
					Map.Entry<Integer, String> entry = iter.next();
					Object key = entry.getKey();
					if(((Integer)key).intValue() == i){
						ProcessBean processBean= new ProcessBean(titleList.get(i),processData.get(i));
						processBeanList.add(processBean);
						flag = true;
						break;
					}
				}
				if(!flag){
					ProcessBean processBean= new ProcessBean(titleList.get(i),"");
					processBeanList.add(processBean);
				}
			}
		}
		// For example, ["1", "2"] gives 2 + 1 = 3, so calculateRewardPrice adds both prices, while
		// ["1"] alone gives 2 and uses only the buyer price.
		type = (oderTypeList.contains("2") ? 1 : 0) + (oderTypeList.contains("1") ? 2 : 0);
		calculateRewardPrice();
	}

	private void updateShotStepView(){
	}

	/**
	 * Replaces the deposit, requirement and both picture lists with the child's extras, then
	 * redraws the summary.
	 */
	private void setShootDetail(Intent data) {
		deposit = data.getStringExtra("deposit");
		shootRequire = data.getStringExtra("shootRequire");
		referPicture = data.getStringArrayListExtra("referPicture");
		referImageList = data.getStringArrayListExtra("referImageList");
		updateShootDetailView();
	}

	/**
	 * This is drawn only when the requirement text, the deposit and at least one reference picture
	 * are all present. The view's original text serves as the format pattern, and deposit fills
	 * its placeholder.
	 */
	private void updateShootDetailView(){
		if (!TextUtils.isEmpty(shootRequire) && !TextUtils.isEmpty(deposit) && referPicture.size() > 0) {
			tvShootDetailContent.setVisibility(View.VISIBLE);
			// After the first setText the view no longer holds the pattern, so caching it on first
			// use stops later calls from formatting text that has already been formatted.
			if (shootDetailDepositFormat == null) {
				shootDetailDepositFormat = tvShootDetailDeposit.getText().toString().trim();
			}
			String format = String.format(shootDetailDepositFormat, deposit);
			tvShootDetailDeposit.setText(format);
			tvShootDetailDeposit.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Only "1" brings address extras; for other values the previous address strings stay, and
	 * updateSentBackView hides them when the value is "2".
	 */
	private void setProductAddress(Intent data) {
		productDeal = data.getStringExtra("productDeal");
		if(productDeal.equals("1")){
			productReceiver = data.getStringExtra("productReceiver");
			productMobile = data.getStringExtra("productMobile");
			productRegion = data.getStringExtra("productRegion");
			productAddress = data.getStringExtra("productAddress");
		}
		updateSentBackView();
	}

	/**
	 * "2" hides the eight address views and shows tvZs. Any other value, including "1", shows and
	 * fills those views, and tvZs becomes INVISIBLE, so it still takes its space in the layout.
	 */
	private void updateSentBackView(){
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
	 * The picker starts at the current day, does not wrap around, and can be dismissed. A chosen
	 * day is accepted only if checkTime passes; otherwise a toast rejects it and productDate stays
	 * as it was.
	 */
	private void setProductDate(){
		pvTime = new TimePickerView(PlaceFaceOrderActivity.this, TimePickerView.Type.YEAR_MONTH_DAY);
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

		// llDate is not in the @OnClick list, so its click listener is attached here.
		llDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pvTime.show();
			}
		});
	}

	/**
	 * Both dates are formatted to yyyy-MM-dd and parsed back, which drops the time of day, so only
	 * calendar days are compared. The selected day must be strictly after today: today gives false
	 * and tomorrow gives true. If parsing throws, the exception is printed and the starting value
	 * true is returned.
	 */
	public static boolean checkTime(Date currentDate, Date selectDate) {
		boolean flag = true;
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		try {
			final Date currentTime = simpleDateFormat.parse(getTime(currentDate));
			final Date selectTime = simpleDateFormat.parse(getTime(selectDate));
			if (selectTime.getTime() <= currentTime.getTime()) {
				flag = false;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * SimpleDateFormat uses the default time zone, so the day returned is the device's local day.
	 */
	public static String getTime(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(date);
	}

	/**
	 * Replaces the selection with the child's list and prices; updateShootTypeView may then remove
	 * a type whose price is zero.
	 */
	private void setShootTypeView(Intent data){
		oderTypeList.clear();
		oderTypeList =data.getStringArrayListExtra("orderType");
		buyerPrice = data.getStringExtra("buyerPrice");
		videoPrice = data.getStringExtra("videoPrice");
		updateShootTypeView();
	}

	/**
	 * Removes video type "2" when videoPrice parses to 0; otherwise it removes "1" when buyerPrice
	 * is 0, so at most one type is removed per call. The labels and orderPrice then follow how
	 * many types remain.
	 */
	private void updateShootTypeView(){

		if(Double.valueOf(videoPrice) == 0){
			oderTypeList.remove("2");
		}else if(Double.valueOf(buyerPrice) == 0){
			oderTypeList.remove("1");
		}
		if(oderTypeList != null && oderTypeList.size() > 0) {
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
						tvReward.setText("麻豆报酬：Y" + buyerPrice);
						// The price replaces the current orderPrice.
						// For example, buyerPrice "50" gives "50".
						orderPrice = String.valueOf(Integer.valueOf(buyerPrice));
						tvOrderPrice.setText(orderPrice + "元");
					} else if (oderTypeList.get(0).equals("2")) {
						tvShootType.setText("视频秀");
						tvReward.setText("麻豆报酬：Y" + videoPrice);
						orderPrice = String.valueOf(Integer.valueOf(videoPrice));
						tvOrderPrice.setText(orderPrice + "元");
					}
					break;
				case 2:
					tvShootType.setVisibility(View.VISIBLE);
					tvReward.setVisibility(View.VISIBLE);
					tvShootType.setText("视频秀&买家秀");
					tvReward.setText("麻豆报酬：Y" + (Integer.valueOf(videoPrice) + Integer.valueOf(buyerPrice)));
					// For example, buyerPrice "50" and videoPrice "30" give "80".
					orderPrice = String.valueOf(Integer.valueOf(buyerPrice) + Integer.valueOf(videoPrice));
					tvOrderPrice.setText(orderPrice + "元");
					break;
			}
		}
	}

	private void calculatePayPrice(){
		orderPrice="0";
		if(advanceAmount != null && advanceAmount.length() > 0 ){
			orderPrice =  String.valueOf(Integer.valueOf(advanceAmount));
		}

	}

	/**
	 * type comes from setProductShopStep; with type 0 (neither type selected) orderPrice stays
	 * "0". For example, type 1 with videoPrice "30" gives "30".
	 */
	private void calculateRewardPrice(){
		orderPrice ="0";
		if(type == 1){
			orderPrice = String.valueOf(Integer.valueOf(videoPrice));
		}else if(type == 2){
			orderPrice = String.valueOf(Integer.valueOf(buyerPrice));
		}else if(type == 3){
			orderPrice = String.valueOf(Integer.valueOf(videoPrice) + Integer.valueOf(buyerPrice));
		}
	}

	/**
	 * Clears the old picture lists and replaces every product field with the child's extras,
	 * including the category codes that are submitted later.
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

	private void updateProductInfoView(){
		tvProductInfoName.setVisibility(View.VISIBLE);
		tvProductInfoPrice.setVisibility(View.VISIBLE);
		tvProductInfoDes.setVisibility(View.VISIBLE);
		ivProductImg.setVisibility(View.VISIBLE);

		tvProductInfoName.setText(productName);
		tvProductInfoPrice.setText(productPrice);
		tvProductInfoDes.setText(productCategery.toString());
		if(imageList != null && imageList.size() > 0 && imageList.get(0).startsWith("http://static")){
			Picasso.with(PlaceFaceOrderActivity.this).load(imageList.get(0)).centerCrop().resize(150, 150).into(ivProductImg);
		}else if(imageList != null && imageList.size() > 0){
			Picasso.with(PlaceFaceOrderActivity.this).load("file://" + imageList.get(0)).centerCrop().resize(150, 150).into(ivProductImg);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection runs after super.onCreate, because the injected views must already exist in
		// the activity's content.
		ButterKnife.inject(this);
	}

	/**
	 * The left title icon closes the screen; the right title text opens the order history.
	 */
	@Override
	public void onCommonTitleClick(View v) {
		switch (v.getId()) {
			case R.id.iv_left_title:
				finish();
				break;
			case R.id.tv_right_title:
				Intent intent = new Intent();
				intent.setClass(PlaceFaceOrderActivity.this, OrderHistoryActivity.class);
				startActivity(intent);
				break;
		}
	}



	/**
	 * Requires the same base fields as checkPlaceOrder. Logistics "0" then always enables the
	 * button, while "1" also needs advanceAmount together with either buyType "2" and a non-empty
	 * buyUrl, or buyType "1" and a non-empty processData. For example, "1" with buyType "2" and an
	 * empty buyUrl disables it. setSelected changes the look and setClickable blocks the click.
	 */
	private void checkBottomBarClicable() {

		if (userUUId != null && userUUId.length() > 0 && oderTypeList != null && oderTypeList.size() > 0 && productCategery != null && productCategery.size() > 0 && productName != null && productName.length() > 0
				&& productPrice != null &&productPrice.length() > 0 && productPicture != null && productPicture.size() > 0 && logisticsType != null
				&& logisticsType.length() > 0 && buyType != null && deposit != null && deposit.length() > 0 && referPicture != null && referPicture.size() > 0
				&& shootRequire != null && shootRequire.length() > 0 && productDate != null && productDate.length() > 0 && productDeal != null && productDeal.length() > 0
				&& advanceAmount != null && orderPrice != null && orderPrice.length() > 0){
			if(("1".equals(logisticsType) && advanceAmount.length() > 0 && buyType.equals("2") && buyUrl.length() > 0 && !TextUtils.isEmpty(buyUrl))
					|| ("1".equals(logisticsType) && advanceAmount.length() > 0 && buyType.equals("1") && processData != null && processData.size() >0)
					|| ("0".equals(logisticsType))){
				btnSubmit.setSelected(true);
				btnSubmit.setClickable(true);
			}else{
				btnSubmit.setSelected(false);
				btnSubmit.setClickable(false);
			}
		}else{
			btnSubmit.setSelected(false);
			btnSubmit.setClickable(false);
		}
	}

	/**
	 * Bound to the thread that creates the activity, the main thread, so the snapshot reply
	 * updates views in handleMessage. The failure branch checks errorLayout for null because reset
	 * clears it.
	 */
	private Handler mHandler = new Handler() {
		@Override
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

				default:
					break;
			}
		}
	};

	/**
	 * The shoot type is set first because it starts the price request; the remaining steps fill
	 * their views right away from orderDetail.
	 */
	private void updateHistoryPlaceOrderView(){
		setHistoryShootTypeView();
		setHistoryAddProduct();
		setHistoryShootDetail();
		setHistorySentBack();
		setHistoryShopStep();
	}

	/**
	 * Only fromType "history" fetches a snapshot; any other value leaves the form empty for a new
	 * order. The retry click fetches the snapshot again.
	 */
	private void gotoHistoryPlaceOrder(){
		if(fromType != null && fromType.length() > 0 && fromType.equals("history")){
			errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
			errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
					PlaceOrderModel.orderSnap(orderId,mOrderDetailHandler);
				}
			});
			PlaceOrderModel.orderSnap(orderId,mOrderDetailHandler);
		}
	}

	/**
	 * Parses the body twice, first as Result for the status and then as PlaceOrderModel for the
	 * data. The -9 check runs separately from the OK check.
	 */
	private AsyncHttpResponseHandler mOrderDetailHandler = new AsyncHttpResponseHandler() {

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

			Result resultResponse = new Gson().fromJson(new String(responseBody), Result.class);
			if(resultResponse.OK() == true){
				PlaceOrderModel placeOrderModel = new Gson().fromJson(new String(responseBody), PlaceOrderModel.class);
				orderDetail = placeOrderModel.getData();
				mHandler.sendEmptyMessage(ORDER_DETAIL_SUCCESS);
			}else{
				mHandler.sendEmptyMessage(ORDER_DETAIL_FAIL);
				AppContext.showToast(resultResponse.getMsg());

			}
			if (resultResponse.getCode() == -9) {
				//token验证失败，重新登录
				AppContext.getInstance().cleanLoginInfo();
				DialogHelp.getTokenLossDialog(mContext).show();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
		                      Throwable error) {
			AppContext.showToast("网络出错" + statusCode);
			mHandler.sendEmptyMessage(ORDER_DETAIL_FAIL);
		}
	};


	/**
	 * On an OK reply, opens OrderDetailActivity with the new order's uuid and finishes this
	 * screen, so Back does not return to the filled form.
	 */
	private AsyncHttpResponseHandler mPlaceOrderHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

			Result resultResponse = new Gson().fromJson(new String(responseBody), Result.class);
			if(resultResponse.OK() == true){

				OrderModel orderModel = new Gson().fromJson(new String(responseBody), OrderModel.class);
				Intent intent = new Intent();
				intent.setClass(PlaceFaceOrderActivity.this, OrderDetailActivity.class);
				intent.putExtra("order_uuid", orderModel.getData().getOrder_uuid());
				startActivity(intent);
				finish();
			}else{
				AppContext.showToast(resultResponse.getMsg());
			}
			if (resultResponse.getCode() == -9) {
				//token验证失败，重新登录
				AppContext.getInstance().cleanLoginInfo();
				DialogHelp.getTokenLossDialog(mContext).show();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
		                      Throwable error) {
			AppContext.showToast("网络出错" + statusCode);
		}
	};


	/**
	 * Hides the overlay for any successful HTTP reply, even when the result is not OK; only an OK
	 * result goes on to fill the logistics rows and start the history fetch.
	 */
	private AsyncHttpResponseHandler mLogisticTypeHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			if (errorLayout != null) {
				errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
			}
			Result resultResponse = new Gson().fromJson(new String(responseBody), Result.class);
			if(resultResponse.OK() == true){
				logisticsTypeModel = new Gson().fromJson(new String(responseBody), LogisticsTypeModel.class);
				updateLogisticsTypeNum();
				gotoHistoryPlaceOrder();
			}else{
				AppContext.showToast(resultResponse.getMsg());
			}
			if (resultResponse.getCode() == -9) {
				//token验证失败，重新登录
				AppContext.getInstance().cleanLoginInfo();
				DialogHelp.getTokenLossDialog(mContext).show();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
		                      Throwable error) {
			AppContext.showToast("网络出错" + statusCode);
			if (errorLayout != null) {
				errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
			}
		}
	};

	private AsyncHttpResponseHandler mPriceHandler = new AsyncHttpResponseHandler() {

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

			// Unlike the logistics reply, this one hides the overlay only when the result is OK.
			Result resultResponse = new Gson().fromJson(new String(responseBody), Result.class);
			if(resultResponse.OK() == true){
				if (errorLayout != null) {
					errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
				}
				shootTypeModel = new Gson().fromJson(new String(responseBody), ShootTypeModel.class);
				// video_price feeds videoPrice and lowest_price feeds buyerPrice.
				// updateShootTypeView then sets orderPrice from them.
				videoPrice = shootTypeModel.getData().getVideo_price();
				buyerPrice = shootTypeModel.getData().getLowest_price();

				updateShootTypeView();


			}else{
				AppContext.showToast(resultResponse.getMsg());
			}
			if (resultResponse.getCode() == -9) {
				//token验证失败，重新登录
				AppContext.getInstance().cleanLoginInfo();
				DialogHelp.getTokenLossDialog(mContext).show();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
		                      Throwable error) {
			AppContext.showToast("网络出错" + statusCode);
			if (errorLayout != null) {
				errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
			}
		}
	};

	/**
	 * Shows one row for each option the server returns: two options show both rows, one shows only
	 * the row for its type, and zero hides both. A null list or any other size leaves the rows
	 * unchanged. A fee is shown through the logistic_fee format only when it parses to a non-zero
	 * number, so "0" hides it and "5" shows it.
	 */
	private void updateLogisticsTypeNum() {
		List<LogisticType> logisticTypeList = logisticsTypeModel.getData();
		if (logisticTypeList != null) {
			if (logisticTypeList.size() == 2) {
				llWlLayout.setVisibility(View.VISIBLE);
				llZyLayout.setVisibility(View.VISIBLE);
				// Only types "1" and "0" are matched; an option with any other type changes no
				// view.
				for (int i = 0; i < logisticTypeList.size(); i++) {
					if (logisticTypeList.get(i).getType().equals("1")) {
						tvDpTitle.setText(logisticTypeList.get(i).getTitle());
						tvDpDes.setText(logisticTypeList.get(i).getDescription());
						if (Double.valueOf(logisticTypeList.get(i).getFee()) != 0) {
							tvDpFee.setVisibility(View.VISIBLE);
							tvDpFee.setText(StringUtils.getFormatString(getResources().getString(R.string.logistic_fee), logisticTypeList.get(i).getFee()));
						} else {
							tvDpFee.setVisibility(View.GONE);
						}
					} else if (logisticTypeList.get(i).getType().equals("0")) {
						tvZyTitle.setText(logisticTypeList.get(i).getTitle());
						tvZyDes.setText(logisticTypeList.get(i).getDescription());
						if (Double.valueOf(logisticTypeList.get(i).getFee()) != 0) {
							tvZyFee.setVisibility(View.VISIBLE);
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
					if (Double.valueOf(logisticTypeList.get(0).getFee()) != 0) {
						tvDpFee.setVisibility(View.VISIBLE);
						tvDpFee.setText(StringUtils.getFormatString(getResources().getString(R.string.logistic_fee), logisticTypeList.get(0).getFee()));
					} else {
						tvDpFee.setVisibility(View.GONE);
					}
				} else if (logisticTypeList.get(0).getType().equals("0")) {
					llWlLayout.setVisibility(View.GONE);
					llZyLayout.setVisibility(View.VISIBLE);

					tvZyTitle.setText(logisticTypeList.get(0).getTitle());
					tvZyDes.setText(logisticTypeList.get(0).getDescription());
					if (Double.valueOf(logisticTypeList.get(0).getFee()) != 0) {
						tvZyFee.setVisibility(View.VISIBLE);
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

}
