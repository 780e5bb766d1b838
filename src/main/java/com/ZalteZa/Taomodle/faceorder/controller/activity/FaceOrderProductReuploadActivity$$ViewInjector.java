/*
 * Binds the five view fields of FaceOrderProductReuploadActivity to views looked up by id in the
 * given source, and clears them again in reset. inject finds each id as a required view, then
 * casts it to the field's declared type. The description string names the field in any error the
 * finder raises. reset nulls the same five fields, so the target stops holding the views.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

public class FaceOrderProductReuploadActivity$$ViewInjector<T extends FaceOrderProductReuploadActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView is used for every id, so a missing view fails at injection instead of
        // leaving a null field.
        view = (View)finder.findRequiredView(source, R.id.order_product_show_title, "field \'orderProductShowTitle\'");
        target.orderProductShowTitle = (CommonTitle)finder.castView(view, R.id.order_product_show_title, "field \'orderProductShowTitle\'");
        // productLine is declared as a plain View, so it is assigned without a cast.
        view = (View)finder.findRequiredView(source, R.id.product_line, "field \'productLine\'");
        target.productLine = view;
        view = (View)finder.findRequiredView(source, R.id.lv_photo_list, "field \'lvPhotoList\'");
        target.lvPhotoList = (ListView)finder.castView(view, R.id.lv_photo_list, "field \'lvPhotoList\'");
        view = (View)finder.findRequiredView(source, R.id.bottom_bar_title, "field \'bottomBarTitle\'");
        target.bottomBarTitle = (CommonBottomBar)finder.castView(view, R.id.bottom_bar_title, "field \'bottomBarTitle\'");
        view = (View)finder.findRequiredView(source, R.id.error_layout, "field \'errorLayout\'");
        target.errorLayout = (EmptyLayout)finder.castView(view, R.id.error_layout, "field \'errorLayout\'");
    }

    @Override
    public void reset(T target) {
        target.orderProductShowTitle = null;
        target.productLine = null;
        target.lvPhotoList = null;
        target.bottomBarTitle = null;
        target.errorLayout = null;
    }
}
