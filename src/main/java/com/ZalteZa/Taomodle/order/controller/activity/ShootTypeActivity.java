/*
 * Lets the user choose which shoot types to order, video, product or both, and returns that choice
 * to the caller. initView takes the user id and the earlier chosen type codes from the intent.
 * initData shows a loading layout, requests prices through ShootTypeModel.modelPrice and disables
 * the checkboxes. On a successful reply, updateShotTypeView shows only the rows whose price is
 * non-zero, seeds selectMap with one false entry per shown row, and initShotType re-selects the
 * earlier choices. Row clicks flip selectMap and copy it onto the checkboxes; confirm turns
 * selectMap back into codes, "2" for video and "1" for product, and finishes with RESULT_OK.
 */
package com.ZalteZa.Taomodle.order.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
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
import com.ZalteZa.Taomodle.common.util.StringUtils;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.order.model.ShootTypeModel;
import com.ZalteZa.Taomodle.order.model.entity.ShootType;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShootTypeActivity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick {
    private String userUUId;
    @InjectView(R.id.wallet_settings_title)
    CommonTitle walletSettingsTitle;
    @InjectView(R.id.bottom_bar_title)
    CommonBottomBar bottomBarTitle;
    @InjectView(R.id.cb_all)
    CheckBox cbAll;
    @InjectView(R.id.cb_video)
    CheckBox cbVideo;
    @InjectView(R.id.tv_video_price)
    TextView tvVideoPrice;
    @InjectView(R.id.cb_product)
    CheckBox cbProduct;
    @InjectView(R.id.tv_product_price)
    TextView tvProductPrice;
    @InjectView(R.id.error_layout)
    EmptyLayout errorLayout;
    @InjectView(R.id.ll_video_check)
    LinearLayout llVideoCheck;
    @InjectView(R.id.ll_product_check)
    LinearLayout llProductCheck;
    @InjectView(R.id.ll_all_check)
    LinearLayout llAllCheck;
    /**
     * Holds type codes, "1" for product and "2" for video; initView replaces it with the caller's
     * list, and confirm rebuilds it from selectMap before returning it.
     */
    private List<String> orderType = new ArrayList<>();
    boolean flag = false;
    private ShootTypeModel shootTypeModel;
    /**
     * Stays null until the first successful price response; initShotType, the select-all branch
     * for a single type, and confirm all read its prices.
     */
    ShootType shootType;
    // 0 视频，1 产品
    private Map<Integer, Boolean> selectMap = new HashMap<>();

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_activity_shoot_type;
    }

    @Override
    public void initView() {
        bottomBarTitle.setOnCommonBottomBarClick(this);
        walletSettingsTitle.setOnCommonTitleClick(this);
        userUUId = getIntent().getStringExtra("userUUId");
        orderType = getIntent().getStringArrayListExtra("orderType");
    }

    private void initShotType() {
        // Prices arrive as strings and are compared as doubles; a type with no price cannot be
        // preselected, so its code is dropped. The else-if checks the product price only when the
        // video price is non-zero.
        if (Double.valueOf(shootType.getVideo_price()) == 0) {
            orderType.remove("2");
        } else if (Double.valueOf(shootType.getLowest_price()) == 0) {
            orderType.remove("1");
        }
        if (orderType != null && orderType.size() > 0) {
            // Only lists of one or two codes are restored; any other size leaves every entry in
            // selectMap false.
            switch (orderType.size()) {
                case 1:
                    if (orderType.get(0).equals("1")) {
                        selectMap.put(1, true);
                        cbProduct.setChecked(selectMap.get(1));
                    } else if (orderType.get(0).equals("2")) {
                        selectMap.put(0, true);
                        cbVideo.setChecked(selectMap .get(0));
                    }
                    checkAllBtn();
                    break;
                case 2:
                    for (int i = 0; i < orderType.size(); i++) {
                        if (orderType.get(i).equals("1")) {
                            selectMap.put(1, true);
                            cbProduct.setChecked(selectMap.get(1));
                        } else if (orderType.get(i).equals("2")) {
                            selectMap.put(0, true);
                            cbVideo.setChecked(selectMap .get(0));
                        }
                    }
                    checkAllBtn();
                    break;
            }
        }
        // Runs whatever the list held, so the bottom bar reflects the restored selection; with
        // nothing restored it stays unselected and unclickable.
        checkBottomBarEnable();
    }

    private void hide() {
        llAllCheck.setVisibility(View.GONE);
    }

    private void setCheckAll() {
        if (cbProduct.isChecked() && cbVideo.isChecked()) {
            cbAll.setChecked(true);

        } else if (!cbProduct.isChecked() || !cbVideo.isChecked()) {
            if (!cbAll.isChecked()) {
                flag = true;
            } else {
                flag = false;
            }
            cbAll.setChecked(false);
        }
    }

    /**
     * Reads the checkboxes rather than selectMap, so callers must update the checkboxes first, as
     * onClick does. For example, video checked and product unchecked makes the bar selected and
     * clickable.
     */
    private void checkBottomBarEnable() {
        if (!cbProduct.isChecked() && !cbVideo.isChecked()) {
            // 是否选中
            bottomBarTitle.setSelected(false);
            // 是否可用
            bottomBarTitle.getTlMiddleText().setClickable(false);
        } else {
            // 是否选中
            bottomBarTitle.setSelected(true);
            // 是否可用
            bottomBarTitle.getTlMiddleText().setClickable(true);
        }
    }

    @Override
    public void initData() {
        userUUId = getIntent().getStringExtra("userUUId");
        // The loading state covers the screen until the price handler hides it or replaces it with
        // the network error state.
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Tapping the error layout resets it to loading and repeats the same price request with
        // the same handler.
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                ShootTypeModel.modelPrice(userUUId, mPriceHandler);
            }
        });
        ShootTypeModel.modelPrice(userUUId, mPriceHandler);
        // The checkboxes can't be toggled directly; their state is only ever set from selectMap,
        // through the row click handler.
        cbProduct.setEnabled(false);
        cbVideo.setEnabled(false);
        cbAll.setEnabled(false);
        checkBottomBarEnable();
    }

    private AsyncHttpResponseHandler mPriceHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // The body is parsed twice, first as Result to read the status, then as ShootTypeModel
            // for the prices.
            Result result = new Gson().fromJson(new String(responseBody), Result.class);
            if (result.OK()) {
                // Guards against the reply arriving after the view fields have been cleared.
                if (errorLayout != null) {
                    errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }
                shootTypeModel = new Gson().fromJson(new String(responseBody), ShootTypeModel.class);
                updateShotTypeView();
            } else {
                AppContext.showToast(result.getMsg());
            }

            // Runs whether or not the result was OK: code -9 clears the stored login and shows the
            // token-loss dialog.
            if (result.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(mContext).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // Shows the HTTP status in a toast and switches to the error state, whose click
            // listener retries the request.
            AppContext.showToast("网络出错" + statusCode);
            if (errorLayout != null) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }
    };

    @OnClick({R.id.ll_video_check, R.id.ll_product_check, R.id.ll_all_check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_video_check:
                // Relies on key 0 being present, which updateShotTypeView ensures only when the
                // video row is visible.
                selectMap.put(0, !selectMap.get(0));
                cbVideo.setChecked(selectMap.get(0));
                checkAllBtn();
                checkBottomBarEnable();
                break;
            case R.id.ll_product_check:
                selectMap.put(1, !selectMap.get(1));
                cbProduct.setChecked(selectMap.get(1));
                checkAllBtn();
                checkBottomBarEnable();
                break;
            case R.id.ll_all_check:
                // With both types present the all row works as a toggle. If both are selected it
                // clears both; otherwise it selects both, e.g. video true and product false become
                // true and true.
                if(selectMap.size() == 2){
                    if(selectMap.get(0) && selectMap.get(1)){
                        selectMap.put(1, false);
                        selectMap.put(0, false);
                        cbVideo.setChecked(selectMap.get(0));
                        cbProduct.setChecked(selectMap.get(1));
                        cbAll.setChecked(selectMap.get(0));
                    }else if(!selectMap.get(0) || !selectMap.get(1)){
                        selectMap.put(1, true);
                        selectMap.put(0, true);
                        cbVideo.setChecked(selectMap.get(0));
                        cbProduct.setChecked(selectMap.get(1));
                        cbAll.setChecked(selectMap.get(0));
                    }
                }else if(selectMap.size() == 1){
                    if(Double.valueOf(shootType.getVideo_price()) != 0 &&  selectMap.get(0)){
                        selectMap.put(0, false);
                        cbVideo.setChecked(selectMap.get(0));
                        cbAll.setChecked(selectMap.get(0));
                    }else if(Double.valueOf(shootType.getVideo_price()) != 0 && !selectMap.get(0)){
                        selectMap.put(0, true);
                        cbVideo.setChecked(selectMap.get(0));
                        cbAll.setChecked(selectMap.get(0));
                    }else if(Double.valueOf(shootType.getLowest_price()) != 0 && selectMap.get(1)){
                        selectMap.put(1, false);
                        cbProduct.setChecked(selectMap.get(1));
                        cbAll.setChecked(selectMap.get(1));
                    }else if(Double.valueOf(shootType.getLowest_price()) != 0 && !selectMap.get(1)){
                        selectMap.put(1, true);
                        cbProduct.setChecked(selectMap.get(1));
                        cbAll.setChecked(selectMap.get(1));
                    }
                }
                // The all branch sets the checkboxes before this call, so the bar sees the new
                // selection.
                checkBottomBarEnable();
                break;
        }
    }

    /**
     * Copies selectMap onto cbAll. With two entries, cbAll is checked only when both are true.
     */
    private void checkAllBtn(){
        if (selectMap != null  && selectMap.size() > 0) {
            switch (selectMap.size()) {
                case 1:
                    if(selectMap.get(0) != null && selectMap.get(0)){
                        cbAll.setChecked(true);
                    }else{
                        cbAll.setChecked(false);
                    }
                    if(selectMap.get(1) != null && selectMap.get(1)){
                        cbAll.setChecked(true);
                    }else{
                        cbAll.setChecked(false);
                    }
                    break;
                case 2:
                    if (selectMap.get(0) && selectMap.get(1)) {
                        cbAll.setChecked(true);
                    } else {
                        cbAll.setChecked(false);
                    }
                    break;
            }
        }
    }

    /**
     * Rebuilds the codes in a fixed order, video first: both selected gives ["2", "1"], only
     * product gives ["1"]. The cast holds because orderType is always an ArrayList. Both prices
     * are returned as raw strings next to the list.
     */
    private void confirm() {
        Intent i = new Intent();
        orderType.clear();
        if (selectMap != null && selectMap.size() > 0) {
            if (selectMap.get(0) != null && selectMap .get(0)) {
                orderType.add("2");
            }
            if (selectMap.get(1) != null && selectMap.get(1)) {
                orderType.add("1");
            }
        }
        i.putStringArrayListExtra("orderType", (ArrayList<String>) orderType);
        i.putExtra("videoPrice",shootType.getVideo_price());
        i.putExtra("buyerPrice",shootType.getLowest_price());
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fields marked with InjectView stay null until the inject call that follows.
        super.onCreate(savedInstanceState);
        // 注册view注入
        ButterKnife.inject(this);
    }

    @Override
    public void onCommonTitleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_title:
                // Closing from the back icon sets no result, so the caller receives
                // Activity.RESULT_CANCELED.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCommonBottomBarClick(View v) {
        switch (v.getId()) {
            case R.id.rl_common_title:
                // The middle item is clickable only once checkBottomBarEnable has found at least
                // one type checked.
                confirm();
                break;
        }
    }

    private void updateShotTypeView(){
        shootType = shootTypeModel.getData();
        // Clearing first means a retried request rebuilds selectMap from the new prices rather
        // than adding to the old entries.
        selectMap.clear();

        if (Double.valueOf(shootType.getVideo_price()) != 0) {
            llVideoCheck.setVisibility(View.VISIBLE);
            selectMap.put(0, false);
            tvVideoPrice.setText(StringUtils.getFormatString(getResources().getString(R.string.video_price), shootType.getVideo_price()));
        } else {
            llVideoCheck.setVisibility(View.GONE);
        }
        if (Double.valueOf(shootType.getLowest_price()) != 0) {
            selectMap.put(1, false);
            llProductCheck.setVisibility(View.VISIBLE);
            tvProductPrice.setText(StringUtils.getFormatString(getResources().getString(R.string.product_price), shootType.getLowest_price()));
        } else {
            llProductCheck.setVisibility(View.GONE);
        }
        // With one priced type or none, select-all adds nothing, so its row is hidden. For
        // example, a video price of "0" and a product price of "50" give {1: false}, with the
        // video and all rows gone.
        if(selectMap.size() <= 1){
            hide();
        }
        // Must come after selectMap is seeded, because initShotType only sets existing rows to
        // true.
        initShotType();
    }

    /**
     * 友盟
     */
    @Override
    protected void onPause() {
        // Ends the Umeng analytics page and session; onResume starts them again under the same
        // page name, so the two calls stay paired.
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ShootTypeActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("ShootTypeActivity");
    }
}
