/*
 * Hosts two search tabs in a pager, circles first and users second, and announces tab changes on
 * EventBus. It also reports the page's visible time to MobclickAgent from onResume to onPause.
 */
package com.ZalteZa.Taomodle.cms.controller.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ZalteZa.Taomodle.base.adapter.ViewPageFragmentAdapter;
import com.ZalteZa.Taomodle.base.fragment.BaseViewPagerFragment;
import com.ZalteZa.Taomodle.cms.model.SearchModel;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class ChoosePagerFragment extends BaseViewPagerFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Posts the selected index, which is 0 for the circle tab and 1 for the user tab
                // given the order in onSetupTabAdapter, so listeners can tell which search type is
                // active.
                EventBus.getDefault().post(new SearchModel.SearchSelectTypeEvent(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter) {
        adapter.addTab("动态", "circle", ChooseCircleFragment.class, getBundle());
        adapter.addTab("用户", "user", ChooseUserFragment.class, getBundle());
    }

    /**
     * Each tab gets its own new, empty Bundle, so neither fragment receives arguments from here.
     */
    private Bundle getBundle() {
        Bundle bundle = new Bundle();
        return bundle;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ChoosePagerFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ChoosePagerFragment");
    }
}
