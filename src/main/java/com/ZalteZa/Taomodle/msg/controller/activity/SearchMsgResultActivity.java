/*
 * Shows the details of one chat-search result. initView reads a SearchMsgModel.DataBean from the
 * intent extra "data_detail" and passes it under the same key to a MsgSearchResultFragment. That
 * fragment is placed in the container only if none is there yet. The title bar's left icon closes
 * the screen, and Umeng tracks only the session, because automatic activity duration tracking is
 * switched off in onCreate.
 */
package com.ZalteZa.Taomodle.msg.controller.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.msg.controller.fragment.MsgSearchResultFragment;
import com.ZalteZa.Taomodle.msg.model.SearchMsgModel;
import com.umeng.analytics.MobclickAgent;

/**
 * 聊天记录查询结果页面
 */
public class SearchMsgResultActivity extends BaseActivity {

    @InjectView(R.id.common_title)
    CommonTitle commonTitle;
    @InjectView(R.id.rl_fragment_container)
    RelativeLayout rlFragmentContainer;
    private SearchMsgModel.DataBean dataBean;

    @Override
    protected int getLayoutId() {
        return R.layout.msg_activity_search_result;
    }

    @Override
    public void initView() {
        commonTitle.setOnCommonTitleClick(this);
        // If the extra is missing, null is passed on to the fragment arguments unchanged.
        dataBean = (SearchMsgModel.DataBean) getIntent().getSerializableExtra("data_detail");
        Fragment fragment = new MsgSearchResultFragment();
        Bundle bun = new Bundle();
        bun.putSerializable("data_detail", dataBean);
        fragment.setArguments(bun);
        // A MsgSearchResultFragment is added only when the container holds none.
        if (getSupportFragmentManager().findFragmentById(R.id.rl_fragment_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.rl_fragment_container, fragment).commit();
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onCommonTitleClick(View view) {
        // Only the left title icon is acted on; other title views are ignored.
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
        ButterKnife.inject(this);
        // Turns off Umeng's automatic per-activity duration tracking; unlike the other screens
        // here, no onPageStart or onPageEnd calls are made.
        MobclickAgent.openActivityDurationTrack(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the session pause and resume are reported here, with no page name.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
