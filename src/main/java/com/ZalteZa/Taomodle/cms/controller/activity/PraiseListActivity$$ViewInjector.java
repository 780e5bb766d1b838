/*
 * Binds the title bar, list view and error layout of the praise list screen into the activity's
 * fields, and clears them again in reset. Each lookup is required, so inject fails if the source
 * view tree lacks any of the three ids.
 */
package com.ZalteZa.Taomodle.cms.controller.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

public class PraiseListActivity$$ViewInjector<T extends PraiseListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.common_title, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = finder.castView(view, R.id.error_layout, "field 'errorLayout'");
  }

  /**
   * Nulls every bound field so the activity keeps no view references once it is reset.
   */
  @Override public void reset(T target) {
    target.commonTitle = null;
    target.listview = null;
    target.errorLayout = null;
  }
}
