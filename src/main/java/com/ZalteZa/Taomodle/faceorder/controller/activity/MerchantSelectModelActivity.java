/*
 * Lets a merchant pick models for an order across four sorted tabs and submit the choice. start
 * passes the order id and headcount as extras. initView builds one SelectModelFragment per tab and
 * registers this activity on the app bus. Each checked or unchecked bean posted on the bus updates
 * a map keyed by user uuid, the "selected / needed" counter and the submit bar, then asks every
 * fragment to redraw. Submitting joins the selected uuids and opens SelectModelDialogActivity; a
 * result code of 12 from that screen closes this one and passes 12 back.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.common.util.AppBus;
import com.ZalteZa.Taomodle.common.util.StringUtils;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.faceorder.controller.adapter.ViewPagerAdapter;
import com.ZalteZa.Taomodle.faceorder.controller.fragment.SelectModelFragment;
import com.ZalteZa.Taomodle.faceorder.model.entity.FaceModelList;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantSelectModelActivity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick {

    /**
     * Intent extra keys written by start and read back lazily by getActivityParams and
     * getModelNum.
     */
    private static final String KEY_ORDER = "ORDER";
    private static final String KEY_MODEL_NUM = "MODEL_NUM";
    @InjectView(R.id.common_title)
    CommonTitle commonTitle;
    @InjectView(R.id.view_pager)
    ViewPager viewPager;
    @InjectView(R.id.tab_layout)
    TabLayout tabLayout;
    @InjectView(R.id.total)
    TextView total;
    @InjectView(R.id.btn_submit)
    CommonBottomBar btnSubmit;
    @InjectView(R.id.emptyLayout)
    EmptyLayout emptyLayout;

    /**
     * Tab labels paired by index with the four fragments from getTestList, so both lists must keep
     * the same order and length.
     */
    String[] titles = {"综合", "回复速度", "交片时间", "满意度"};

    /**
     * Set in initView and cleared in onDestroy; it is static, so it is shared by every instance of
     * this activity.
     */
    static List<Fragment> fragments;

    String orderID;//所属订单ID
    String totalNum;//拍摄人数
    /**
     * Currently checked models keyed by user uuid; a repeated check of the same uuid replaces the
     * entry rather than adding one, so map.size() counts distinct models.
     */
    Map<String, FaceModelList.DataBean> map = new HashMap<>();

    /**
     * This class only creates this map and hands it out through getFragmentMap.
     */
    Map<String, FaceModelList> fragmentMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.face_order_activity_select_model;
    }

    /**
     * Request code 12 mirrors the result code that onActivityResult checks and that this screen
     * returns to its caller.
     */
    public static void start(Activity con, String orderId, String totalNum) {
        Intent intent = new Intent(con, MerchantSelectModelActivity.class);
        intent.putExtra(KEY_ORDER, orderId);
        intent.putExtra(KEY_MODEL_NUM, totalNum);
        con.startActivityForResult(intent, 12);
    }

    public Map<String, FaceModelList> getFragmentMap() {
        return fragmentMap;
    }

    /**
     * Reads the extra on first use and caches it. The empty check means an absent or empty extra
     * is re-read on every call.
     */
    public String getActivityParams() {
        if (TextUtils.isEmpty(orderID)) {
            orderID = getIntent().getStringExtra(KEY_ORDER);
        }
        return orderID;
    }

    public String getModelNum() {
        if (TextUtils.isEmpty(totalNum)) {
            totalNum = getIntent().getStringExtra(KEY_MODEL_NUM);
        }
        return totalNum;
    }

    @Override
    public void initView() {
        commonTitle.setOnCommonTitleClick(this);
        fragments = getTestList();
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        btnSubmit.setSelected(false);
        btnSubmit.setOnCommonBottomBarClick(this);
        AppBus.getInstance().register(this);
        // Shows the starting count, e.g. "0 / 5人" when the headcount extra is "5".
        total.setText(map.size() + " / " + getModelNum() + "人");
    }

    /**
     * Each fragment gets the same order id plus a sort key; index i here pairs with titles[i].
     */
    public List<Fragment> getTestList() {
        List<Fragment> list = new ArrayList<>();
        list.add(SelectModelFragment.newInstance(getActivityParams(), "TOTAL"));// 综合
        list.add(SelectModelFragment.newInstance(getActivityParams(), "REPLY"));//回复速度
        list.add(SelectModelFragment.newInstance(getActivityParams(), "REACH"));//交片时间
        list.add(SelectModelFragment.newInstance(getActivityParams(), "SCORE"));//满意度
        return list;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCommonTitleClick(View view) {
        super.onCommonTitleClick(view);
        switch (view.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
        }
    }

    public Map<String, FaceModelList.DataBean> getMap() {
        return map;
    }

    /**
     * Example: checking uuids a and b gives size 2 and "2 / 5人" with submit selected; unchecking
     * both brings size 0 and deselects it.
     */
    @Subscribe
    public void onSelectModel(FaceModelList.DataBean b) {
        if (map != null) {
            if (b.isCheck()) {
                map.put(b.getUser_uuid(), b);
            } else {
                map.remove(b.getUser_uuid());
            }
            total.setText(map.size() + " / " + getModelNum() + "人");
            if (map.size() > 0) {
                btnSubmit.setSelected(true);
            } else {
                btnSubmit.setSelected(false);
            }
            // Assumes every fragment attached to the manager is a SelectModelFragment, since each
            // is cast without a check.
            List<Fragment> fragments1 = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments1) {
                SelectModelFragment selectModelFragment = (SelectModelFragment) fragment;
                selectModelFragment.onRefershUi();
            }
        }
    }

    public Map<String, FaceModelList.DataBean> getCheckMap() {
        return map;
    }

    @Override
    public void onCommonBottomBarClick(View v) {
        // Keys come out in HashMap iteration order, so with a and b selected the joined string may
        // be "a,b" or "b,a".
        List<String> selectList = new ArrayList<>();
        for (String key : map.keySet()) {
            selectList.add(key);
        }
        String params = StringUtils.join(selectList, ",");
        SelectModelDialogActivity.start(this, getActivityParams(), params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppBus.getInstance().unregister(this);
        // Drops the static list so the fragments are not held past this activity's life;
        // unregistering here pairs with the register call in initView.
        fragments = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is tested, not requestCode, so any child returning 12 closes this
        // screen with 12.
        if (resultCode == 12) {
            setResult(12);
            finish();
        }
    }
}
