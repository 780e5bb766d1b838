/*
 * Hosts circle search results as five fixed tabs: four SearchCircleFragment pages sorted by none,
 * "reply", "reach" and "score", plus a "＋" tab holding ChooseUserFragment. onViewCreated builds
 * the tabs and restores the saved page. A SearchCirlceTagEvent received while registered (onCreate
 * to onDestroy) clears and rebuilds the same five tabs, so each page is created again with fresh
 * arguments.
 */
package com.ZalteZa.Taomodle.cms.controller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.fragment.BaseFragment;
import com.ZalteZa.Taomodle.cms.controller.adapter.SearchViewPageFragmentAdapter;
import com.ZalteZa.Taomodle.cms.model.SearchModel;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.PagerSlidingTabStrip;
import com.ZalteZa.Taomodle.extend.customize.ScrollViewPager;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class ResultCirclePagerFragment extends BaseFragment {

	protected PagerSlidingTabStrip mTabStrip;

	protected ScrollViewPager mViewPager;

	protected SearchViewPageFragmentAdapter mTabsAdapter;

	protected View viewPagerLine;

	protected EmptyLayout mErrorLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent, so the layout's root attributes are not resolved against the
		// container.
		return inflater.inflate(R.layout.base_viewpage_fragment, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		mTabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.pager_tabstrip);
		mViewPager = (ScrollViewPager) view.findViewById(R.id.pager);
		viewPagerLine = view.findViewById(R.id.view_pager_line);
		mErrorLayout = (EmptyLayout) view.findViewById(R.id.error_layout);
		mTabsAdapter = new SearchViewPageFragmentAdapter(getChildFragmentManager(), mTabStrip, mViewPager);
		onSetupTabAdapter(mTabsAdapter);
		// Restores the page saved under "position" with a smooth scroll; a missing key gives page
		// 0.
		if(savedInstanceState != null) {
			int pos = savedInstanceState.getInt("position");
			mViewPager.setCurrentItem(pos, true);
		}
	}

	public void setCurrentItem(int positon){
		// The null check lets callers select a tab before the view exists without failing; such
		// calls do nothing.
		if(mViewPager != null) {
			mViewPager.setCurrentItem(positon);
		}
	}
	
	protected void onSetupTabAdapter(SearchViewPageFragmentAdapter adapter) {
		// The combined tab sends an empty sort string; the "＋" tab reuses the "score" bundle.
		adapter.addTab("综合", "all", SearchCircleFragment.class, getBundle(""));
		adapter.addTab("回复速度", "sudu", SearchCircleFragment.class, getBundle("reply"));
		adapter.addTab("交片时间", "jiaopia", SearchCircleFragment.class, getBundle("reach"));
		adapter.addTab("满意度", "manyidu", SearchCircleFragment.class, getBundle("score"));
		adapter.addTab("＋", "more", ChooseUserFragment.class, getBundle("score"));
	}

	public void onEventMainThread(SearchModel.SearchCirlceTagEvent event){
		// Clearing both the adapter and the pager's child views before re-adding keeps the tab
		// count at five instead of appending a second set.
		mTabsAdapter.removeAll();
		mViewPager.removeAllViews();
		onSetupTabAdapter(mTabsAdapter);
	}

	/**
	 * Every tab receives its sort key under "extra_sort".
	 */
	private Bundle getBundle(String orderby){
		Bundle bundle = new Bundle();
		bundle.putString("extra_sort", orderby);
		return bundle;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends the Umeng page timing started in onResume under the same page name.
		MobclickAgent.onPageEnd("ResultCirclePagerFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ResultCirclePagerFragment");
	}
}
