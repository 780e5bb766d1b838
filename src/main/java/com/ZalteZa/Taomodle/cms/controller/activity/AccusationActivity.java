/*
 * Shows a report screen for another user's circle post. The screen reads an AccusationModel from
 * the intent, shows its avatar and nickname, and lets the user toggle any of six reasons. Pressing
 * the bottom bar's middle button submits the checked reasons' texts as one comma-joined string; if
 * no reason is checked, it shows a dismissable dialog instead. After a successful response the
 * form is hidden, a success panel is shown and the middle button's text becomes the confirm
 * string, so the next press closes the screen.
 */
package com.ZalteZa.Taomodle.cms.controller.activity;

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

import java.util.ArrayList;

/**
 * @Description: 圈子 - 举报
 * 注意分别对待未登录和正常状态
 */
public class AccusationActivity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick {
    /**
     * Intent key under which the caller must put the Parcelable AccusationModel that initView
     * reads.
     */
    public static final String EXTRA = "extra_intent";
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
    /**
     * Set from the intent in initView. It supplies the avatar URL and nickname on screen, and the
     * circle uuid sent with the report.
     */
    private AccusationModel accusationModel;
    /**
     * Holds the reasons in the order tvCont1 to tvCont6. That order decides the order of the
     * reasons in the submitted string.
     */
    private CheckedTextView[] checkedTextViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields through the injector; the fields stay null until this call.
        ButterKnife.inject(this);
    }

    /**
     * Each press flips only the pressed view, so any number of reasons can be checked at once,
     * from zero to all six.
     */
    private void setCheckedAble(CheckedTextView tv) {//切换选中状态，各按钮互不干扰
        if (tv.isChecked() == false) {
            tv.setChecked(true);
        } else {
            tv.setChecked(false);
        }
    }

    //点事件的多用途方法
    @Override
    @OnClick({R.id.img_accusaion_layout, R.id.tv_cont1, R.id.tv_cont2, R.id.tv_cont3, R.id.tv_cont4, R.id.tv_cont5, R.id.tv_cont6})
    public void onClick(View v) {
        // Only the six reason ids change any state. A click on the avatar reaches this method but
        // matches no case, so it has no effect.
        switch (v.getId()) {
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

    //判断是否有CheckBox被选中
    private boolean getCheckBoxOrValue() {
        boolean isChecked = false;

        // True when at least one of the six reasons is checked. With none checked, the bottom bar
        // shows the hint dialog instead of submitting.
        isChecked = (tvCont1.isChecked() || tvCont2.isChecked() || tvCont3.isChecked()
                || tvCont4.isChecked() || tvCont5.isChecked() || tvCont6.isChecked()) ? true : false;
        return isChecked;
    }

    @Override
    public void onCommonTitleClick(View v) {
        // Only the title's left icon is handled, and it closes the screen.
        switch (v.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        bottomBarTitle.setOnCommonBottomBarClick(this);
        walletSettingsTitle.setOnCommonTitleClick(this);
        // The intent must carry an AccusationModel under EXTRA, because the next line dereferences
        // it at once.
        accusationModel = (AccusationModel) getIntent().getParcelableExtra(EXTRA);
        imgAccusaionLayout.setImageURI(Uri.parse(accusationModel.getAvatar_url()));
        tvName.setText(accusationModel.getNickname());
        // Built here rather than at field declaration, because the views exist only after
        // injection.
        checkedTextViews = new CheckedTextView[]{tvCont1, tvCont2, tvCont3, tvCont4, tvCont5, tvCont6};
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCommonBottomBarClick(View v) {
        switch (v.getId()) {
            // The middle button has two roles. Once a success has replaced its text with
            // R.string.confirm, a press closes the screen; before that, a press submits the report
            // or warns that no reason is chosen.
            case R.id.rl_common_title:
                //中间按钮功能多用性
                if (!TextUtils.isEmpty(bottomBarTitle.getMiddleText().getText())
                        && bottomBarTitle.getMiddleText().getText().
                        equals(getResources().getText(R.string.confirm))) {
                    finish();
                } else {
                    if (getCheckBoxOrValue()) {
                        submitData();
                    } else {
                        // The hint dialog uses the accusation_dialog layout. It closes on back, on
                        // a touch outside, or on a tap anywhere on its root view.
                        final Dialog dialog = new Dialog(this, R.style.Translucent_NoTitle);
                        dialog.setContentView(R.layout.accusation_dialog);
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                        View view = dialog.findViewById(R.id.rl_rootview);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * 提交，他人动态数据(获得字符串,传递给服务器)
     */
    private void submitData() {

        // The wait dialog is shown before the request; both onSuccess and onFailure hide it.
        this.showWaitDialog();

        // Collects the checked reasons in array order, skipping the unchecked ones.
        ArrayList<CheckedTextView> mlist = new ArrayList<CheckedTextView>();
        for (int i = 0; i < checkedTextViews.length; i++) {
            if (checkedTextViews[i].isChecked()) {
                mlist.add((checkedTextViews[i]));
            }
        }

        // Joins the trimmed texts with commas and no trailing comma. For example, with tvCont2
        // reading "X " and tvCont5 reading "Y" checked, i=0 appends "X," and i=1 is the last
        // index, so it appends "Y", giving "X,Y".
        StringBuilder report_reason_code = new StringBuilder();
        for (int i = 0; i < mlist.size(); i++) {
            if (i == mlist.size() - 1) {
                report_reason_code.append(mlist.get(i).getText().toString().trim());
            } else {
                report_reason_code.append(mlist.get(i).getText().toString().trim() + ",");
            }
        }

        AgentUtils.onEvent(this,"v3_circle_report");
        // Sends the circle's uuid and the joined reason texts; the response is handled on the
        // callbacks below.
        AccusationModel.createReport(accusationModel.getCircle_uuid(), report_reason_code.toString(),
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        hideWaitDialog();
                        // The response body is decoded as a String with the platform default
                        // charset and parsed by Gson into a Result.
                        Result resultObj = new Gson().fromJson(new String(responseBody), Result.class);
                        // On success the top section is made invisible (it still keeps its space),
                        // the reason list is removed from the layout and the success panel is
                        // shown.
                        if (resultObj.OK()) {
                            bottomBarTitle.getMiddleText().setText(getResources().getText(R.string.accusation_success));
                            rlAccusationUp.setVisibility(View.INVISIBLE);
                            llAccusationContent.setVisibility(View.GONE);
                            rlAccusationSuccess.setVisibility(View.VISIBLE);
                            tvAccusaionPlace.setText(getResources().getText(R.string.accusation_success));
                            // This text is what the bottom-bar handler compares against
                            // R.string.confirm, so the next middle press finishes the activity
                            // instead of submitting again.
                            bottomBarTitle.getMiddleText().setText(getResources().getText(R.string.confirm));
                        } else {
                            // On a failed result, the server's message is shown as a toast.
                            AppContext.showToast(resultObj.getMsg());
                        }
                        // This check runs whether or not the result was OK. For a -9 code, stored
                        // login info is cleared and the token-loss dialog is shown, after the
                        // toast from the else branch.
                        if (resultObj.getCode() == -9) {
                            AppContext.getInstance().cleanLoginInfo();
                            DialogHelp.getTokenLossDialog(AccusationActivity.this).show();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        hideWaitDialog();
                        // On a transport or HTTP failure, the toast shows the fixed text followed
                        // by the status code.
                        AppContext.showToast("网络出错" + statusCode);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.accusation_activity_page;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The Umeng session and page tracking are paired with onResume, and the page name must be
        // the same string in both.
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
