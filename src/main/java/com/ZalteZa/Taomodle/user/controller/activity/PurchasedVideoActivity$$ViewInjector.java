/*
 * Binds four views of the purchased-video layout into the activity's fields by id, casting each to
 * its field's type. The reset method clears those same fields to null.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.chanven.lib.cptr.PtrClassicFrameLayout;

public class PurchasedVideoActivity$$ViewInjector<T extends PurchasedVideoActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is looked up as required, so a layout missing one of these ids fails the
        // injection; the quoted field name goes into that error message.
        view = (View) finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
        target.commonTitle = (CommonTitle) finder.castView(view, R.id.common_title, "field 'commonTitle'");
        view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.recycler_view_frame, "field 'recyclerViewFrame'");
        target.recyclerViewFrame = (PtrClassicFrameLayout) finder.castView(view, R.id.recycler_view_frame, "field 'recyclerViewFrame'");
        view = (View) finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
        target.errorLayout = (EmptyLayout) finder.castView(view, R.id.error_layout, "field 'errorLayout'");
    }

    @Override public void reset(T target) {
        target.commonTitle = null;
        target.recyclerView = null;
        target.recyclerViewFrame = null;
        target.errorLayout = null;
    }
}
