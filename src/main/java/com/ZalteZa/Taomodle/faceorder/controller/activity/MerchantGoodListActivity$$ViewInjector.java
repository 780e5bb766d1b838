/*
 * Looks up six required views of MerchantGoodListActivity by id in the source and casts each into
 * its matching field; it binds no clicks. reset sets those six fields back to null. A missing id
 * or a view of the wrong type makes inject fail.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class MerchantGoodListActivity$$ViewInjector<T extends com.ZalteZa.Taomodle.faceorder.controller.activity.MerchantGoodListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView infers the target type from the field being assigned, so a layout view of another
    // class fails here.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.common_title, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view = finder.findRequiredView(source, R.id.show_view, "field 'showView'");
    target.showView = finder.castView(view, R.id.show_view, "field 'showView'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = finder.castView(view, R.id.error_layout, "field 'errorLayout'");
  }

  @Override public void reset(T target) {
    target.title = null;
    target.recyclerView = null;
    target.commonTitle = null;
    target.button = null;
    target.showView = null;
    target.errorLayout = null;
  }
}
