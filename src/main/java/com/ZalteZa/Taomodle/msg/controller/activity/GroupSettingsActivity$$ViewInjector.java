/*
 * Binds the three views that GroupSettingsActivity marks with InjectView to its fields, and clears
 * them again on reset. Each lookup goes through ButterKnife's required-view path. A layout that
 * lacks any of these ids therefore fails during inject instead of leaving a null field.
 */
package com.ZalteZa.Taomodle.msg.controller.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

public class GroupSettingsActivity$$ViewInjector<T extends GroupSettingsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.common_title, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.emptyLayout, "field 'emptyLayout'");
  }

  /**
   * Nulls the same three fields, so the activity keeps no view references after reset.
   */
  @Override public void reset(T target) {
    target.commonTitle = null;
    target.recyclerView = null;
    target.emptyLayout = null;
  }
}
