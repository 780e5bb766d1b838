/*
 * Hosts the three bottom tabs and switches their fragments by hiding and showing them in one
 * container instead of replacing them. Tab i, fragment class i and fragment tag "tab" + i all
 * share one index. initData first recovers fragments the FragmentManager already holds and only
 * then calls selectTab(0), so a recreated activity reuses them rather than adding duplicates. An
 * EventBus event updates the message badge, and the back key is offered first to the fragment
 * registered through setSelectedFragment.
 */
package com.ZalteZa.Taomodle.index.controller;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.fragment.BackHandledFragment;
import com.ZalteZa.Taomodle.base.interf.BackHandledInterface;
import com.ZalteZa.Taomodle.cms.controller.fragment.ModelCircleViewPagerFragment;
import com.ZalteZa.Taomodle.msg.controller.fragment.MsgCentreFragment;
import com.ZalteZa.Taomodle.msg.model.RongModel;
import com.ZalteZa.Taomodle.user.controller.fragment.UserCentreFragment;

import de.greenrobot.event.EventBus;

/**
 * 主界面：底部三个标签（圈子、消息、我的），消息标签上显示未读数。
 */
public class MainActivity extends BaseActivity implements BackHandledInterface {

    /**
     * The order must match mTabs in initView: circle, message, me.
     */
    private static final Class<?>[] TAB_FRAGMENTS = {ModelCircleViewPagerFragment.class,
            MsgCentreFragment.class, UserCentreFragment.class};
    private static final int COLOR_SELECTED = Color.parseColor("#13B4F4");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");

    /** 根布局，第一个子View是正常内容，其上可叠加其它View */
    public RelativeLayout rlContainer;
    private TextView[] mTabs;
    private TextView mMsgBadge;
    private final Fragment[] mFragments = new Fragment[TAB_FRAGMENTS.length];
    /**
     * Starts at -1 so the first selectTab(0) is not skipped by the same-tab check.
     */
    private int mCurrentTab = -1;
    private BackHandledFragment mBackHandedFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.index_activity_main;
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    public void initView() {
        rlContainer = (RelativeLayout) findViewById(R.id.rl_container);
        mTabs = new TextView[]{(TextView) findViewById(R.id.tab_circle),
                (TextView) findViewById(R.id.tab_msg), (TextView) findViewById(R.id.tab_me)};
        for (TextView tab : mTabs) {
            tab.setOnClickListener(this);
        }
        mMsgBadge = (TextView) findViewById(R.id.tv_msg_badge);
        // Sticky registration delivers the last posted unread count at once, so the badge is
        // correct even when the count was posted before this screen registered.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void initData() {
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the FragmentManager still holds the fragments added earlier under these
        // tags; finding them here lets selectTab show them instead of adding a second copy.
        for (int i = 0; i < mFragments.length; i++) {
            mFragments[i] = fm.findFragmentByTag("tab" + i);
        }
        selectTab(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < mTabs.length; i++) {
            if (mTabs[i] == v) {
                selectTab(i);
            }
        }
    }

    /**
     * Hides every other existing fragment, then shows the target or, on first use, creates it and
     * adds it under its tag; finally it marks the chosen tab selected and recolours every tab
     * label.
     */
    private void selectTab(int index) {
        if (index == mCurrentTab) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            if (i != index && mFragments[i] != null) {
                ft.hide(mFragments[i]);
            }
        }
        if (mFragments[index] == null) {
            mFragments[index] = Fragment.instantiate(this, TAB_FRAGMENTS[index].getName());
            ft.add(R.id.main_content, mFragments[index], "tab" + index);
        } else {
            ft.show(mFragments[index]);
        }
        // Allowing state loss keeps a tab switch from throwing when it runs after the activity's
        // state was saved.
        ft.commitAllowingStateLoss();
        mCurrentTab = index;
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == index);
            mTabs[i].setTextColor(i == index ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    /** 融云未读消息数 */
    public void onEventMainThread(RongModel.MessageEvent event) {
        int count = event.getCount();
        // Counts above 99 are capped: 150 shows "99+" and 7 shows "7"; zero or less hides the
        // badge.
        if (count > 0) {
            mMsgBadge.setText(count > 99 ? "99+" : String.valueOf(count));
            mMsgBadge.setVisibility(View.VISIBLE);
        } else {
            mMsgBadge.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {
        mBackHandedFragment = selectedFragment;
    }

    @Override
    public void onBackPressed() {
        // Back is consumed only when that fragment is visible and its onBackPressed returns true;
        // in every other case the activity handles it.
        if (mBackHandedFragment != null && mBackHandedFragment.isVisible()
                && mBackHandedFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the sticky registration in initView so the bus stops delivering to this
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
