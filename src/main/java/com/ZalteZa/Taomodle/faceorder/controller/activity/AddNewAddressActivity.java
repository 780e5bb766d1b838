/*
 * Screen where the user enters a receiver, mobile number, region and detailed address and submits
 * them as a new address. initData starts ProvinceInfoParserTask, and mHandler stores the resulting
 * province list for the region picker opened by addCity. Text watchers enable the bottom bar once
 * all four inputs are non-empty. Its click runs checkItem, copies the values into fields and sends
 * them through BackAddressModel.setAddress. mNewAddressHandler then either returns those fields as
 * the activity result and finishes, or shows the server message.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.common.util.DialogHelp;
import com.ZalteZa.Taomodle.common.util.VerifyUtil;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.MenuInputItem;
import com.ZalteZa.Taomodle.extend.thirdpart.pick.provincepick.ProvinceModel;
import com.ZalteZa.Taomodle.extend.thirdpart.pick.provincepick.ProvincePickPopWin;
import com.ZalteZa.Taomodle.extend.thirdpart.pick.provincepick.utils.ProvinceInfoParserTask;
import com.ZalteZa.Taomodle.order.model.BackAddressModel;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

public class AddNewAddressActivity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick{

    @InjectView(R.id.top_bar)
    CommonTitle topBar;
    @InjectView(R.id.et_value)
    EditText etValue;
    @InjectView(R.id.btn_submit)
    CommonBottomBar btnSubmit;
    @InjectView(R.id.layout_gift)
    LinearLayout layoutGift;
    @InjectView(R.id.mii_receiver)
    MenuInputItem miiReceiver;
    @InjectView(R.id.mii_phone)
    MenuInputItem miiPhone;
    @InjectView(R.id.mii_region)
    MenuInputItem miiRegion;
    @InjectView(R.id.et_address_value)
    EditText etAddressValue;
    /**
     * Stays null until the parser task's message arrives, so a picker opened earlier receives
     * null.
     */
    private ArrayList<ProvinceModel> mProvinceList=null;

    private String mProvince = null;
    private String mCity = null;

    /**
     * These four are set just before the request is sent, so the success callback returns exactly
     * what was submitted.
     */
    private String contacts;
    private String mobile;
    private String address;
    private String detail;

    @Override
    protected int getLayoutId() {
        return R.layout.face_order_layout_address_gift;
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, AddNewAddressActivity.class);
        context.startActivity(starter);
    }

    /**
     * All four inputs get the same watcher logic. The region text is disabled and unfocusable, so
     * it changes only through the picker opened by the item's click listener.
     */
    @Override
    public void initView() {
        topBar.setOnCommonTitleClick(this);
        miiReceiver.getEditText().addTextChangedListener(new mTextWatcher());
        miiPhone.getEditText().addTextChangedListener(new mTextWatcher());
        etAddressValue.addTextChangedListener(new mTextWatcher());
        miiRegion.getEditText().addTextChangedListener(new mTextWatcher());
        miiRegion.getEditText().setEnabled(false);
        miiRegion.getEditText().setFocusable(false);
        miiRegion.setClicklistener(new MenuInputItem.mOnClicklistener() {
            @Override
            public void onClick(View v) {
                addCity();
            }
        });
    }

    @Override
    public void initData() {
        getIntent();

        // Parsing runs in the background, and the result comes back through mHandler rather than
        // as a return value.
        new ProvinceInfoParserTask(this, mHandler).execute();
    }

    @Override
    public void onClick(View v) {

    }

    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        @SuppressWarnings("unchecked")
        public boolean handleMessage(Message msg) {
            // isDestroy stops the list from being stored after the activity is gone. Returning
            // false lets the Handler's own handleMessage run as well.
            if(!isDestroy){
                switch(msg.what){
                    case ProvinceInfoParserTask.MSG_PARSE_RESULT_CALLBACK:{
                        // The task builds an ArrayList or sends null, which is what lets this
                        // unchecked cast hold.
                        mProvinceList=(ArrayList<ProvinceModel>)msg.obj;
                    }
                    break;
                }
            }
            return false;
        }
    });

    private AsyncHttpResponseHandler mNewAddressHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            Gson gson = new Gson();
            // The body is decoded with the platform default charset before Gson maps it to Result.
            Result result = gson.fromJson(new String(responseBody), Result.class);
            if (result.OK()) {
                Intent intent = new Intent();
                intent.putExtra("contacts",contacts);
                intent.putExtra("mobile",mobile);
                intent.putExtra("address",address);
                intent.putExtra("detail",detail);
                // -1 equals Activity.RESULT_OK, and the caller receives the four submitted strings
                // as extras.
                setResult(-1,intent);
                finish();
            }else {
                AppContext.showToast(result.getMsg());
            }
            // This is checked independently of OK(): code -9 clears the stored login info and
            // shows the token-loss dialog.
            if (result.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(mContext).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("网络出错" + statusCode);
        }
    };

    @Override
    public void onCommonTitleClick(View view) {
        switch (view.getId()) {
            // Only the left title icon is handled, and it closes the screen without setting a
            // result.
            case R.id.iv_left_title:
                finish();
                break;
        }
    }

    public void addCity() {
        hideInputMethod();
        // Passes the current mProvince, mCity and mProvinceList to the picker. The list may still
        // be null if parsing has not finished.
        ProvincePickPopWin pickPopWin = new ProvincePickPopWin(this, mProvince, mCity, mProvinceList, new ProvincePickPopWin.OnAddressPickCompletedListener() {
            @Override
            public void onAddressPickCompleted(String province, String provinceId, String city, String cityId) {
                // The value "未填" is shown as is. Otherwise province and city are joined with no
                // separator, so "A" and "B" become "AB", and that is the value submitted as the
                // region.
                if ("未填".equals(province)) {
                    miiRegion.setValue("未填");
                } else {
                    miiRegion.setValue(province + city);
                    miiRegion.getEditText().setVisibility(View.VISIBLE);
                }
            }
        });
        pickPopWin.showPopWin(AddNewAddressActivity.this);
    }

    public void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(miiRegion.getWindowToken(), 0);
    }

    @Override
    public void onCommonBottomBarClick(View view) {
        switch (view.getId()) {
            // The bar reports clicks under the id rl_common_title, and nothing is sent unless
            // checkItem passes.
            case R.id.rl_common_title:
                if (checkItem()) {
                    contacts = miiReceiver.getValue();
                    mobile = miiPhone.getValue();
                    address = miiRegion.getValue();
                    detail = etAddressValue.getText().toString().trim();
                    // The request's outcome arrives later in mNewAddressHandler, so the fields
                    // above must already be set at this point.
                    BackAddressModel.setAddress(contacts, mobile, "111111", address, detail, "111111", mNewAddressHandler);
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, whose message is toasted:
     * receiver, then phone (empty, or rejected by VerifyUtil.isMobileNO), then region, then
     * detail. The detail is trimmed, so "   " fails as empty.
     */
    private boolean checkItem() {
        if (TextUtils.isEmpty(miiReceiver.getValue())) {
            AppContext.showToast("收货人不能为空！");
            return false;
        } else if (TextUtils.isEmpty(miiPhone.getValue()) || !VerifyUtil.isMobileNO(miiPhone.getValue())) {
            AppContext.showToast("手机号不能为空或格式不对！");
            return false;
        } else if (TextUtils.isEmpty(miiRegion.getValue())) {
            AppContext.showToast("省市区不能为空！");
            return false;
        } else if (TextUtils.isEmpty(etAddressValue.getText().toString().trim())) {
            AppContext.showToast("详细地址不能为空！");
            return false;
        }
        return true;
    }


    /**
     * Attached to the receiver, phone, region and detail fields, so picking a region also reruns
     * this check.
     */
    class mTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Lengths are not trimmed, so a lone space counts as filled. The bar is only ever
            // enabled here, so emptying a field later leaves it clickable; checkItem still guards
            // the submit.
            if (miiReceiver.getEditText().getText().length() > 0 && miiPhone.getEditText().getText().length() > 0 && miiRegion.getEditText().getText().length() > 0 && etAddressValue.getText().length() > 0) {
                btnSubmit.setSelected(true);
                btnSubmit.setClickable(true);
                btnSubmit.setOnCommonBottomBarClick(AddNewAddressActivity.this);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
