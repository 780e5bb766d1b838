/*
 * Looks up the order_history_title view in the given source and stores it in the activity's
 * orderHistoryTitle field; reset clears that field again.
 */
package com.ZalteZa.Taomodle.order.controller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

public class OrderHistoryActivity$$ViewInjector<T extends OrderHistoryActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name when the layout lacks this id, so a
        // missing view shows up when binding.
        view = finder.findRequiredView(source, R.id.order_history_title, "field \'orderHistoryTitle\'");
        target.orderHistoryTitle = (CommonTitle) finder.castView(view, R.id.order_history_title, "field \'orderHistoryTitle\'");
    }

    @Override public void reset(T target) {
        target.orderHistoryTitle=null;
    }
}
