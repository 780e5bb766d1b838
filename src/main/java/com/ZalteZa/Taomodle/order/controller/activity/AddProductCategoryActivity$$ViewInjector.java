/*
 * Binds the five views of AddProductCategoryActivity's layout to its annotated fields and clears
 * them again. inject looks up each id in source through the finder, which requires the view to be
 * present, then casts it to the field's type. reset sets all five fields back to null. The
 * activity's onCreate calls ButterKnife.inject(this), which leads here.
 */
package com.ZalteZa.Taomodle.order.controller.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

public class AddProductCategoryActivity$$ViewInjector<T extends com.ZalteZa.Taomodle.order.controller.activity.AddProductCategoryActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.phone_verify_title, "field 'phoneVerifyTitle'");
        target.phoneVerifyTitle = (CommonTitle) finder.castView(view, R.id.phone_verify_title, "field 'phoneVerifyTitle'");
        view = (View) finder.findRequiredView(source, R.id.v_verify_line, "field 'vVerifyLine'");
        // vVerifyLine is declared as a plain View, so it is assigned without a cast.
        target.vVerifyLine = view;
        view = (View) finder.findRequiredView(source, R.id.gv_category, "field 'gvCategory'");
        target.gvCategory = (GridView) finder.castView(view, R.id.gv_category, "field 'gvCategory'");
        view = (View) finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
        target.errorLayout = (EmptyLayout) finder.castView(view, R.id.error_layout, "field 'errorLayout'");
        view = (View) finder.findRequiredView(source, R.id.category_bottombar, "field 'categoryBottombar'");
        target.categoryBottombar = (CommonBottomBar) finder.castView(view, R.id.category_bottombar, "field 'categoryBottombar'");
    }
    @Override
    public void reset(T target) {
        // After reset, the activity's response handler finds errorLayout and gvCategory null, so a
        // late network reply skips its view updates.
        target.phoneVerifyTitle = null;
        target.vVerifyLine = null;
        target.gvCategory = null;
        target.errorLayout = null;
        target.categoryBottombar = null;
    }
}
