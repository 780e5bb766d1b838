/*
 * Pager adapter that builds each page's fragment from a stored class and argument bundle, and
 * keeps a tab strip in step with the pager. The constructor attaches the adapter to the pager and
 * the strip to the pager, so creating it is all the wiring needed. Every data change is passed on
 * to the strip as well.
 */
package com.ZalteZa.Taomodle.base.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.ZalteZa.Taomodle.extend.customize.PagerSlidingTabStrip;

import java.util.ArrayList;

/**
 * 标签页适配器：绑定 ViewPager 与标签栏，每页一个 Fragment（类名 + 参数）。
 */
public class ViewPageFragmentAdapter extends FragmentStatePagerAdapter {

    private final Context mContext;
    protected PagerSlidingTabStrip mPagerStrip;
    private final ViewPager mViewPager;
    /**
     * The order of this list is the page order and the tab order.
     */
    private final ArrayList<ViewPageInfo> mTabs = new ArrayList<ViewPageInfo>();

    public ViewPageFragmentAdapter(FragmentManager fm, PagerSlidingTabStrip pageStrip, ViewPager pager) {
        super(fm);
        mContext = pager.getContext();
        mPagerStrip = pageStrip;
        mViewPager = pager;
        // The adapter is set before setViewPager, so the strip binds to a pager that already has
        // it.
        mViewPager.setAdapter(this);
        mPagerStrip.setViewPager(mViewPager);
    }

    public void addTab(String title, String tag, Class<?> clss, Bundle args) {
        mTabs.add(new ViewPageInfo(title, tag, clss, args));
        // Notifies once per added tab.
        notifyDataSetChanged();
    }

    public void removeAll() {
        // Returns early so an empty adapter causes no refresh.
        if (mTabs.isEmpty()) {
            return;
        }
        mTabs.clear();
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Keeps the tab titles in step with the pages after each change.
        mPagerStrip.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every existing page counts as gone on each change, so pages are rebuilt after addTab or
        // removeAll.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        ViewPageInfo info = mTabs.get(position);
        // Creates a new fragment from the class name and args each time the pager asks. The class
        // needs a public no-argument constructor.
        return Fragment.instantiate(mContext, info.clss.getName(), info.args);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabs.get(position).title;
    }

    static final class ViewPageInfo {
        final String title;
        final String tag;
        final Class<?> clss;
        final Bundle args;

        ViewPageInfo(String title, String tag, Class<?> clss, Bundle args) {
            this.title = title;
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }
}
