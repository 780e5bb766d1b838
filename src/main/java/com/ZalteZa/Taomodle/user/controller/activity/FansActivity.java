/*
 * Shows the user's fans list. It binds its views with ButterKnife after the base onCreate, sets
 * the title text, and places a FansFragment in the fragment container. It also reports page start
 * and end to Umeng analytics in onResume and onPause under the page name "FansActivity".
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
import com.ZalteZa.Taomodle.user.controller.fragment.FansFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * description:我的粉丝
 *
 */
public class FansActivity extends BaseActivity{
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
        return R.layout.user_activity_fans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fills the six annotated fields through FansActivity$$ViewInjector. They stay null
        // until this call returns.
        ButterKnife.inject(this);
    }

    @Override
    public void initView() {

        topviewTitle.setText("我的粉丝");

        // Adding is skipped when the container already holds a fragment, such as one the fragment
        // manager restored after the activity was recreated, so two FansFragments never stack.
        if (getSupportFragmentManager().findFragmentById(R.id.rl_fragment_container) == null) {
            Fragment fansFragment = new FansFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.rl_fragment_container, fansFragment)
                    .commit();
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }
    @Override
    protected void onPause() {
        super.onPause();
        // The page name matches the onPageStart call in onResume, so each visible stretch of the
        // screen is recorded as one page view.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("FansActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("FansActivity");
    }

}
