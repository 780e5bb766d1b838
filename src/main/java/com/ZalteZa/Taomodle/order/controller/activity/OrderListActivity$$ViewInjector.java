/*
 * Looks up the my_order_title view in the given source and stores it in the activity's
 * myOrderTitle field; reset sets that field back to null.
 */
package com.ZalteZa.Taomodle.order.controller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

public class OrderListActivity$$ViewInjector<T extends OrderListActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A layout without this id fails here with a message naming myOrderTitle.
        view = finder.findRequiredView(source, R.id.my_order_title, "field \'myOrderTitle\'");
        target.myOrderTitle = (CommonTitle) finder.castView(view, R.id.my_order_title, "field \'myOrderTitle\'");
    }

    @Override public void reset(T target) {
        target.myOrderTitle=null;
    }
}
