/*
 * Binds nine views of ProductTagActivity's layout to its package-visible fields by resource id,
 * and clears them again. ButterKnife.inject on the activity runs inject, which looks each view up
 * through the Finder and casts it to the field's type. reset is the reverse step and sets every
 * bound field back to null. The id list here has to match the @InjectView annotations in the
 * activity.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.thirdpart.draggrid.DragGrid;

/**
 * Class file for a ProductTagActivity view inject class. This code was generated
 * by a tool and should not be edited by hand.
 */
public class ProductTagActivity$$ViewInjector<T extends com.ZalteZa.Taomodle.faceorder.controller.activity.ProductTagActivity> implements ButterKnife.Injector<T> {
    /**
     * Each view is looked up with findRequiredView, so injection fails at once if any of these ids
     * is missing from the source. The description string names the field in that failure message.
     */
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.product_tag_title, "field 'productTagTitle'");
        target.productTagTitle = finder.castView(view, R.id.product_tag_title, "field 'productTagTitle'");
        view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        // viewLine is a plain View field, so the found view is assigned directly without castView.
        target.viewLine = view;
        view = finder.findRequiredView(source, R.id.btn_delete_tag, "field 'btnDeleteTag'");
        target.btnDeleteTag = finder.castView(view, R.id.btn_delete_tag, "field 'btnDeleteTag'");
        view = finder.findRequiredView(source, R.id.select_grid_view, "field 'selectGridView'");
        target.selectGridView = finder.castView(view, R.id.select_grid_view, "field 'selectGridView'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.sv_product_tag, "field 'svProductTag'");
        target.svProductTag = finder.castView(view, R.id.sv_product_tag, "field 'svProductTag'");
        view = finder.findRequiredView(source, R.id.category_bottombar, "field 'categoryBottombar'");
        target.categoryBottombar = finder.castView(view, R.id.category_bottombar, "field 'categoryBottombar'");
        view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
        target.errorLayout = finder.castView(view, R.id.error_layout, "field 'errorLayout'");
        view = finder.findRequiredView(source, R.id.et_tag, "field 'etTag'");
        target.etTag = finder.castView(view, R.id.et_tag, "field 'etTag'");
    }

    /**
     * Sets the same nine fields back to null so the activity no longer holds its views.
     */
    @Override public void reset(T target) {
        target.productTagTitle = null;
        target.viewLine = null;
        target.btnDeleteTag = null;
        target.selectGridView = null;
        target.recyclerView = null;
        target.svProductTag = null;
        target.categoryBottombar = null;
        target.errorLayout = null;
        target.etTag = null;
    }
}
