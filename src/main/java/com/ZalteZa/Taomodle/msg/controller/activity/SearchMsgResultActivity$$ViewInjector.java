/*
 * ButterKnife injector for SearchMsgResultActivity that binds the title bar and the fragment
 * container into the activity's fields, with no click listeners. reset nulls both fields.
 */
package com.ZalteZa.Taomodle.msg.controller.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

public class SearchMsgResultActivity$$ViewInjector<T extends com.ZalteZa.Taomodle.msg.controller.activity.SearchMsgResultActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
    // The explicit type arguments make castView return a CommonTitle and a RelativeLayout,
    // matching the target fields.
    target.commonTitle = finder.<CommonTitle>castView(view, R.id.common_title, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.rl_fragment_container, "field 'rlFragmentContainer'");
    target.rlFragmentContainer = finder.<RelativeLayout>castView(view, R.id.rl_fragment_container, "field 'rlFragmentContainer'");
  }

  @Override public void reset(T target) {
    target.commonTitle = null;
    target.rlFragmentContainer = null;
  }
}
