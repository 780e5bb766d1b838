/*
 * Shows a form for rating an order: it loads the order snapshot, fills in price, nickname, product
 * name and avatar, then lets the user pick good or bad, toggle three preset phrases and type free
 * text. Loading goes through PlaceOrderModel.orderSnap with mOrderDetailHandler, which stores
 * orderDetail and posts a message to mHandler; mHandler then fills the page and drives the
 * EmptyLayout between loading, error and hidden. Every click and text change calls checkBottomBar,
 * which marks the bottom bar selected when the current choice can be submitted. Submitting builds
 * a flag and a comma-joined text and sends them with BusinessOrderListModel.setUserComment; an OK
 * reply posts two EventBus strings and closes the screen.
 */
package com.ZalteZa.Taomodle.order.controller.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.order.model.BusinessOrderListModel;
import com.ZalteZa.Taomodle.order.model.PlaceOrderModel;
import com.ZalteZa.Taomodle.order.model.entity.OrderDetail;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

public class EvaluateActivity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick {
    @InjectView(R.id.title_bar)
    CommonTitle titleBar;
    @InjectView(R.id.profile_head)
    SimpleDraweeView profileHead;
    @InjectView(R.id.tv_say1)
    TextView tvSay1;
    @InjectView(R.id.tv_say2)
    TextView tvSay2;
    @InjectView(R.id.tv_say3)
    TextView tvSay3;
    @InjectView(R.id.common_bottom_bar)
    CommonBottomBar commonBottomBar;
    @InjectView(R.id.iv_good)
    ImageView ivGood;
    @InjectView(R.id.iv_bad)
    ImageView ivBad;
    @InjectView(R.id.et_other_say)
    EditText etOtherSay;
    @InjectView(R.id.ll_good_select)
    LinearLayout llGoodSelect;
    @InjectView(R.id.tv_nick_name)
    TextView tvNickName;
    @InjectView(R.id.tv_product_name)
    TextView tvProductName;
    @InjectView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @InjectView(R.id.error_layout)
    EmptyLayout errorLayout;
    @InjectView(R.id.tv_number)
    TextView tvNumber;
    /**
     * Values of Message.what sent to mHandler: FAIL switches the EmptyLayout to its network error
     * state, and SUCCESS fills the page and hides the layout.
     */
    private static final int ORDER_DETAIL_FAIL = 0x41;
    private static final int ORDER_DETAIL_PROGRESS = 0x42;
    private static final int ORDER_DETAIL_SUCCESS = 0x43;
    /**
     * Read from the "order_uuid" intent extra in initData and used both to fetch the snapshot and
     * to submit the comment.
     */
    private String orderId;
    private OrderDetail orderDetail;
    /**
     * "1" and "2" each pick a preset phrase set in updateEvaluatePage; any other value leaves the
     * phrase views' texts unchanged.
     */
    private String userType;

    private String order_price;
    private String nickname;
    private String goods_name;
    private String portrait_url;


    /**
     * Created on the thread that builds the activity, so handleMessage touches views there even
     * though the HTTP callbacks only post message codes; the null checks skip errorLayout if it is
     * not bound.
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
                    updateEvaluatePage();
                    if (errorLayout != null) {
                        errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Reads orderDetail, so it is only reached through the SUCCESS message, which is sent right
     * after mOrderDetailHandler assigns that field.
     */
    private void updateEvaluatePage() {
        tvOrderPrice.setText(StringUtils.getFormatString(getResources().getString(R.string.order_price), orderDetail.getOrder_price()));
        tvNickName.setText(orderDetail.getNickname());
        tvProductName.setText(orderDetail.getGoods_name());
        // The avatar is center-cropped to 400 by 400 pixels before it is shown.
        Picasso.with(this).load(orderDetail.getPortrait_url()).centerCrop().resize(400, 400).into(profileHead);
        // These phrase texts are the exact strings later joined into the submitted content, so
        // changing them changes what the server receives.
        if("1".equals(userType)){
            tvSay1.setText("非常好");
            tvSay2.setText("审核很及时，态度非常好");
            tvSay3.setText("要求描述很清晰");
        }else if("2".equals(userType)){
            tvSay1.setText("非常好");
            tvSay2.setText("照片拍得非常好，调调很棒");
            tvSay3.setText("照片拍得很美，调调很棒");
        }
    }


