/*
 * Lets the user report an order as sent back by entering a shop order number and submitting it.
 * start passes a FaceOrderSnap through the intent, and initView reads it through getSnap to fill
 * the receiver details and grade badge. The number can be typed, or scanned through
 * DecoderActivity, with onActivityResult writing the scan into the field. Submitting accepts
 * digits only and posts through FaceOrderModel; the handler then finishes with RESULT_OK once the
 * server reports success.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.cms.controller.activity.DecoderActivity;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.common.util.AgentUtils;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.faceorder.model.FaceOrderModel;
import com.ZalteZa.Taomodle.faceorder.model.entity.FaceOrderSnap;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.squareup.picasso.Picasso;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ModelPostbackActivity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick {
    /**
     * Intent extra key shared by start, which stores the snap, and getSnap, which reads it back.
     */
    private static final String KEY_OBJ = "OBJ";
    @InjectView(R.id.common_title)
    CommonTitle commonTitle;
    @InjectView(R.id.ll1)
    LinearLayout ll1;
    @InjectView(R.id.portrait_iv)
    CircleImageView portraitIv;
    @InjectView(R.id.title_tv)
    TextView titleTv;
    @InjectView(R.id.type_iv)
    ImageView typeIv;
    @InjectView(R.id.type_tv)
    TextView typeTv;
    @InjectView(R.id.nickname_tv)
    TextView nicknameTv;
    @InjectView(R.id.mobile_tv)
    TextView mobileTv;
    @InjectView(R.id.city_tv)
    TextView cityTv;
    @InjectView(R.id.address_tv)
    TextView addressTv;
    @InjectView(R.id.orderid_et)
    EditText orderidEt;
    @InjectView(R.id.qrcode_iv)
    ImageView qrcodeIv;
    @InjectView(R.id.btn_submit)
    CommonBottomBar btnSubmit;
    @InjectView(R.id.bottombar_ll)
    LinearLayout bottombarLl;
    @InjectView(R.id.emptyLayout)
    EmptyLayout emptyLayout;
    FaceOrderSnap snap;

    @Override
    protected int getLayoutId() {
        return R.layout.face_order_model_activity_post_back;
    }

    /**
     * Launches for a result with request code 11; the caller learns of a successful submission
     * through the RESULT_OK that the response handler sets.
     */
    public static void start(Activity context, FaceOrderSnap snap) {
        Intent starter = new Intent(context, ModelPostbackActivity.class);
        starter.putExtra(KEY_OBJ, snap);
        context.startActivityForResult(starter, 11);
    }

    /**
     * Reads the extra only on the first call and returns the cached object afterwards; if the
     * intent lacks the extra, the field stays null and the next call reads again.
     */
    public FaceOrderSnap getSnap() {
        if (snap == null) {
            snap = (FaceOrderSnap) getIntent().getSerializableExtra(KEY_OBJ);
        }
        return snap;
    }

    @Override
    public void onClick(View v) {
        // Only the QR icon is routed here, as set in initView; other ids do nothing.
        switch (v.getId()) {
            case R.id.qrcode_iv:
                DecoderActivity.start(this);
                break;
        }
    }

    @Override
    public void initView() {
        btnSubmit.setSelected(false);
        btnSubmit.getMiddleText().setText("我已寄回");
        btnSubmit.setOnCommonBottomBarClick(this);
        titleTv.setText(getSnap().getData().getNickname());
        Picasso.with(this).load(getSnap().getData().getPortrait_url()).into(portraitIv);
        nicknameTv.setText(getSnap().getData().getReceiver());
        mobileTv.setText(getSnap().getData().getMobile());
        cityTv.setText(getSnap().getData().getPca());
        addressTv.setText(getSnap().getData().getDetail_address());

        // The watcher updates the bar's selected state on every edit, including text set from a
        // scan.
        orderidEt.addTextChangedListener(new mTextWatcher(btnSubmit));
        setType();

        qrcodeIv.setOnClickListener(this);

        AgentUtils.onEvent(this, "v3_mine_qrcode");
    }

    public void setType() {
        List<FaceOrderSnap.DataBean.ModelListBean> model_list = getSnap().getData().getModel_list();
        if (model_list != null && model_list.size() != 0) {
            // Only the first model's grades are read. Each recognised grade overwrites the badge,
            // so the last one wins: ["3","1"] leaves the newcomer badge showing. Values outside 1
            // to 3 leave the views unchanged.
            List<String> model_badge = model_list.get(0).getGrade();
            //等级标签 1新人麻豆 2红人麻豆 3明星麻豆
            for (String type : model_badge) {
                if ("1".equals(type)) {
                    typeIv.setImageResource(R.drawable.face_order_model_type_1);
                    typeIv.setBackgroundResource(R.drawable.face_order_model_type_bg2);
                    typeTv.setTextColor(Color.parseColor("#ff9f00"));
                    typeTv.setText("新人麻豆");
                } else if ("2".equals(type)) {
                    typeIv.setImageResource(R.drawable.face_order_model_type2);
                    typeIv.setBackgroundResource(R.drawable.face_order_model_type_bg1);
                    typeTv.setTextColor(Color.parseColor("#ff10a7"));
                    typeTv.setText("红人麻豆");
                } else if ("3".equals(type)) {
                    // Grade 3 clears any background that grade 1 or 2 set earlier in the loop.
                    typeIv.setBackground(null);
                    typeIv.setImageResource(R.drawable.cms_star_big);
                    typeTv.setTextColor(Color.parseColor("#9013fe"));
                    typeTv.setText("明星麻豆");
                }
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCommonBottomBarClick(View view) {
        // Empty input is rejected first because the pattern [0-9]* also matches an empty string.
        if (TextUtils.isEmpty(orderidEt.getText())) {
            AppContext.showToast("请输入店铺订单号");
        } else {
            // matches() needs the whole text to be ASCII digits: "20481" is posted, while "2048-1"
            // shows the same prompt as an empty field.
            Pattern pattern = Pattern.compile("[0-9]*");
            Matcher isNum = pattern.matcher(orderidEt.getText());
            if (isNum.matches()) {
                // The wait dialog stays up until onSuccess or onFailure in handler hides it.
                showWaitDialog();
                FaceOrderModel.postFacePostBack(getSnap().getData().getOrder_uuid(), orderidEt.getText().toString(), handler);
            } else {
                AppContext.showToast("请输入店铺订单号");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK is treated as a scan, whatever the request code; the scanned text replaces
        // what was typed.
        if (resultCode == RESULT_OK) {
            orderidEt.setText(data.getStringExtra("RESULT_DATA"));
        }
    }

    /**
     * Static, so it holds no activity reference; it only toggles the bar passed in.
     */
    static class mTextWatcher implements TextWatcher {
        CommonBottomBar btnSubmit;

        public mTextWatcher(CommonBottomBar btnSubmit) {
            this.btnSubmit = btnSubmit;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (btnSubmit != null) {
                // Selected while the field holds at least one character; clearing the field dims
                // the bar again.
                if (s.length() > 0) {
                    btnSubmit.setSelected(true);
                } else {
                    btnSubmit.setSelected(false);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Response handler for the post-back request; both callbacks skip UI work once isDestroy is
     * set.
     */
    AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            if (!isDestroy) {
                hideWaitDialog();
                new String(responseBody);

                Gson gson = new Gson();
                // The body is decoded with the default charset and parsed into Result; its OK flag
                // decides between completing and only showing the server message.
                Result result = gson.fromJson(new String(responseBody), Result.class);

                if (result.OK()) {
                    // The bar is greyed, relabelled and stripped of its listener before finish, so
                    // no second submission can start.
                    btnSubmit.setBackgroundColor(Color.parseColor("#f4f4f4"));
                    btnSubmit.getMiddleText().setText("已寄回");
                    btnSubmit.setSelected(false);
                    btnSubmit.setOnCommonBottomBarClick(null);
                    AppContext.showToast(result.getMsg());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    AppContext.showToast(result.getMsg());
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // Failures only close the wait dialog; no message is shown and the typed number stays.
            if (!isDestroy) {
                hideWaitDialog();
            }
        }
    };
}
