/*
 * Hosts MyPhotosFragment under a fixed title, reusing the fans layout, and reports page visits to
 * Umeng analytics. initView puts the fragment into rl_fragment_container. onResume and onPause
 * pair MobclickAgent calls under one page name so that each visit is timed.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.user.controller.fragment.MyPhotosFragment;
import com.umeng.analytics.MobclickAgent;

public class MyPhotosActivity extends BaseActivity{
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
		// The fans layout is reused; only the title and the fragment container are used here.
		return R.layout.user_activity_fans;
	}

	@Override
	public void initView() {
		topviewTitle.setText("购买照片");
		// A fragment and a transaction are created on every initView call but are used only when
		// the container is empty.
		Fragment fragment = new MyPhotosFragment();
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		// The fragment is added, not replaced, into rl_fragment_container only when the container holds none yet.
		if (fm.findFragmentById(R.id.rl_fragment_container) == null) {
			// commit schedules the transaction, so the fragment attaches asynchronously rather
			// than before initView returns.
			transaction.add(R.id.rl_fragment_container,fragment).commit();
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
		ButterKnife.inject(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// The page name must match the one passed to onPageStart so start and end pair up.
		MobclickAgent.onPageEnd("MyPhotosActivity");
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// onResume is always followed by onPause later, which closes the page timing opened here.
		MobclickAgent.onPageStart("MyPhotosActivity");
	}
}
