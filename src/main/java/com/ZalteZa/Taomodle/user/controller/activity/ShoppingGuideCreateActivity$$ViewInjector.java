/*
 * Copies seven views out of source into the matching fields of a ShoppingGuideCreateActivity,
 * looked up by resource id, and clears those same fields again in reset. inject must run before
 * the activity reads any of these fields. reset only undoes what inject set and leaves the rest of
 * the target alone.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

public class ShoppingGuideCreateActivity$$ViewInjector<T extends ShoppingGuideCreateActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // Each field takes two steps. findRequiredView looks the id up in source and throws,
        // naming the quoted field, if no view has that id. castView then converts the view to the
        // field's type and fails with the same description if the view is of another class. The
        // quoted string is used only in those error messages.
        View common_title = (View) finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
        target.commonTitle = (CommonTitle) finder.castView(common_title, R.id.common_title, "field 'commonTitle'");
        View recycler_view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(recycler_view, R.id.recycler_view, "field 'recyclerView'");
        View common_bar = (View) finder.findRequiredView(source, R.id.common_bar, "field 'commonBar'");
        target.commonBar = (CommonBottomBar) finder.castView(common_bar, R.id.common_bar, "field 'commonBar'");
        View tv_back = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
        target.tvBack = (TextView) finder.castView(tv_back, R.id.tv_back, "field 'tvBack'");
        View tv_look = (View) finder.findRequiredView(source, R.id.tv_look, "field 'tvLook'");
        target.tvLook = (TextView) finder.castView(tv_look, R.id.tv_look, "field 'tvLook'");
        View ll_success_bar = (View) finder.findRequiredView(source, R.id.ll_success_bar, "field 'llSuccessBar'");
        target.llSuccessBar = (LinearLayout) finder.castView(ll_success_bar, R.id.ll_success_bar, "field 'llSuccessBar'");
        View error_layout = (View) finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
        target.errorLayout = (EmptyLayout) finder.castView(error_layout, R.id.error_layout, "field 'errorLayout'");
    }

    @Override
    public void reset(T target) {
        target.commonTitle = null;
        target.recyclerView = null;
        target.commonBar = null;
        target.tvBack = null;
        target.tvLook = null;
        target.llSuccessBar = null;
        target.errorLayout = null;
    }
}
