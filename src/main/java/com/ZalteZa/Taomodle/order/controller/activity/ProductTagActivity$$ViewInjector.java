/*
 * Binds ProductTagActivity's views: inject looks up each view by id in the given source, casts it
 * to the type of the matching field on the activity and stores it, and reset sets those same
 * fields back to null. The delete-tag button also gets a click listener that forwards to the
 * activity's onClick.
 */
package com.ZalteZa.Taomodle.order.controller.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;

public class ProductTagActivity$$ViewInjector<T extends ProductTagActivity> implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, so every view bound here must
    // exist in the inflated layout.
    view = (View) finder.findRequiredView(source, R.id.product_tag_title, "field 'productTagTitle'");
    target.productTagTitle = finder.castView(view, R.id.product_tag_title, "field 'productTagTitle'");
    view = (View) finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
    view = (View) finder.findRequiredView(source, R.id.btn_delete_tag, "field 'btnDeleteTag' and method 'onClick'");
    target.btnDeleteTag = finder.castView(view, R.id.btn_delete_tag, "field 'btnDeleteTag'");
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap triggers one onClick rather than two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.select_grid_view, "field 'selectGridView'");
    target.selectGridView = finder.castView(view, R.id.select_grid_view, "field 'selectGridView'");
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.sv_product_tag, "field 'svProductTag'");
    target.svProductTag = finder.castView(view, R.id.sv_product_tag, "field 'svProductTag'");
    view = (View) finder.findRequiredView(source, R.id.category_bottombar, "field 'categoryBottombar'");
    target.categoryBottombar = finder.castView(view, R.id.category_bottombar, "field 'categoryBottombar'");
    view = (View) finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = finder.castView(view, R.id.error_layout, "field 'errorLayout'");
    view = (View) finder.findRequiredView(source, R.id.et_tag, "field 'etTag'");
    target.etTag = finder.castView(view, R.id.et_tag, "field 'etTag'");
  }

  @Override
  public void reset(T target) {
    // Nulls every field that inject set, so the activity stops holding its views once it is
    // unbound.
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
