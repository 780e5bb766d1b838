/*
 * Binds the five annotated views of OfficialActivity: the title bar, the list, the swipe-refresh
 * container, the empty layout and the tab row. Four are cast to their field types, while the tab
 * row is stored as a plain View. Each lookup is required, so a missing id fails during inject.
 */
package com.ZalteZa.Taomodle.msg.controller.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

public class OfficialActivity$$ViewInjector<T extends OfficialActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.common_title, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    target.swiperefreshlayout = finder.castView(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.emptyLayout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
    target.tab = view;
  }

  /**
   * Clears all five references, leaving the activity without view fields until the next inject.
   */
  @Override public void reset(T target) {
    target.commonTitle = null;
    target.recyclerView = null;
    target.swiperefreshlayout = null;
    target.emptyLayout = null;
    target.tab = null;
  }
}
