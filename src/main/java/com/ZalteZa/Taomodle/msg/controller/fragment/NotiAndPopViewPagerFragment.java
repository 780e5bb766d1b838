/*
 * Builds a two-tab pager holding NotifyFragment and PoplarityFragment, with titles from
 * noti_and_pop_viewpage_arrays and a catalog index of 0 or 1 passed to each tab. onViewCreated
 * restyles the tab strip and indicator line from the base class once the base layout exists.
 */
package com.ZalteZa.Taomodle.msg.controller.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.adapter.ViewPageFragmentAdapter;
import com.ZalteZa.Taomodle.base.fragment.BaseViewPagerFragment;
import com.ZalteZa.Taomodle.common.util.TDevice;

public class NotiAndPopViewPagerFragment extends BaseViewPagerFragment  {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets 50dp side margins and a 50dp height on a white tab strip, hides the indicator line
        // and gives it a 3dp bottom margin.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mTabStrip.getLayoutParams();
        int margin = TDevice.dip2px(getActivity(), 50);
        lp.setMargins(margin, 0, margin, 0);
        lp.height = TDevice.dip2px(getActivity(), 50);
        mTabStrip.setLayoutParams(lp);
        mTabStrip.setBackgroundColor(Color.WHITE);
        viewPagerLine.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams lp_line = (RelativeLayout.LayoutParams) viewPagerLine.getLayoutParams();
        lp_line.setMargins(0, 0, 0, TDevice.dip2px(getContext(), 3));
        viewPagerLine.setLayoutParams(lp_line);
    }

    @Override
    protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter) {
        // The array needs at least two entries, or title[1] throws ArrayIndexOutOfBoundsException.
        String[] title = getResources().getStringArray(R.array.noti_and_pop_viewpage_arrays);
        adapter.addTab(title[0], "all", NotifyFragment.class, getBundle(0));
        adapter.addTab(title[1], "attention", PoplarityFragment.class, getBundle(1));
    }

    private Bundle getBundle(int catalog) {
        Bundle bundle = new Bundle();
        // The tab's catalog is stored under "BUNDLE_KEY_CATALOG".
        bundle.putInt("BUNDLE_KEY_CATALOG", catalog);
        return bundle;
    }
}
