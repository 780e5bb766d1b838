/*
 * Hosts two FansFragment pages in a tabbed view pager: the first tab gets extra_type 1235, the
 * second 1234, and each also gets the ROLE_TYPE passed in. onCreate reads both arguments, and
 * onSetupTabAdapter copies them into each tab's Bundle. onViewCreated restyles the tab strip and
 * opens the second tab when the caller asked for 1234.
 */
package com.ZalteZa.Taomodle.user.controller.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.ZalteZa.Taomodle.base.adapter.ViewPageFragmentAdapter;
import com.ZalteZa.Taomodle.base.fragment.BaseViewPagerFragment;
import com.ZalteZa.Taomodle.common.util.TDevice;

public class FansAndFollowViewPagerFragment extends BaseViewPagerFragment {

	private int showType = 1235;
	private String roleType;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments must be set before the fragment is created, since getArguments() is
		// dereferenced directly; a missing extra_type falls back to 1235, which leaves the first
		// tab selected.
		showType = getArguments().getInt("extra_type", 1235);
		roleType = getArguments().getString("ROLE_TYPE");
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTabStrip.getLayoutParams();
		// The same 50 dp value, converted to pixels for this device, serves as both side margins
		// and the strip height.
		int dp50px = TDevice.dip2px(getActivity(), 50.0f);
		layoutParams.setMargins(dp50px,0,dp50px,0);
		layoutParams.height = TDevice.dip2px(getActivity(), 50.0f);
		mTabStrip.setLayoutParams(layoutParams);

		mTabStrip.setBackgroundColor(Color.WHITE);
		viewPagerLine.setVisibility(View.INVISIBLE);

		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewPagerLine.getLayoutParams();
		lp.setMargins(0, 0, 0, TDevice.dip2px(getContext(), 3.0f));
		viewPagerLine.setLayoutParams(lp);
		// Skipped when savedInstanceState is present, so a recreated fragment does not force the
		// second tab again.
		if (showType == 1234 && savedInstanceState == null) {
			mViewPager.setCurrentItem(1);
		}
	}

	@Override
	protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter) {
		adapter.addTab("关注", "follow", FansFragment.class, getBundle(1235));
		adapter.addTab("粉丝", "fans", FansFragment.class, getBundle(1234));
	}

	/**
	 * Each call builds a new Bundle, so the two tabs never share one argument object; roleType is
	 * whatever onCreate read, possibly null.
	 */
	private Bundle getBundle(int type) {
		Bundle bundle = new Bundle();
		bundle.putInt("extra_type", type);
		bundle.putString("ROLE_TYPE", roleType);
		return bundle;
	}
}
