/*
 * Binds the six views of the goods list screen into the activity's fields and clears them again.
 * inject looks up each id in the source, casts it to the field's type and assigns it; reset nulls
 * the same six fields.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

public class ModelGoodListActivity$$ViewInjector<T extends ModelGoodListActivity> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView fails with an exception naming the field when the id is absent, so a layout
     * lacking any of these six ids cannot leave a field null; castView likewise fails if the view
     * is not the field's type.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
        target.commonTitle = (CommonTitle) finder.castView(view, R.id.common_title, "field 'commonTitle'");
        view = finder.findRequiredView(source, R.id.button, "field 'button'");
        target.button = (TextView) finder.castView(view, R.id.button, "field 'button'");
        view = finder.findRequiredView(source, R.id.show_view, "field 'showView'");
        target.showView = (FrameLayout) finder.castView(view, R.id.show_view, "field 'showView'");
        view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
        target.errorLayout = (EmptyLayout) finder.castView(view, R.id.error_layout, "field 'errorLayout'");
    }

    /**
     * Nulls exactly the fields inject set, so the target stops referencing the views.
     */
    @Override public void reset(T target) {
        target.title = null;
        target.recyclerView = null;
        target.commonTitle = null;
        target.button = null;
        target.showView = null;
        target.errorLayout = null;
    }
}
