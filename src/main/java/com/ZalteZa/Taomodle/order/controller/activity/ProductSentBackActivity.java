/*
 * Lets the user choose how an after-sale product is handled, either the gift option or sending it
 * back, and for send-back lets them pick a return address. initData starts an address download,
 * and its handler fills backAddressModelList. Clicks on the two icons run doChange, which sets
 * productDeal to "2" or "1" and swaps the visible panel. An address returned by the add-address
 * screen is put at the front of the list. Submitting from the bottom bar puts productDeal, and for
 * "1" the selected address, into the result Intent and then finishes the activity.
 */
package com.ZalteZa.Taomodle.order.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.ZalteZa.Taomodle.common.util.DialogHelp;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.faceorder.controller.adapter.AddressAdapter;
import com.ZalteZa.Taomodle.order.model.BackAddressModel;
import com.ZalteZa.Taomodle.order.model.entity.BackAddress;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *
 * 申请售后 -- 寄回地址，收返地址
 *
 */
public class ProductSentBackActivity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick {

    @InjectView(R.id.et_value)
    EditText etValue;
    @InjectView(R.id.tv_warning)
    TextView tvWarning;
    @InjectView(R.id.iv_gift)
    ImageView ivGift;
    @InjectView(R.id.iv_layback)
    ImageView ivLayback;
    @InjectView(R.id.top_bar)
    CommonTitle topBar;
    @InjectView(R.id.btn_submit)
    CommonBottomBar btnSubmit;
    @InjectView(R.id.layout_gift)
    LinearLayout layoutGift;
    @InjectView(R.id.layout_layback)
    LinearLayout layoutLayback;
    @InjectView(R.id.line)
    View line;
    @InjectView(R.id.lv_address)
    ListView lvAddress;
    @InjectView(R.id.error_layout)
    EmptyLayout errorLayout;
    @InjectView(R.id.ll_address_layout)
    LinearLayout llAddressLayout;

    /**
     * Stays null until an icon is clicked; it becomes "2" after the gift icon and "1" after the
     * send-back icon, and both onSuccess and submit test it for "1".
     */
    private String productDeal;
    /**
     * Request code for the add-address activity; onActivityResult matches replies against it.
     */
    private static final int NEW_ADDRESS_REQUEST = 0x3E9;
    private static final int TYPE_GIFT = 1;
    private static final int TYPE_BACK = 2;
    private AddressAdapter addressAdapter;
    /**
     * onSuccess replaces this list wholesale and onActivityResult adds to its front; indexes in
     * the adapter's selected map are read as positions in it.
     */
    private List<BackAddress> backAddressModelList = new ArrayList<BackAddress>();

    @Override
    protected int getLayoutId() {
        return R.layout.order_activity_address;
    }

    @Override
    public void initView() {
        topBar.setOnCommonTitleClick(this);
        btnSubmit.setOnCommonBottomBarClick(this);
    }

