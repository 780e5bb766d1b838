/*
 * Binds the three views of the uncomfirmed-order list screen to its target's fields, and clears
 * them again. inject looks up each id in the source as a required view and casts it to the field's
 * type. reset sets every field back to null so the views are no longer held.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

public class FaceOrderMerchantUncomfirmedActivity$$ViewInjector<T extends FaceOrderMerchantUncomfirmedActivity>
        implements ButterKnife.Injector<T> {
    /**
     * Each lookup fails if its id is missing or the view has another type, so the layout must hold
     * all three ids.
     */
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View)finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
        target.commonTitle = finder.castView(view, R.id.common_title, "field 'commonTitle'");
        view = (View)finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = (View)finder.findRequiredView(source, R.id.tv_empty_view, "field 'tvEmptyView'");
        target.tvEmptyView = finder.castView(view, R.id.tv_empty_view, "field 'tvEmptyView'");
    }

    public void reset(T target) {
        target.commonTitle = null;
        target.recyclerView = null;
        target.tvEmptyView = null;
    }
}
