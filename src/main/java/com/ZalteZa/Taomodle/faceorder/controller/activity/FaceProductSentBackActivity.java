/*
 * Lets the user choose how a face-order product is handled after this screen: gift mode, or
 * sending it back to an address picked from a list. initData requests the address list, and the
 * response handler stores it and, if the send-back mode is showing, refreshes the list. Taps on
 * the two mode buttons go through doChange, which restyles the buttons, swaps the visible panels
 * and sets productDeal. Submitting turns productDeal and the selected address into a ReturnAddress
 * event posted on AppBus and closes the screen. Addresses added on AddNewAddressActivity come back
 * through onActivityResult and are appended to the same list.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.common.util.AppBus;
import com.ZalteZa.Taomodle.common.util.DialogHelp;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.faceorder.controller.adapter.AddressAdapter;
import com.ZalteZa.Taomodle.faceorder.model.entity.ReturnAddress;
import com.ZalteZa.Taomodle.order.model.BackAddressModel;
import com.ZalteZa.Taomodle.order.model.entity.BackAddress;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FaceProductSentBackActivity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick {
    /**
     * Request code matched in onActivityResult to accept the address returned from
     * AddNewAddressActivity.
     */
    private static final int NEW_ADDRESS_REQUEST = 1001;
    /**
     * The two modes passed to doChange; TYPE_GIFT sets productDeal to "2" and TYPE_BACK sets it to
     * "1".
     */
    private static final int TYPE_GIFT = 1;
    private static final int TYPE_BACK = 2;
    @InjectView(R.id.tv_warning)
    TextView tvWarning;
    @InjectView(R.id.iv_gift)
    TextView ivGift;
    @InjectView(R.id.iv_layback)
    TextView ivLayback;
    @InjectView(R.id.et_value)
    EditText etValue;
    @InjectView(R.id.layout_gift)
    LinearLayout layoutGift;
    @InjectView(R.id.layout_layback)
    LinearLayout layoutLayback;
    @InjectView(R.id.top_bar)
    CommonTitle topBar;
    @InjectView(R.id.line)
    View line;
    @InjectView(R.id.btn_submit)
    CommonBottomBar btnSubmit;
    @InjectView(R.id.lv_address)
    ListView lvAddress;
    @InjectView(R.id.ll_address_layout)
    LinearLayout llAddressLayout;
    @InjectView(R.id.error_layout)
    EmptyLayout errorLayout;
    private AddressAdapter addressAdapter;
    /**
     * Server addresses plus any added locally; its indexes must match the keys of the adapter's
     * selected map, which submit reads by position.
     */
    private List<BackAddress> backAddressModelList = new ArrayList<BackAddress>();
    /**
     * Null until a mode is chosen, then "1" or "2"; submit posts an address event only when it
     * equals "1" and a productDeal-only event otherwise.
     */
    private String productDeal;

    public static void start(Context context) {
        Intent starter = new Intent(context, FaceProductSentBackActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.face_order_activity_address;
    }

    @Override
    public void initView() {
        topBar.setOnCommonTitleClick(this);
        btnSubmit.setOnCommonBottomBarClick(this);
    }

    /**
     * Shows the loading state and sends the address request; tapping the error layout shows
     * loading again and repeats the same request with the same handler.
     */
    @Override
    public void initData() {
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                BackAddressModel.getAddress(mBackAddressHandler);
            }
        });
        BackAddressModel.getAddress(mBackAddressHandler);
    }

    /**
     * Parses the body twice: first as Result to read the status, then as BackAddressModel for the
     * list; the errorLayout and lvAddress null checks matter because the injector's reset nulls
     * those fields.
     */
    private AsyncHttpResponseHandler mBackAddressHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            Result result = new Gson().fromJson(new String(responseBody), Result.class);
            if (result.OK()) {
                if (null != errorLayout) {
                    errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }
                BackAddressModel backAddressModel = new Gson().fromJson(new String(responseBody), BackAddressModel.class);
                // This stores the list. If TYPE_BACK is already shown, a new adapter is built now;
                // otherwise the list reaches the ListView when TYPE_BACK is next chosen.
                backAddressModelList = (ArrayList<BackAddress>) backAddressModel.getList();
                if ("1".equals(productDeal) && null != lvAddress) {
                    doChange(TYPE_BACK);
                }
            } else {
                AppContext.showToast(result.getMsg());
                if (null != errorLayout) {
                    errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }
            // Checked after both branches, so a failed result with code -9 shows its message, then
            // clears login info and shows the token-loss dialog.
            if (result.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(FaceProductSentBackActivity.this.mContext).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("网络出错" + statusCode);
            if (null != errorLayout) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }
    };

    /**
     * Only the bottom bar's rl_common_title id is handled; any other id leaves the screen open
     * with nothing posted.
     */
    @Override
    public void onCommonBottomBarClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("productDeal", productDeal);
        switch (v.getId()) {
            case R.id.rl_common_title:
                if ("1".equals(productDeal)) {
                    BackAddress model = null;
                    Map<Integer, Boolean> map = addressAdapter.getSelectedMap();
                    int i = 0;
                    if (null != map && map.size() > 0) {
                        // Takes the first index marked true; with map {0:false, 1:true, 2:false}
                        // the loop breaks at i = 1 and backAddressModelList.get(1) becomes the
                        // chosen address.
                        for (i = 0; i < map.size(); i++) {
                            if (map.get(i)) {
                                model = backAddressModelList.get(i);
                                break;
                            }
                        }
                        // If no entry is true, the loop ends with i equal to map.size(); the toast
                        // is shown and the method returns without posting or finishing.
                        if (i == map.size()) {
                            AppContext.showToast("必须选择一个地址！");
                            return;
                        }
                    }
                    ReturnAddress returnAddress = new ReturnAddress(model.getContacts(), model.getMobile(), model.getAddress(), model.getDetail());
                    returnAddress.setType(0);
                    AppBus.getInstance().post(returnAddress);
                } else {
                    // For any productDeal other than "1", the event carries only that value and
                    // type 1, with no address fields.
                    ReturnAddress address = new ReturnAddress(productDeal);
                    address.setType(1);
                    AppBus.getInstance().post(address);
                }
                finish();
                break;
        }
    }

    @Override
    @OnClick({R.id.iv_gift, R.id.iv_layback, R.id.tv_address_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_gift:
                doChange(TYPE_GIFT);
                break;
            case R.id.iv_layback:
                doChange(TYPE_BACK);
                break;
            case R.id.tv_address_add:
                Intent intent = new Intent();
                intent.setClass(this,AddNewAddressActivity.class);
                startActivityForResult(intent,NEW_ADDRESS_REQUEST);
                break;
        }
    }

    @Override
    public void onCommonTitleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
        }
    }

    /**
     * Applies one mode: it gives the chosen button the round_side2 background and #13b4f4 text,
     * dims the other, and shows the matching panel; it also updates productDeal and the submit
     * bar.
     */
    private void doChange(int typeBack) {
        switch (typeBack) {
            case TYPE_GIFT:
                ivGift.setBackgroundResource(R.drawable.face_order_round_side2);
                ivGift.setTextColor(Color.parseColor("#13b4f4"));
                ivLayback.setBackgroundResource(R.drawable.face_order_round_side1);
                ivLayback.setTextColor(Color.parseColor("#80000000"));
                layoutLayback.setVisibility(View.VISIBLE);
                llAddressLayout.setVisibility(View.GONE);
                // Gift mode needs no address, so submit is enabled whether or not any addresses
                // have loaded.
                btnSubmit.setSelected(true);
                btnSubmit.getTlMiddleText().setClickable(true);
                productDeal = "2";
                break;
            case TYPE_BACK:
                // Send-back mode enables submit only when at least one address exists.
                checkBottomBarClicable();
                // A new adapter is built on each call, so the previous adapter and its selected
                // map are dropped and submit reads the fresh one.
                addressAdapter = new AddressAdapter(backAddressModelList, FaceProductSentBackActivity.this);
                lvAddress.setAdapter(addressAdapter);
                ivGift.setBackgroundResource(R.drawable.face_order_round_side1);
                ivGift.setTextColor(Color.parseColor("#80000000"));
                ivLayback.setBackgroundResource(R.drawable.face_order_round_side2);
                ivLayback.setTextColor(Color.parseColor("#13b4f4"));
                layoutLayback.setVisibility(View.GONE);
                llAddressLayout.setVisibility(View.VISIBLE);
                productDeal = "1";
                break;
        }
    }

    /**
     * Enables the submit bar and makes its middle text clickable when the list holds at least one
     * address; with an empty list both are turned off.
     */
    private void checkBottomBarClicable() {
        if (backAddressModelList.size() > 0) {
            btnSubmit.setSelected(true);
            btnSubmit.getTlMiddleText().setClickable(true);
        } else {
            btnSubmit.setSelected(false);
            btnSubmit.getTlMiddleText().setClickable(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the onClick handler through ButterKnife, which uses the
        // matching view injector.
        ButterKnife.inject(FaceProductSentBackActivity.this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on NEW_ADDRESS_REQUEST with RESULT_OK and builds a BackAddress from the four
        // string extras; other results go straight to the superclass.
        if(requestCode == NEW_ADDRESS_REQUEST && Activity.RESULT_OK == resultCode){
            BackAddress backAddress = new BackAddress();
            backAddress.setContacts(data.getStringExtra("contacts"));
            backAddress.setMobile(data.getStringExtra("mobile"));
            backAddress.setAddress(data.getStringExtra("address"));
            backAddress.setDetail(data.getStringExtra("detail"));
            backAddressModelList.add(backAddress);
            // Passes the grown list to the adapter and adds a selected-map entry, so the map's
            // size keeps pace with the list and submit's index loop stays aligned.
            addressAdapter.setBackAddressList(backAddressModelList);
            addressAdapter.addSelectedMap();
            addressAdapter.notifyDataSetChanged();
            // Adding an address can take the list from zero to one entry, so the submit bar's
            // enabled state is checked again.
            checkBottomBarClicable();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
