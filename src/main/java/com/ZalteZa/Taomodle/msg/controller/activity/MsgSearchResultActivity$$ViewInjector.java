/*
 * Binds the four views of MsgSearchResultActivity: the title bar, the error layout, the list, and
 * the pull-to-refresh frame around the list. Every lookup is required, so a missing id raises an
 * error naming the field instead of leaving it null.
 */
package com.ZalteZa.Taomodle.msg.controller.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.chanven.lib.cptr.PtrClassicFrameLayout;

public class MsgSearchResultActivity$$ViewInjector<T extends MsgSearchResultActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.common_title, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = finder.castView(view, R.id.error_layout, "field 'errorLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.recycler_view_frame, "field 'recyclerViewFrame'");
    target.recyclerViewFrame = finder.castView(view, R.id.recycler_view_frame, "field 'recyclerViewFrame'");
  }

  /**
   * Clears all four fields, so no view references remain after reset.
   */
  @Override public void reset(T target) {
    target.commonTitle = null;
    target.errorLayout = null;
    target.recyclerView = null;
    target.recyclerViewFrame = null;
  }
}
