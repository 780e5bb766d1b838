/*
 * A report screen where the user picks one or more reasons against an order's counterpart and
 * submits them to the server. The avatar and nickname come from an AccusationModel passed in the
 * intent, and the order id comes from a string extra. Six checkable option views toggle on tap.
 * The bottom bar's middle tap either submits the checked options as a comma-joined string or shows
 * a hint dialog when none are checked. After the server accepts the report, the layout switches to
 * a success panel and the bottom bar text becomes the confirm string, which turns the next
 * bottom-bar tap into a close.
 */
package com.ZalteZa.Taomodle.order.controller.activity;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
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
import com.ZalteZa.Taomodle.cms.model.AccusationModel;
import com.ZalteZa.Taomodle.common.util.AgentUtils;
import com.ZalteZa.Taomodle.common.util.DialogHelp;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Implements the bottom bar's click interface, and also serves as the title bar's click listener
 * through onCommonTitleClick.
 */
public class OrderAccusationActivity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick{

    @InjectView(R.id.wallet_settings_title)
    CommonTitle walletSettingsTitle;
    @InjectView(R.id.img_accusaion_layout)
    SimpleDraweeView imgAccusaionLayout;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_accusaion_time)
    TextView tvAccusaionTime;
    @InjectView(R.id.rl_accusation_up)
    RelativeLayout rlAccusationUp;
    @InjectView(R.id.tv_accusaion_place)
    TextView tvAccusaionPlace;
    @InjectView(R.id.ll_accusation_titile)
    LinearLayout llAccusationTitile;
    @InjectView(R.id.tv_cont1)
    CheckedTextView tvCont1;
    @InjectView(R.id.tv_cont2)
    CheckedTextView tvCont2;
    @InjectView(R.id.tv_cont3)
    CheckedTextView tvCont3;
    @InjectView(R.id.tv_cont4)
    CheckedTextView tvCont4;
    @InjectView(R.id.tv_cont5)
    CheckedTextView tvCont5;
    @InjectView(R.id.tv_cont6)
    CheckedTextView tvCont6;
    @InjectView(R.id.ll_accusation_content)
    LinearLayout llAccusationContent;
    @InjectView(R.id.tv_acc1)
    TextView tvAcc1;
    @InjectView(R.id.tv_acc2)
    TextView tvAcc2;
    @InjectView(R.id.tv_acc3)
    TextView tvAcc3;
    @InjectView(R.id.tv_acc4)
    TextView tvAcc4;
    @InjectView(R.id.tv_acc5)
    TextView tvAcc5;
    @InjectView(R.id.rl_accusation_success)
    RelativeLayout rlAccusationSuccess;
    @InjectView(R.id.bottom_bar_title)
    CommonBottomBar bottomBarTitle;

    private String order_uuid;
    public static final String EXTRA = "extra_intent";
    private AccusationModel accusationModel;
    /**
     * Filled in initView. The order of this array is the order in which checked reasons appear in
     * the submitted string.
     */
    private CheckedTextView[] checkedTextViews;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks each annotated view up in the activity's content, so the layout must already be
        // set when this runs. Any missing view makes inject throw.
        ButterKnife.inject(this);


    }
    /**
     * Flips the checked state. For example, a checked view becomes unchecked.
     */
    private void setCheckedAble(CheckedTextView textview){
        if(!textview.isChecked()){
            textview.setChecked(true);
        }else{
            textview.setChecked(false);
        }
    }
    @Override
    @OnClick({R.id.img_accusaion_layout,R.id.tv_cont1,R.id.tv_cont2,R.id.tv_cont3,R.id.tv_cont4,R.id.tv_cont5,R.id.tv_cont6})
    public void onClick(View v){
        // The avatar id is bound to this handler but has no case, so a tap on it does nothing.
        switch (v.getId()){
            case R.id.tv_cont1:
                setCheckedAble(tvCont1);
                break;
            case R.id.tv_cont2:
                setCheckedAble(tvCont2);
                break;
            case R.id.tv_cont3:
                setCheckedAble(tvCont3);
                break;
            case R.id.tv_cont4:
                setCheckedAble(tvCont4);
                break;
            case R.id.tv_cont5:
                setCheckedAble(tvCont5);
                break;
            case R.id.tv_cont6:
                setCheckedAble(tvCont6);
                break;
        }
    }
    /**
     * True as soon as any one of the six options is checked. A false result blocks submission in
     * onCommonBottomBarClick.
     */
    private boolean getCheckBoxOrValue(){
        return tvCont1.isChecked() || tvCont2.isChecked() || tvCont3.isChecked() || tvCont4.isChecked()
                || tvCont5.isChecked() || tvCont6.isChecked();
    }
    @Override
    public void onCommonTitleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
            default:
                break;
        }
    }
    @Override
    public void initView() {
        bottomBarTitle.setOnCommonBottomBarClick(this);
        walletSettingsTitle.setOnCommonTitleClick(this);
        // Requires the intent to carry a parcelable AccusationModel under EXTRA, because the next
        // lines read its avatar and nickname straight away.
        accusationModel = getIntent().getParcelableExtra(EXTRA);

        imgAccusaionLayout.setImageURI(Uri.parse(accusationModel.getAvatar_url()));
        tvName.setText(accusationModel.getNickname());
        checkedTextViews = new CheckedTextView[]{tvCont1,tvCont2,tvCont3,tvCont4,
                tvCont5,tvCont6};
    }

    @Override
    public void initData() {
        // The order id is read separately from the model, under the literal key order_uuid, and is
        // sent as-is in submitData.
        order_uuid = getIntent().getStringExtra("order_uuid");
    }

    @Override
    public void onCommonBottomBarClick(View v) {
        switch (v.getId()){
            case R.id.rl_common_title:
                // After a successful report the middle text equals the confirm string, so this
                // branch closes the screen instead of submitting again.
                if(!TextUtils.isEmpty(bottomBarTitle.getMiddleText().getText()) && bottomBarTitle.getMiddleText().getText().equals(getResources().getText(R.string.confirm))){
                    finish();
                }else{
                    if (getCheckBoxOrValue()){
                        submitData();
                    }else{
                        // Shown when nothing is checked. Tapping the dialog's root view, tapping
                        // outside it, or pressing back dismisses it.
                        final Dialog dialog = new Dialog(OrderAccusationActivity.this, R.style.Translucent_NoTitle);
                        dialog.setContentView(R.layout.accusation_dialog);
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                        dialog.findViewById(R.id.rl_rootview).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                }
        }
    }

    /**
     * Shows the wait dialog before the request, and both response callbacks hide it again.
     */
    private void submitData() {
        showWaitDialog();
        ArrayList<CheckedTextView> list = new ArrayList<>();
        // Collects the checked views in array order, skipping unchecked ones.
        for (int i = 0; i < checkedTextViews.length; i++) {
            if (checkedTextViews[i].isChecked()) {
                list.add(checkedTextViews[i]);
            }
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the trimmed texts with commas and no trailing comma. For example, if options 1 and
        // 3 are checked with texts A and C, the result is "A,C".
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                stringBuilder.append(list.get(i).getText().toString().trim());
            } else {
                stringBuilder.append(list.get(i).getText().toString().trim() + ",");
            }
        }
        AgentUtils.onEvent(this, "v3_circle_report");
        AccusationModel.createOrderReport(order_uuid,stringBuilder.toString(),new AsyncHttpResponseHandler(){

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                hideWaitDialog();
                // Parses the whole response body into a Result with Gson.
                Result result = new Gson().fromJson(new String(responseBody), Result.class);
                // On success it hides the form, shows the success panel, and posts the string
                // "success" to the default EventBus. The middle text is set twice, and the confirm
                // text set last is what the check in onCommonBottomBarClick matches.
                if (result.OK()) {
                    bottomBarTitle.getMiddleText().setText(getResources().getText(R.string.accusation_success));
                    rlAccusationUp.setVisibility(View.INVISIBLE);
                    llAccusationContent.setVisibility(View.GONE);
                    rlAccusationSuccess.setVisibility(View.VISIBLE);
                    tvAccusaionPlace.setText(getResources().getText(R.string.accusation_success));
                    bottomBarTitle.getMiddleText().setText(getResources().getText(R.string.confirm));
                    EventBus.getDefault().post("success");
                }else{
                    AppContext.showToast(result.getMsg());
                }
                // Runs after either branch, so a result code of -9 also clears the stored login
                // and shows the token-loss dialog, on top of the toast with the server message.
                if (result.getCode() == -9) {
                    AppContext.getInstance().cleanLoginInfo();
                    DialogHelp.getTokenLossDialog(OrderAccusationActivity.this).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                hideWaitDialog();
                // Shows a network-error toast with the HTTP status code appended.
                AppContext.showToast("网络出错" + statusCode);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.accusation_activity_page;
    }

    /**
     * Pairs with onResume so the Umeng analytics agent records time on this page under one fixed
     * page name.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("AccusationActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("AccusationActivity");
    }
}
