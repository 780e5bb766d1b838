/*
 * Lets the logged-in user view and change two prices: a shoot price, sent as type "1", and a video
 * price, sent as type "2". initData requests the current prices. mPriceHandler stores them in
 * lastShowValue and lastVideoValue and shows them formatted in the two EditTexts. Edits are
 * submitted by the IME Done action or by touching the parent layout, which calls SubmitPrice. Each
 * update response goes to its own AsyncHttpResponseHandler, which posts a success message to
 * mHandler; mHandler records the new confirmed value and redraws the field. After a shoot-price
 * success it also sends a video update if that field still differs, so the two updates run in
 * sequence.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.ZalteZa.Taomodle.common.util.AgentUtils;
import com.ZalteZa.Taomodle.common.util.DialogHelp;
import com.ZalteZa.Taomodle.common.util.StringUtils;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.order.model.ShootTypeModel;
import com.ZalteZa.Taomodle.user.model.entity.AlterPriceModel;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

/**
 * @Description 修改价格
 */
public class AlterPriceActivity extends BaseActivity {
    /**
     * Codes for the messages handled by mHandler, one fail/success pair per price type.
     */
    private static final int PRODUCT_SHOW_ALTER_FAIL = 100;
    private static final int PRODUCT_SHOW_ALTER_SUCCESS = 101;
    private static final int VIDEO_SHOW_ALTER_FAIL = 102;
    private static final int VIDEO_SHOW_ALTER_SUCCESS = 103;
    @InjectView(R.id.my_price_title)
    CommonTitle myPriceTitle;
    @InjectView(R.id.et_buyshow)
    EditText etBuyshow;
    @InjectView(R.id.et_videoshow)
    EditText etVideoshow;
    @InjectView(R.id.error_layout)
    EmptyLayout errorLayout;
    @InjectView(R.id.tv_buyshow)
    TextView tvBuyshow;
    @InjectView(R.id.tv_videoshow)
    TextView tvVideoshow;
    @InjectView(R.id.layout_parent)
    LinearLayout mLayout;
    /**
     * Whole parsed price response; the two prices are copied out of it into lastShowValue and
     * lastVideoValue.
     */
    ShootTypeModel shootTypeModel;
    String lastShowValue;
    String lastVideoValue;
    /**
     * Created during activity construction, so it is bound to the main thread's looper and its
     * cases may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                    case PRODUCT_SHOW_ALTER_FAIL://生拍修改失败
                    AppContext.showToast("修改失败，请检查网络~");
                    break;
                case PRODUCT_SHOW_ALTER_SUCCESS://生拍修改成功
                    //修改视频拍摄价格
                    if (!etVideoshow.getText().toString().trim().replace("\u00a5","").equals(lastVideoValue))
                        AlterPriceModel.setModelPrice("2",etVideoshow.getText().toString().trim(),mModifyVideoPriceHandler);
                    // lastShowValue takes the saved text before the field is redrawn from it.
                    lastShowValue = etBuyshow.getText().toString().trim();
                    // Moving focus to the title takes it off the price fields before they are
                    // redrawn.
                    myPriceTitle.requestFocus();
                    updateProductPriceView();
                    break;
                case VIDEO_SHOW_ALTER_FAIL:
                    AppContext.showToast("修改失败，请检查网络~");
                    break;
                case VIDEO_SHOW_ALTER_SUCCESS:
                    lastVideoValue = etVideoshow.getText().toString().trim();
                    myPriceTitle.requestFocus();
                    updateVideoPriceView();
                    break;
                default:
                    break;
            }
        }
    };
    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_alter_price;
    }

    @Override
    public void initView() {
        AgentUtils.onEvent(this, "v3_price_update");
        myPriceTitle.setOnCommonTitleClick(this);
        // Every touch event on the field empties it. Returning false lets the EditText still
        // handle the touch, so it gets focus and the cursor.
        etBuyshow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                etBuyshow.setText("");
                return false;
            }
        });
        etVideoshow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                etVideoshow.setText("");
                return false;
            }
        });
        // On gaining focus the field is emptied for fresh input. On losing it with nothing typed,
        // the field shows the last confirmed price again; typed text stays for SubmitPrice.
        etBuyshow.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (etBuyshow.length() == 0) {
                        etBuyshow.setText(StringUtils.getFormatString(getResources().getString(R.string.money), lastShowValue));
                    }
                }else {
                    etBuyshow.setText("");
                }
            }
        });
        etVideoshow.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (etVideoshow.length() == 0) {
                        etVideoshow.setText(StringUtils.getFormatString(getResources().getString(R.string.money), lastVideoValue));
                    }
                }else {
                    etVideoshow.setText("");
                }
            }
        });
        etBuyshow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etBuyshow.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done hides the keyboard if the input method is active, then sends the trimmed
                // field text as type "1" without comparing it to lastShowValue. Returning true
                // consumes the action.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    AlterPriceModel.setModelPrice("1",etBuyshow.getText().toString().trim(),mModifyProductPriceHandler);
                    return true;
                }
                return false;
            }
        });

        etVideoshow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etVideoshow.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Same as the shoot field, but the video price is sent as type "2" with
                // mModifyVideoPriceHandler.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    AlterPriceModel.setModelPrice("2",etVideoshow.getText().toString().trim(),mModifyVideoPriceHandler);
                    return true;
                }
                return false;
            }
        });

        // Making the parent focusable lets it take focus from the price fields. Their focus-loss
        // listeners keep typed text, so SubmitPrice reads it. Returning false leaves the touch to
        // other handlers.
        mLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent argEvent) {


                mLayout.setFocusable(true);
                mLayout.setFocusableInTouchMode(true);
                mLayout.requestFocus();
                SubmitPrice();
                return false;
            }
        });
    }
    /**
     * Description 修改生拍费用
     */
    private AsyncHttpResponseHandler mModifyProductPriceHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // The server message is shown whether or not the result is OK. Only an OK result
            // reaches mHandler, so a rejected price leaves lastShowValue unchanged.
            Result result = new Gson().fromJson(new String(responseBody), Result.class);
            AppContext.showToast(result.getMsg());
            if (result.OK()) {
                mHandler.sendEmptyMessage(PRODUCT_SHOW_ALTER_SUCCESS);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // A transport or HTTP failure only shows the status code; no state changes.
            AppContext.showToast("网络出错" + statusCode);
        }
    };
    /**
     * Description 修改视频拍摄费用
     */
    private AsyncHttpResponseHandler mModifyVideoPriceHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // Mirrors the shoot-price handler. An OK result posts VIDEO_SHOW_ALTER_SUCCESS, which
            // records lastVideoValue and redraws the field.
            Result result = new Gson().fromJson(new String(responseBody), Result.class);
            AppContext.showToast(result.getMsg());
            if (result.OK()) {
                mHandler.sendEmptyMessage(VIDEO_SHOW_ALTER_SUCCESS);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("网络出错" + statusCode);
        }
    };
    /**
     * Redraws the shoot field from lastShowValue using the R.string.money format.
     */
    private void updateProductPriceView(){


        etBuyshow.setText(StringUtils.getFormatString(getResources().getString(R.string.money), lastShowValue));
    }
    private void updateVideoPriceView(){

        etVideoshow.setText(StringUtils.getFormatString(getResources().getString(R.string.money), lastVideoValue));
    }
    @Override
    public void initData() {
        // The uuid is captured once, and the retry listener reuses it.
        final String user_uuid = AppContext.getInstance().getLoginUser().getUser_uuid();
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // A tap on the error layout shows the loading state again and repeats the same price
        // request.
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                ShootTypeModel.modelPrice(user_uuid, mPriceHandler);
            }
        });
        // 请求价格
        ShootTypeModel.modelPrice(user_uuid, mPriceHandler);
    }

    private AsyncHttpResponseHandler mPriceHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // The body is parsed twice: as Result for the status and message, then as
            // ShootTypeModel for the price data.
            Result result = new Gson().fromJson(new String(responseBody), Result.class);
            if (result.OK()) {
                // The null check guards the case where the views are no longer bound when the
                // response arrives.
                if (errorLayout != null){
                    errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }
                shootTypeModel = new Gson().fromJson(new String(responseBody), ShootTypeModel.class);
                // The loaded prices become the baseline that later edits are compared against.
                lastShowValue=shootTypeModel.getData().getLowest_price();
                lastVideoValue=shootTypeModel.getData().getVideo_price();
                etBuyshow.setText(StringUtils.getFormatString(getResources().getString(R.string.money), shootTypeModel.getData().getLowest_price()));
                etVideoshow.setText(StringUtils.getFormatString(getResources().getString(R.string.money), shootTypeModel.getData().getVideo_price()));
            } else {
                AppContext.showToast(result.getMsg());
            }
            // Code -9 is checked after the OK branch. It clears the stored login and shows the
            // token-loss dialog.
            if (result.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(mContext).show();
            }

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("网络出错" + statusCode);
            if (errorLayout != null){
                // NETWORK_ERROR leaves the error layout visible, so its click listener from
                // initData can retry.
                errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }
    };

    private void SubmitPrice() {
        String eidtText = etBuyshow.getText().toString().replace("\u00a5","");
        //如果生拍价格改变，则调用接口修改生拍价格
        if (!eidtText.equals(lastShowValue))
            AlterPriceModel.setModelPrice("1",etBuyshow.getText().toString().trim(),mModifyProductPriceHandler);
        else if (!etVideoshow.getText().toString().trim().replace("\u00a5","").equals(lastVideoValue))
            AlterPriceModel.setModelPrice("2",etVideoshow.getText().toString().trim(),mModifyVideoPriceHandler);
    }
    @OnClick({
            R.id.tv_buyshow,
            R.id.tv_videoshow
    })
    @Override
    public void onClick(View view) {
        // A tap on a price label empties the matching field and focuses it, which also runs that
        // field's focus-gain listener.
        switch (view.getId()){
            case R.id.tv_buyshow:
                etBuyshow.setText("");
                etBuyshow.requestFocus();
                break;
            case R.id.tv_videoshow:
                etVideoshow.setText("");
                etVideoshow.requestFocus();
                break;
        }
    }

    @Override
    public void onCommonTitleClick(View view) {
        // Only the left title icon is handled; it closes the screen.
        switch (view.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findRequiredView fails on a missing view, so the layout must already be in place when
        // inject runs after super.onCreate.
        ButterKnife.inject(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // These analytics calls pair with the page start and resume calls in onResume.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("AlterPriceActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("AlterPriceActivity");
    }
}
