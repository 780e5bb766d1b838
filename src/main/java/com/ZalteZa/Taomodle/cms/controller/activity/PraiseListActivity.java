/*
 * Shows a read-only list of link entries passed in the launching intent under the key "extra",
 * displayed through PraiseListAdapter with a one-pixel divider. The title bar reports clicks back
 * to this activity, and only its left icon does anything: it closes the screen. onCreate binds the
 * view fields through ButterKnife, and analytics page timing starts in onResume and ends in
 * onPause.
 */
package com.ZalteZa.Taomodle.cms.controller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.cms.controller.adapter.PraiseListAdapter;
import com.ZalteZa.Taomodle.cms.model.CircleModel;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class PraiseListActivity extends BaseActivity {

    @InjectView(R.id.common_title)
    CommonTitle commonTitle;
    @InjectView(R.id.listview)
    ListView listview;
    @InjectView(R.id.error_layout)
    EmptyLayout errorLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.cms_ac_praise_list;
    }

    @Override
    public void initView() {
        commonTitle.setOnCommonTitleClick(this);
        listview.setDividerHeight(1);

        // The extra is not checked; if the intent has no such key this is null, and it goes to the
        // adapter unchanged.
        ArrayList<CircleModel.DataBean.LinkBean> list = getIntent().getParcelableArrayListExtra("extra");

        PraiseListAdapter mAdapter = new PraiseListAdapter(list);
        listview.setAdapter(mAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills commonTitle, listview and errorLayout through the generated injector; initView
        // dereferences them, so they must be bound before it runs.
        ButterKnife.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // This page name must match the one given to onPageEnd in onPause, so that the two calls
        // are counted as one page visit.
        MobclickAgent.onPageStart("PraiseListActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("PraiseListActivity");
    }

    @Override
    public void onCommonTitleClick(View v) {
        // Only the left title icon is handled; clicks on any other title view fall through and are
        // ignored.
        switch (v.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
        }
    }
}
