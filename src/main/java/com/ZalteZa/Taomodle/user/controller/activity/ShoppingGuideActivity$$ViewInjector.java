/*
 * Binds the shopping-guide screen's six views into a ShoppingGuideActivity by resource id. Unlike
 * the settings injector, it attaches no click listeners.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.chanven.lib.cptr.PtrClassicFrameLayout;

/**
 * Writes package-visible fields of the target, so those fields must not become private.
 */
public class ShoppingGuideActivity$$ViewInjector<T extends ShoppingGuideActivity> implements ButterKnife.Injector<T> {
    /**
     * Each required lookup fails if the layout lacks the id, and each cast fails if the view's
     * type differs from the field's declared type.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
        target.commonTitle = (CommonTitle) finder.castView(view, R.id.common_title, "field 'commonTitle'");
        view = (View) finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
        target.llContainer = (LinearLayout) finder.castView(view, R.id.ll_container, "field 'llContainer'");
        view = (View) finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
        target.errorLayout = (EmptyLayout) finder.castView(view, R.id.error_layout, "field 'errorLayout'");
        view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.recycler_view_frame, "field 'recyclerViewFrame'");
        target.recyclerViewFrame = (PtrClassicFrameLayout) finder.castView(view, R.id.recycler_view_frame, "field 'recyclerViewFrame'");
        view = (View) finder.findRequiredView(source, R.id.common_bar, "field 'commonBar'");
        target.commonBar = (CommonBottomBar) finder.castView(view, R.id.common_bar, "field 'commonBar'");
      }

    /**
     * Nulls all six fields set by inject; code that runs later, such as a late network callback,
     * has to tolerate these nulls.
     */
    @Override public void reset(T target) {
      target.commonTitle = null;
      target.llContainer = null;
      target.errorLayout = null;
      target.recyclerView = null;
      target.recyclerViewFrame = null;
      target.commonBar = null;
    }
  }
