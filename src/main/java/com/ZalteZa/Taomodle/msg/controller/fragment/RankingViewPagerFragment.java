/*
 * Hosts two RankingFragment tabs in a ViewPager and restyles the inherited tab strip.
 * onSetupTabAdapter registers the hot tab first and the order tab second, each with an argument
 * bundle from getBundle, so page positions 0 and 1 equal HOT_TYPE and ORDER_TYPE. onViewCreated
 * sets the strip's margins, height and colour, hides the pager line, and reports each page
 * selection to RankingActivity.
 */
package com.ZalteZa.Taomodle.msg.controller.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.ZalteZa.Taomodle.base.adapter.ViewPageFragmentAdapter;
import com.ZalteZa.Taomodle.base.fragment.BaseViewPagerFragment;
import com.ZalteZa.Taomodle.common.util.TDevice;
import com.ZalteZa.Taomodle.msg.controller.activity.RankingActivity;

public class RankingViewPagerFragment extends BaseViewPagerFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast assumes the strip sits in a RelativeLayout; 50 goes through TDevice.dip2px for
        // both side margins and for the height.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)mTabStrip.getLayoutParams();
        int margin = TDevice.dip2px(getActivity(), 50);
        lp.setMargins(margin, 0, margin, 0);
        lp.height = TDevice.dip2px(getActivity(), 50);
        mTabStrip.setLayoutParams(lp);
        mTabStrip.setBackgroundColor(Color.WHITE);

        // INVISIBLE rather than GONE, so the line still takes its space in the layout.
        viewPagerLine.setVisibility(View.INVISIBLE);

        RelativeLayout.LayoutParams lp_line = (RelativeLayout.LayoutParams) viewPagerLine.getLayoutParams();
        lp_line.setMargins(0, 0, 0, TDevice.dip2px(getContext(), 3));
        viewPagerLine.setLayoutParams(lp_line);

        mTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The host must be RankingActivity; it receives the page position as its current
                // index.
                RankingActivity rankingActivity = (RankingActivity)getActivity();
                rankingActivity.setCurrentIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter) {
        adapter.addTab("人气榜", "hot", RankingFragment.class, getBundle(RankingFragment.HOT_TYPE));
        adapter.addTab("接单榜", "order", RankingFragment.class, getBundle(RankingFragment.ORDER_TYPE));
    }

    /**
     * RankingFragment.onCreate throws without this key, so every tab must be added with a bundle
     * from here.
     */
    private Bundle getBundle(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(RankingFragment.EXTRA_TYPE, type);
        return bundle;
    }

}
