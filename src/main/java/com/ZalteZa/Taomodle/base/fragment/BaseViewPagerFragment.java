/*
 * Fragment base that inflates a tab strip and a pager, creates the adapter that links them, and
 * lets subclasses add pages. The adapter is built after the views are found. setScreenPageLimit
 * runs before any page is added, and the saved page index is restored last, once pages exist.
 */
package com.ZalteZa.Taomodle.base.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.adapter.ViewPageFragmentAdapter;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.PagerSlidingTabStrip;

/**
 * 带标签栏的ViewPager Fragment基类，子类在 onSetupTabAdapter 中添加各页。
 */
public abstract class BaseViewPagerFragment extends BaseFragment {

    protected PagerSlidingTabStrip mTabStrip;
    protected ViewPager mViewPager;
    protected View viewPagerLine;
    protected ViewPageFragmentAdapter mTabsAdapter;
    protected EmptyLayout mErrorLayout;
    /** 参数 "userType" */
    protected String userType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Reads "userType", a different key from the "user_type" that BaseListFragment reads.
            userType = getArguments().getString("userType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.base_viewpage_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.pager_tabstrip);
        mViewPager = (ViewPager) view.findViewById(R.id.pager);
        viewPagerLine = view.findViewById(R.id.view_pager_line);
        mErrorLayout = (EmptyLayout) view.findViewById(R.id.error_layout);
        // Uses the child fragment manager, so the pages belong to this fragment rather than to the
        // activity.
        mTabsAdapter = new ViewPageFragmentAdapter(getChildFragmentManager(), mTabStrip, mViewPager);
        // The default does nothing, leaving the pager's own off-screen limit.
        setScreenPageLimit();
        onSetupTabAdapter(mTabsAdapter);
        // Restored only after onSetupTabAdapter, because the saved index refers to the pages it
        // adds. With fewer pages, the pager clamps the index.
        if (savedInstanceState != null) {
            mViewPager.setCurrentItem(savedInstanceState.getInt("position"), true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mViewPager != null) {
            // Guards the case where the view was never created.
            outState.putInt("position", mViewPager.getCurrentItem());
        }
    }

    protected void setScreenPageLimit() {
    }

    protected abstract void onSetupTabAdapter(ViewPageFragmentAdapter adapter);
}
