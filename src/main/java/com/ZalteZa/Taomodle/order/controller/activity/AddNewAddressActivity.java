/*
 * Collects a new delivery address (receiver, phone, province/city and detail text), sends it to
 * the server, and returns it to the caller as the activity result. initData starts an AddressTask
 * that parses province and city data. Until that succeeds, the error layout covers the screen and
 * the province/city picker refuses to open. Submitting from the bottom bar validates the inputs
 * with checkItem, copies them into the contacts, mobile, address and detail fields, and sends them
 * through BackAddressModel.setAddress. mNewAddressHandler reads those same fields again to fill
 * the result intent.
 */
package com.ZalteZa.Taomodle.order.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.ZalteZa.Taomodle.common.util.VerifyUtil;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.MenuInputItem;
import com.ZalteZa.Taomodle.extend.thirdpart.address.AddressModel;
import com.ZalteZa.Taomodle.extend.thirdpart.address.AddressTask;
import com.ZalteZa.Taomodle.extend.thirdpart.pickerView.OptionsPickerView;
import com.ZalteZa.Taomodle.order.model.BackAddressModel;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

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
    @InjectView(R.id.et_address_value)
    EditText etAddressValue;
    @InjectView(R.id.ll_address)
    LinearLayout llAddress;
    @InjectView(R.id.error_layout)
    EmptyLayout errorLayout;
    @InjectView(R.id.tv_province_city)
    TextView tvProvinceCity;
    /**
     * These four fields are set only after checkItem passes. The response handler reads them
     * later, so they must be written before the request is sent.
     */
    private String contacts;
    private String mobile;
    private String address;
    private String detail;
    /**
     * This stays null until the address task succeeds; onClick checks it before building the
     * picker.
     */
    private AddressModel mAddressModel;
    /**
     * Created once in initData and reused on every click; each opening replaces its select
     * listener.
     */
    OptionsPickerView pvOptions;

    @Override
    protected int getLayoutId() {
        return R.layout.order_layout_address_gift;
    }

    @Override
    public void initView() {
        btnSubmit.setSelected(true);
        topBar.setOnCommonTitleClick(this);
        btnSubmit.setOnCommonBottomBarClick(this);
    }

    @Override
    public void initData() {
        pvOptions = new OptionsPickerView<>(this);
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Tapping the error layout returns it to the loading state and starts a fresh parse.
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                parseAddressTask();
            }
        });
        parseAddressTask();
    }

    /**
     * Each call creates a new task. On success it stores the model and hides the overlay. On
     * failure it shows the network-error state plus the failure message. The null checks cover a
     * callback that arrives while errorLayout is unset.
     */
    private void parseAddressTask() {
        AddressTask task = new AddressTask(this);
        task.execute();
        task.setOnParserListener(new AddressTask.OnParserListener() {
            @Override
            public void onSuccess(AddressModel model) {
                mAddressModel = model;
                if (errorLayout != null) errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            }

            @Override
            public void onFail(String e) {
                if (errorLayout != null) errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                AppContext.showToast(e);
            }
        });
    }

    @Override
    @OnClick({
            R.id.tv_province_city
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_province_city:
                // Hides the soft keyboard before the picker opens. Any view attached to this
                // window would give a usable token; miiPhone is simply one of them.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(miiPhone.getWindowToken(), 0);       // 隐藏
                if (mAddressModel != null) {
                    pvOptions.setPicker(mAddressModel.getProvinceList(), mAddressModel.getCityList(), true);
                    // 设置默认选中项
                    pvOptions.setSelectOptions(8, 0);
                    pvOptions.setCyclic(false);
                    // 监听确定选择按钮
                    pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3) {
                            // options1 indexes both the province list and the outer city list;
                            // option2 indexes the cities inside it, and options3 is unused. For
                            // example, options1=2 and option2=0 pick the third province and its
                            // first city. The text shows the province name alone for a direct
                            // city, otherwise the province name followed by the city name with no
                            // separator.
                            AddressModel.Province pro = mAddressModel.getProvinceList().get(options1);
                            AddressModel.City city = mAddressModel.getCityList().get(options1).get(option2);
                            if (AddressModel.isDirectCity(pro.getProvinceId())) {
                                tvProvinceCity.setText(pro.getProvincename());
                            } else {
                                tvProvinceCity.setText(pro.getProvincename() + city.getCityName());
                            }
                        }
                    });
                    pvOptions.show();
                } else {
                    AppContext.showToast("正在解析地址...");
                }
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
        switch (view.getId()) {
            // The bottom bar reports a submit click with the rl_common_title id. Any other id is
            // ignored.
            case R.id.rl_common_title:
                if (checkItem()) {
                    contacts = miiReceiver.getValue();
                    mobile = miiPhone.getValue();
                    // The address field stores the province/city text exactly as it is shown.
                    address = tvProvinceCity.getText().toString().trim();
                    detail = etAddressValue.getText().toString().trim();
                    BackAddressModel.setAddress(contacts, mobile,"111111", address, detail, "111111", mNewAddressHandler);
                }
                break;
        }
    }


    /**
     * Checks the fields in this order: receiver, phone (non-empty and accepted by
     * VerifyUtil.isMobileNO), province/city, then detail. Only the first failure shows a toast. It
     * returns true only when all four pass.
     */
    private boolean checkItem() {
        if (TextUtils.isEmpty(miiReceiver.getValue())) {
            AppContext.showToast("收货人不能为空！");
        } else if (TextUtils.isEmpty(miiPhone.getValue()) || !VerifyUtil.isMobileNO(miiPhone.getValue())) {
            AppContext.showToast("手机号不能为空或格式不对！");
        } else if (TextUtils.isEmpty(tvProvinceCity.getText().toString().trim())) {
            AppContext.showToast("省市区不能为空！");
        } else if (TextUtils.isEmpty(etAddressValue.getText().toString().trim())) {
            AppContext.showToast("详细地址不能为空！");
        } else {
            return true;
        }
        return false;
    }

    /**
     * Parses the response body into a Result with Gson. On OK it puts the four submitted values
     * into the intent as extras, sets RESULT_OK and finishes; otherwise it shows the server
     * message. The code -9 check runs separately from the OK branch: it clears the stored login
     * info and shows the token-loss dialog.
     */
    private AsyncHttpResponseHandler mNewAddressHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            Result info = new Gson().fromJson(new String(responseBody), Result.class);
            if (info.OK()) {
                Intent intent = new Intent();
                intent.putExtra("contacts", contacts);
                intent.putExtra("mobile", mobile);
                intent.putExtra("address", address);
                intent.putExtra("detail", detail);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                AppContext.showToast(info.getMsg());
            }

            if (info.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(mContext).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // Transport or HTTP failures only show a toast with the status code, so the user can
            // submit again.
            AppContext.showToast("网络出错" + statusCode);
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng pause and page-end are paired with the resume and page-start calls in onResume,
        // all keyed by the class's simple name.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(AddNewAddressActivity.class.getSimpleName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(AddNewAddressActivity.class.getSimpleName());
    }
}