    @Override
    public void initView() {
        commonBottomBar.setOnCommonBottomBarClick(this);
        titleBar.setOnCommonTitleClick(this);
        // Phrase taps reach onClick through this listener, while the good and bad icons reach it
        // through the @OnClick binding.
        tvSay1.setOnClickListener(this);
        tvSay2.setOnClickListener(this);
        tvSay3.setOnClickListener(this);
        tvNumber.setText(String.format(getResources().getString(R.string.order_product_show_feel), "0"));
        TextWatcher textWatcher= new TextWatcher() {
            private CharSequence temp;
            private int editStart ;
            private int editEnd ;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Holds the whole current text rather than only the inserted part, so
                // temp.length() is the total character count.
                temp = charSequence;

            }

            @Override
            public void afterTextChanged(Editable editable) {
                editStart =etOtherSay.getSelectionStart();
                editEnd = etOtherSay.getSelectionEnd();
                tvNumber.setText(String.format(getResources().getString(R.string.order_product_show_feel), temp.length()+""));
                // Keeps at most 60 characters: with 60 characters and the cursor at the end,
                // typing one more gives editStart 61, deletes the range 60 to 61 and puts the
                // cursor back at 60.
                if (temp.length()>60){
                    Toast.makeText(EvaluateActivity.this, "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    editable.delete(editStart-1,editEnd);
                    int tempSelection = editStart - 1;
                    // setText fires this watcher again, and that pass sees 60 characters, so it
                    // only refreshes the counter and the bar.
                    etOtherSay.setText(editable);
                    etOtherSay.setSelection(tempSelection);
                }
                checkBottomBar();
            }
        };
        etOtherSay.addTextChangedListener(textWatcher);
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("order_uuid");
        userType = getIntent().getStringExtra("userType");
        // Shows loading before the first request; a tap on the layout resets it to loading and
        // repeats the same orderSnap call with the same handler.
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
     * The body is parsed twice: first as Result for the status, then as PlaceOrderModel for the
     * data. Only the OK path updates the page. A non-OK reply shows a toast and switches to the
     * error state, from which a tap retries.
     */
    private AsyncHttpResponseHandler mOrderDetailHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int i, Header[] headers, byte[] bytes) {
            // Parsed only for the status here; the data is read in a second parse of the same
            // bytes.
            Result result = new Gson().fromJson(new String(bytes), Result.class);
            if (result.OK()) {
                PlaceOrderModel placeOrderModel = new Gson().fromJson(new String(bytes), PlaceOrderModel.class);
                orderDetail = placeOrderModel.getData();
                mHandler.sendEmptyMessage(ORDER_DETAIL_SUCCESS);
            } else {
                AppContext.showToast(result.getMsg());
                mHandler.sendEmptyMessage(ORDER_DETAIL_FAIL);
            }
            // Checked after either branch, so a -9 reply clears the stored login info and shows
            // the token loss dialog in addition to the branch's own handling.
            if (result.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(mContext).show();
            }
        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            AppContext.showToast("网络出错" + i);
            mHandler.sendEmptyMessage(ORDER_DETAIL_FAIL);
        }
    };


    @Override
    @OnClick({R.id.iv_good, R.id.iv_bad})
    public void onClick(View v) {
        // Good and bad act as toggles that exclude each other: selecting one clears the other, and
        // tapping a selected one clears it.
        switch (v.getId()) {
            case R.id.iv_good:
                ivGood.setSelected(!ivGood.isSelected());
                if (ivGood.isSelected() && ivBad.isSelected()) {
                    ivBad.setSelected(false);
                }
                // Tapping good shows the phrases again even when that tap deselects it.
                tvSay1.setVisibility(View.VISIBLE);
                tvSay2.setVisibility(View.VISIBLE);
                tvSay3.setVisibility(View.VISIBLE);
                etOtherSay.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_bad:
                ivBad.setSelected(!ivBad.isSelected());
                if (ivGood.isSelected() && ivBad.isSelected()) {
                    ivGood.setSelected(false);
                }
                // Choosing bad hides the phrases and clears their selected state, so they are not
                // sent on submit.
                tvSay1.setSelected(false);
                tvSay2.setSelected(false);
                tvSay3.setSelected(false);
                tvSay1.setVisibility(View.GONE);
                tvSay2.setVisibility(View.GONE);
                tvSay3.setVisibility(View.GONE);
                etOtherSay.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_say1:
                tvSay1.setSelected(!tvSay1.isSelected());
                break;
            case R.id.tv_say2:
                tvSay2.setSelected(!tvSay2.isSelected());
                break;
            case R.id.tv_say3:
                tvSay3.setSelected(!tvSay3.isSelected());
                break;
        }
        // Submit availability is recomputed after every click. Typing in etOtherSay also
        // triggers this through the text watcher.
        checkBottomBar();
    }

    private void checkBottomBar() {
        // Example: bad chosen and the text box holds only spaces, so trim gives an empty string
        // and the bar stays unselected. Phrase three counts only while good is selected, and free
        // text alone counts only with bad.
        if (tvSay1.isSelected() || tvSay2.isSelected() || (tvSay3.isSelected() && ivGood.isSelected())) {
            commonBottomBar.setSelected(true);
        } else if (ivBad.isSelected() && !TextUtils.isEmpty(etOtherSay.getText().toString().trim())) {
            commonBottomBar.setSelected(true);
        } else {
            commonBottomBar.setSelected(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_ac_evaluate;
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injected views stay null until this call binds them to the inflated layout.
        ButterKnife.inject(this);
    }

    /**
     * Without "good" chosen, the submit handler does nothing unless the bottom bar is selected.
     */
    @Override
    public void onCommonBottomBarClick(View view) {
        switch (view.getId()) {
            // The bottom bar's click is matched against the rl_common_title id.
            case R.id.rl_common_title:
                // Good alone lets submit proceed even when checkBottomBar left the bar unselected,
                // for example good chosen with nothing else.
                if (!ivGood.isSelected() && !commonBottomBar.isSelected()) {
                    break;
                }
                String flag;
                StringBuilder content = new StringBuilder();
                // The flag is "1" only when good is selected; bad, or neither, sends "0".
                if (ivGood.isSelected()) {
                    flag = "1";
                } else {
                    flag = "0";
                }
                // Each selected phrase gets a trailing comma and the free text none. For example,
                // phrases one and three plus the text "ok" give "phrase1,phrase3,ok"; phrases
                // without text leave a final comma.
                if (tvSay1.isSelected()) {
                    content.append(tvSay1.getText().toString().trim() + ",");
                }
                if (tvSay2.isSelected()) {
                    content.append(tvSay2.getText().toString().trim() + ",");
                }
                if (tvSay3.isSelected()) {
                    content.append(tvSay3.getText().toString().trim() + ",");
                }
                if (!TextUtils.isEmpty(etOtherSay.getText().toString().trim())) {
                    content.append(etOtherSay.getText().toString().trim());
                }
                // The reply goes to mOrderAppraiseHandler, which decides whether the screen
                // closes.
                BusinessOrderListModel.setUserComment(orderId, flag, content.toString(), mOrderAppraiseHandler);
                break;
        }
    }

    /**
     * Handles the submit reply. On OK it posts "success" and then "evaluate_update" to the default
     * EventBus before finishing; on a non-OK reply it only toasts and keeps the form.
     */
    private AsyncHttpResponseHandler mOrderAppraiseHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int i, Header[] headers, byte[] bytes) {
            Result result = new Gson().fromJson(new String(bytes), Result.class);
            if (result.OK()) {
                EventBus.getDefault().post("success");
                EventBus.getDefault().post("evaluate_update");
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
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            AppContext.showToast("网络出错" + i);
            // A failed submit sends the FAIL message, which puts the EmptyLayout into its network
            // error state.
            mHandler.sendEmptyMessage(ORDER_DETAIL_FAIL);
        }
    };

    @Override
    public void onCommonTitleClick(View view) {
        switch (view.getId()) {
            // The title's left icon closes the screen without submitting.
            case R.id.iv_left_title:
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics pause and resume are paired, and both use the same page name.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("EvaluateActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("EvaluateActivity");
    }

}
