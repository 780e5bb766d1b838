/*
 * Shows the message-reminder screen: the layout supplies the tab content, and this class only sets
 * the title bar text and closes the screen when the left icon is tapped.
 */
package com.ZalteZa.Taomodle.msg.controller.activity;

import android.view.View;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

/**
 * 消息提醒：通知和人气两个标签页，由布局中的 NotiAndPopViewPagerFragment 显示
 */
public class NotiAndPopActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.msg_activity_noti_and_pop;
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    public void initView() {
        CommonTitle commonTitle = (CommonTitle) findViewById(R.id.common_title);
        commonTitle.setMiddleTitle("消息提醒");
        commonTitle.setOnCommonTitleClick(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onCommonTitleClick(View v) {
        // The parent handler runs first; the screen finishes only when the tap was on the left
        // title icon.
        super.onCommonTitleClick(v);
        if (v.getId() == R.id.iv_left_title) {
            finish();
        }
    }
}
