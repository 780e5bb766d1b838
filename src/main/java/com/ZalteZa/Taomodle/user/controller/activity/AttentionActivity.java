/*
 * Screen that shows the user's follow list by hosting an AttentionFragment. initView sets the top
 * bar title and adds the fragment into rl_fragment_container only when the container is empty. The
 * fragment manager keeps it across recreation, so it is never added twice. The activity has no
 * data loading or click handling of its own, and its lifecycle methods only inject views and
 * report the page to the analytics SDK.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.user.controller.fragment.AttentionFragment;
import com.umeng.analytics.MobclickAgent;

public class AttentionActivity extends BaseActivity {

    @InjectView(R.id.topview_back)
    ImageView topviewBack;
    @InjectView(R.id.topview_title)
    TextView topviewTitle;
    @InjectView(R.id.top_tool)
    TextView topTool;
    @InjectView(R.id.setting)
    ImageView setting;
    @InjectView(R.id.nav)
    FrameLayout nav;
    @InjectView(R.id.rl_fragment_container)
    RelativeLayout rlFragmentContainer;

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        // The layout id is shared with the fans screen; this activity differs only in title and
        // fragment.
        return R.layout.user_activity_fans;
    }

    @Override
    public void initView() {
        topviewTitle.setText("我的关注");
        // Adds a new AttentionFragment into rl_fragment_container unless one was already restored. No
        // back-stack entry is created.
        if (getSupportFragmentManager().findFragmentById(R.id.rl_fragment_container) == null) {
            Fragment fragment = new AttentionFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.rl_fragment_container, fragment).commit();
        }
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
        // findRequiredView fails on a missing view, so the layout must already be in place when
        // inject runs after super.onCreate.
        ButterKnife.inject(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page end is reported before the pause, matching the page start reported in onResume.
        MobclickAgent.onPageEnd("AttentionActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("AttentionActivity");
        MobclickAgent.onResume(this);
    }
}
