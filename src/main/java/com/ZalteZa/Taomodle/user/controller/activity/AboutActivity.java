/*
 * Shows an about screen with no action bar, where the only handled control is the title bar's left
 * icon, which closes the activity. ButterKnife binds the title view in onCreate. Each resume and
 * pause is reported to Umeng analytics as the start and end of the "AboutActivity" page, so both
 * visits and time on the page are counted.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.umeng.analytics.MobclickAgent;

public class AboutActivity extends BaseActivity {

    @InjectView(R.id.about_title)
    CommonTitle aboutTitle;


    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_about;
    }

    @Override
    public void initView() {
        // Registers this activity as the title's listener, so onCommonTitleClick receives taps on
        // the title bar.
        aboutTitle.setOnCommonTitleClick(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCommonTitleClick(View v) {
        // Only the left title icon is handled, and it closes the screen. Any other title view id
        // does nothing.
        switch (v.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }


    @Override
    protected void onPause() {
        /**统计页面*/
        super.onPause();
        MobclickAgent.onPause(this);
        // The page name must match the one passed to onPageStart in onResume so the analytics can
        // pair the two calls.
        MobclickAgent.onPageEnd("AboutActivity");
    }

    @Override
    protected void onResume() {
        /**统计时长*/
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("AboutActivity");
    }
}
