/*
 * Builds a four-tab pager in which every tab is a ModelCircleFragment. The tabs differ only by
 * their tag string and by an integer catalog from 0 to 3, passed under "BUNDLE_KEY_CATALOG". The
 * titles come from a string-array resource that needs at least four entries, or the indexing
 * throws.
 */
package com.ZalteZa.Taomodle.cms.controller.fragment;

import android.os.Bundle;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.adapter.ViewPageFragmentAdapter;
import com.ZalteZa.Taomodle.base.fragment.BaseViewPagerFragment;

public class SearchViewPagerFragment extends BaseViewPagerFragment {

    @Override
    protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter) {
        String[] titles = getResources().getStringArray(R.array.search_viewpage_arrays);
        adapter.addTab(titles[0], "all", ModelCircleFragment.class, getBundle(0));
        adapter.addTab(titles[1], "attention", ModelCircleFragment.class, getBundle(1));
        adapter.addTab(titles[2], "product", ModelCircleFragment.class, getBundle(2));
        adapter.addTab(titles[3], "catalog3", ModelCircleFragment.class, getBundle(3));
    }
    /**
     * Each tab gets a fresh Bundle, so the tabs share no argument state.
     */
    private Bundle getBundle(int catalog) {
        Bundle data = new Bundle();
        data.putInt("BUNDLE_KEY_CATALOG", catalog);
        return data;
    }

}