    @Override
    public void initData() {
        // 2: loading state
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Tapping the error layout shows loading again and repeats the same request, so a failed
        // load can be retried.
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                BackAddressModel.getAddress(mBackAddressHandler);
            }
        });
        // First load; the reply is handled by mBackAddressHandler.
        BackAddressModel.getAddress(mBackAddressHandler);
    }

    @Override
    @OnClick({R.id.iv_gift, R.id.iv_layback, R.id.tv_address_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_gift:
                doChange(TYPE_GIFT);
                break;
            case R.id.iv_layback:
                doChange(TYPE_BACK);
                break;
            // The add-address screen's reply comes back in onActivityResult under
            // NEW_ADDRESS_REQUEST.
            case R.id.tv_address_add:
                Intent intent = new Intent();
                intent.setClass(this, AddNewAddressActivity.class);
                startActivityForResult(intent, NEW_ADDRESS_REQUEST);
                break;
        }
    }

    @Override
    public void onCommonTitleClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
        }
    }

    @Override
    public void onCommonBottomBarClick(View view) {
        // productDeal is always put into the result, even when it is still null because no icon
        // was clicked.
        Intent intent = new Intent();
        intent.putExtra("productDeal", productDeal);
        switch (view.getId()) {
            // Only a click whose ID is rl_common_title submits; any other ID leaves the screen as
            // it is.
            case R.id.rl_common_title://提交换货
                if ("1".equals(productDeal)) {
                    BackAddress backAddress = null;
                    Map<Integer, Boolean> selectedMap = addressAdapter.getSelectedMap();
                    if (selectedMap != null && selectedMap.size() > 0) {
                        int x;
                        // Looks for the first true entry at index 0 up to size-1. For example, the
                        // map {0:false, 1:true, 2:false} picks list element 1 and stops with x at
                        // 1. If no entry is true, x ends equal to size and the check below stops
                        // with a toast.
                        for (x = 0; x < selectedMap.size(); x++) {
                            if (selectedMap.get(x)) {
                                backAddress = backAddressModelList.get(x);
                                break;
                            }
                        }
                        if (x == selectedMap.size()) {
                            AppContext.showToast("必须选择一个地址！");
                            return;
                        }
                    }
                    intent.putExtra("productReceiver", backAddress.getContacts());
                    intent.putExtra("productMobile", backAddress.getMobile());
                    intent.putExtra("productRegion", backAddress.getAddress());
                    intent.putExtra("productAddress", backAddress.getDetail());
                }
                // -1 is Activity.RESULT_OK, so the caller receives the extras as a successful
                // result.
                setResult(-1, intent);
                finish();
                break;
        }
    }

    /**
     * 改变状态
     *
     * @param type
     */
    private void doChange(int type) {
        switch (type) {
            case TYPE_GIFT:
                ivGift.setImageResource(R.drawable.order_gift_fouces);
                ivLayback.setImageResource(R.drawable.order_layback_normal);
                layoutLayback.setVisibility(View.VISIBLE);
                llAddressLayout.setVisibility(View.GONE);
                // In gift mode submit is enabled without any check, since no address is sent.
                btnSubmit.setSelected(true);
                btnSubmit.getTlMiddleText().setClickable(true);
                productDeal = "2";
                break;
            case TYPE_BACK:
                // Submit enablement follows the list size, and a new adapter is built over the
                // current list each time so the view shows what has been loaded so far.
                checkBottomBarClicable();
                addressAdapter = new AddressAdapter(backAddressModelList, this);
                lvAddress.setAdapter(addressAdapter);
                ivGift.setImageResource(R.drawable.order_gift_normal);
                ivLayback.setImageResource(R.drawable.order_layback_fouces);
                layoutLayback.setVisibility(View.GONE);
                llAddressLayout.setVisibility(View.VISIBLE);
                productDeal = "1";
                addressAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * The selected look and the clickability of the middle text are set together from the list
     * size: an empty list disables submit, and one or more addresses enable it.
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

    private AsyncHttpResponseHandler mBackAddressHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // 4: hide the layout
            if (errorLayout != null)
                errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // The body is parsed twice, first as Result for the status and message and then, if it
            // is OK, as BackAddressModel for the address list.
            Result res = new Gson().fromJson(new String(responseBody), Result.class);
            if (res.OK()) {
                BackAddressModel addressModel = new Gson().fromJson(new String(responseBody), BackAddressModel.class);
                backAddressModelList = (ArrayList<BackAddress>) addressModel.getList();
                // The adapter is rebuilt here only when send-back is already showing; otherwise
                // doChange builds it from the stored list when send-back is chosen.
                if ("1".equals(productDeal)) {
                    addressAdapter = new AddressAdapter(backAddressModelList, ProductSentBackActivity.this);
                    lvAddress.setAdapter(addressAdapter);
                    checkBottomBarClicable();
                }
            } else {
                AppContext.showToast(res.getMsg());
            }
            // This is checked whether or not the result is OK: code -9 clears the saved login info
            // and shows the dialog from getTokenLossDialog.
            if (res.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(mContext).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // Shows the HTTP status in the toast and switches to the network error layout, which
            // the listener set in initData turns into a retry on tap.
            AppContext.showToast("网络出错" + statusCode);
            // 1: network error
            if (errorLayout != null)
                errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }


    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK (-1) reply to the add-address request is handled; the address built
        // from its extras is put at index 0 so it is listed first.
        if (requestCode == NEW_ADDRESS_REQUEST && -1 == resultCode) {
            BackAddress backAddress = new BackAddress();
            backAddress.setContacts(data.getStringExtra("contacts"));
            backAddress.setMobile(data.getStringExtra("mobile"));
            backAddress.setAddress(data.getStringExtra("address"));
            backAddress.setDetail(data.getStringExtra("detail"));
            backAddressModelList.add(0, backAddress);
            // The adapter is given the grown list and addSelectedMap runs before the redraw;
            // submit is then checked again because the list now has at least one entry.
            addressAdapter.setBackAddressList(backAddressModelList);
            addressAdapter.addSelectedMap();
            addressAdapter.notifyDataSetChanged();
            checkBottomBarClicable();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page tracking is paired: onResume starts the page named ProductSentBackActivity and
        // onPause ends it.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ProductSentBackActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("ProductSentBackActivity");
    }
}
