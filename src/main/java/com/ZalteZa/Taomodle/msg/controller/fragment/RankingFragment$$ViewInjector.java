/*
 * Binds RankingFragment's list, swipe-refresh and empty-state views from an inflated layout, and
 * clears them again. inject looks up each required view by id, casts it and stores it in the
 * matching target field; reset nulls the same three fields, so later code must null-check them.
 */
package com.ZalteZa.Taomodle.msg.controller.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;

public class RankingFragment$$ViewInjector<T extends RankingFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string names the field in the error ButterKnife raises when the id is absent from
    // the layout.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    target.swiperefreshlayout = finder.castView(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = finder.castView(view, R.id.error_layout, "field 'errorLayout'");
  }

  @Override public void reset(T target) {
    target.listview = null;
    target.swiperefreshlayout = null;
    target.errorLayout = null;
  }
}
