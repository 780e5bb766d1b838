/*
 * Binds the five views of the reupload screen's layout to OrderProductReuploadActivity's fields
 * and clears them again. inject looks each view up by resource id in source and casts it to the
 * field's type; the quoted field name is the description ButterKnife uses if the view is missing
 * or of the wrong type. reset nulls the same five fields so the activity stops holding its views.
 */
package com.ZalteZa.Taomodle.order.controller.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

public class OrderProductReuploadActivity$$ViewInjector<T extends OrderProductReuploadActivity> implements ButterKnife.Injector<T> {
    /**
     * Each lookup is required, so the layout must contain all five ids or injection fails before
     * any field after the missing one is set.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.order_product_show_title, "field 'orderProductShowTitle'");
        target.orderProductShowTitle = (CommonTitle) finder.castView(view, R.id.order_product_show_title, "field 'orderProductShowTitle'");
        view = finder.findRequiredView(source, R.id.product_line, "field 'productLine'");
        // productLine is a plain View, so it is assigned directly with no cast.
        target.productLine = view;
        view = finder.findRequiredView(source, R.id.lv_photo_list, "field 'lvPhotoList'");
        target.lvPhotoList = (ListView) finder.castView(view, R.id.lv_photo_list, "field 'lvPhotoList'");
        view = finder.findRequiredView(source, R.id.bottom_bar_title, "field 'bottomBarTitle'");
        target.bottomBarTitle = (CommonBottomBar) finder.castView(view, R.id.bottom_bar_title, "field 'bottomBarTitle'");
        view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
        target.errorLayout = (EmptyLayout) finder.castView(view, R.id.error_layout, "field 'errorLayout'");
    }

    /**
     * Nulls exactly the fields inject sets, no more.
     */
    @Override public void reset(T target) {
        target.orderProductShowTitle = null;
        target.productLine = null;
        target.lvPhotoList = null;
        target.bottomBarTitle = null;
        target.errorLayout = null;
    }
}
