package com.ZalteZa.Taomodle.cms.controller.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.ZalteZa.Taomodle.base.adapter.ViewPageFragmentAdapter;
import com.ZalteZa.Taomodle.extend.customize.PagerSlidingTabStrip;

/**
 * 搜索结果的分页标签 (ResultCirclePagerFragment / ResultUserPagerFragment): the same tabs as
 * ViewPageFragmentAdapter (addTab, removeAll), used by the search screens that rebuild their tabs.
 */
public class SearchViewPageFragmentAdapter extends ViewPageFragmentAdapter {

    public SearchViewPageFragmentAdapter(FragmentManager fm, PagerSlidingTabStrip pageStrip, ViewPager pager) {
        super(fm, pageStrip, pager);
    }
}
