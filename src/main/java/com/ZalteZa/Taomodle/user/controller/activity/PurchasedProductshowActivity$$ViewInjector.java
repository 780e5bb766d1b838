/*
 * Binds PurchasedProductshowActivity's title, RecyclerView, pull-to-refresh frame and empty/error
 * layout for ButterKnife. inject finds each id in the source and casts it to its field type,
 * failing on a missing view, and reset nulls all four fields again.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.chanven.lib.cptr.PtrClassicFrameLayout;

public class PurchasedProductshowActivity$$ViewInjector<T extends com.ZalteZa.Taomodle.user.controller.activity.PurchasedProductshowActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The order only matters for failures: a missing id stops binding at that field.
    view = finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
    target.commonTitle = (CommonTitle) finder.castView(view, R.id.common_title, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.recycler_view_frame, "field 'recyclerViewFrame'");
    target.recyclerViewFrame = (PtrClassicFrameLayout) finder.castView(view, R.id.recycler_view_frame, "field 'recyclerViewFrame'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = (EmptyLayout) finder.castView(view, R.id.error_layout, "field 'errorLayout'");
  }

  @Override
  public void reset(T target) {
    // Nulling these is why code in the activity's asynchronous callbacks checks errorLayout for
    // null before using the views.
    target.commonTitle = null;
    target.recyclerView = null;
    target.recyclerViewFrame = null;
    target.errorLayout = null;
  }
}
