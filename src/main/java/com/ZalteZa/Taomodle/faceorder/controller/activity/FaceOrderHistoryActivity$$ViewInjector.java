/*
 * Binds the order history title view into FaceOrderHistoryActivity's orderHistoryTitle field, and
 * nulls that field again in reset. The id is required, so inject fails if the layout lacks it.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

public class FaceOrderHistoryActivity$$ViewInjector<T extends com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderHistoryActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_history_title, "field 'orderHistoryTitle'");
    target.orderHistoryTitle = finder.castView(view, R.id.order_history_title, "field 'orderHistoryTitle'");
  }

  @Override public void reset(T target) {
    target.orderHistoryTitle = null;
  }
}
