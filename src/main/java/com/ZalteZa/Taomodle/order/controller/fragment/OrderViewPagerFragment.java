/*
 * Builds the order screen as six pager tabs, each an OrderListFragment given catalog 1 to 6 and
 * the shared user type. Tab titles come from the order_tab string array, so it needs at least six
 * entries. While alive, the fragment listens on EventBus for HeadFlag events and sets the badge
 * counts on tabs 1 to 5; the "all" tab at index 0 has no badge.
 */
package com.ZalteZa.Taomodle.order.controller.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.adapter.ViewPageFragmentAdapter;
import com.ZalteZa.Taomodle.base.fragment.BaseViewPagerFragment;
import com.ZalteZa.Taomodle.order.model.entity.HeadFlag;

import de.greenrobot.event.EventBus;

/**
 * 我的订单
 * 
 */
public class OrderViewPagerFragment extends BaseViewPagerFragment implements
		View.OnClickListener {

	@Override
	protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter) {

		String[] order = getResources().getStringArray(R.array.order_tab);
		// The catalog number placed in each bundle is the one OrderListFragment checks; catalog 2
		// is the pay tab that gets the combined-pay header.
		adapter.addTab(order[0], "all", OrderListFragment.class,
				getBundle(1, userType));
		adapter.addTab(order[1], "pay", OrderListFragment.class,
				getBundle(2, userType));
		adapter.addTab(order[2], "receive", OrderListFragment.class,
				getBundle(3, userType));
		adapter.addTab(order[3], "accept", OrderListFragment.class,
				getBundle(4, userType));
		adapter.addTab(order[4], "back_white", OrderListFragment.class,
				getBundle(5, userType));
		adapter.addTab(order[5], "end", OrderListFragment.class,
				getBundle(6, userType));
	}

	public void onEventMainThread(HeadFlag info) {
		// A count of "0" hides a badge, and any other value shows it with that text. Pay, receive,
		// accept, back and end map to badges 1 through 5.
		if (info.getCatalog_pay().equals("0")) {
			((TextView) mTabStrip.getBadgeView(1)).setVisibility(View.GONE);
		} else {
			((TextView) mTabStrip.getBadgeView(1)).setVisibility(View.VISIBLE);
			((TextView) mTabStrip.getBadgeView(1)).setText(info.getCatalog_pay());
		}
		
		if (info.getCatalog_receive().equals("0")) {
			((TextView) mTabStrip.getBadgeView(2)).setVisibility(View.GONE);
		} else {
			((TextView) mTabStrip.getBadgeView(2)).setVisibility(View.VISIBLE);
			((TextView) mTabStrip.getBadgeView(2)).setText(info.getCatalog_receive());
		}
		
		if (info.getCatalog_accept().equals("0")) {
			((TextView) mTabStrip.getBadgeView(3)).setVisibility(View.GONE);
		} else {
			((TextView) mTabStrip.getBadgeView(3)).setVisibility(View.VISIBLE);
			((TextView) mTabStrip.getBadgeView(3)).setText(info.getCatalog_accept());
		}
		
		if (info.getCatalog_back().equals("0")) {
			((TextView) mTabStrip.getBadgeView(4)).setVisibility(View.GONE);
		} else {
			((TextView) mTabStrip.getBadgeView(4)).setVisibility(View.VISIBLE);
			((TextView) mTabStrip.getBadgeView(4)).setText(info.getCatalog_back());
		}
		
		if (info.getCatalog_end().equals("0")) {
			((TextView) mTabStrip.getBadgeView(5)).setVisibility(View.GONE);
		} else {
			((TextView) mTabStrip.getBadgeView(5)).setVisibility(View.VISIBLE);
			((TextView) mTabStrip.getBadgeView(5)).setText(info.getCatalog_end());
		}
	}



	@Override
	protected void setScreenPageLimit() {
		// Keeps one neighbouring page on each side alive, so the tabs next to the current one are
		// not destroyed on swipe.
		mViewPager.setOffscreenPageLimit(1);
	}

	private Bundle getBundle(int order_catalog, String userType) {
		Bundle bundle = new Bundle();
		bundle.putInt("BUNDLE_KEY_CATALOG", order_catalog);
		bundle.putString("user_type", userType);
		return bundle;
	}

	public void onDestroy() {
		super.onDestroy();
		// Matches the register in onCreate, so badge updates stop once the pager is destroyed.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

}
