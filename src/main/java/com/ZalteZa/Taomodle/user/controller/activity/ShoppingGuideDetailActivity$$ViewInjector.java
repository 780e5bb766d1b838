/*
 * Binds the views of the shopping-guide detail screen into the activity's fields and wires its
 * click handlers. inject looks up each view by resource id in the given source, casts it to the
 * field's type and stores it on the target. Three of the views also get a listener that forwards
 * clicks to the target's single onClick, which tells them apart by id. reset clears every field
 * that inject set.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.chanven.lib.cptr.PtrClassicFrameLayout;

/**
 * The type bound T lets the same injector serve ShoppingGuideDetailActivity and any subclass of
 * it.
 */
public class ShoppingGuideDetailActivity$$ViewInjector<T extends ShoppingGuideDetailActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the source, and
    // castView fails if the view is not of the field's type. A layout change that drops or retypes
    // one of these ids therefore breaks injection when the screen is created, not later.
    view = (View) finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
    target.commonTitle = (CommonTitle) finder.castView(view, R.id.common_title, "field 'commonTitle'");
    view = (View) finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = (EmptyLayout) finder.castView(view, R.id.error_layout, "field 'errorLayout'");
    view = (View) finder.findRequiredView(source, R.id.cb_all, "field 'cbAll'");
    target.cbAll = (CheckBox) finder.castView(view, R.id.cb_all, "field 'cbAll'");
    view = (View) finder.findRequiredView(source, R.id.ll_all_check, "field 'llAllCheck' and method 'onClick'");
    target.llAllCheck = (LinearLayout) finder.castView(view, R.id.ll_all_check, "field 'llAllCheck'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.recycler_view_frame, "field 'recyclerViewFrame'");
    target.recyclerViewFrame = (PtrClassicFrameLayout) finder.castView(view, R.id.recycler_view_frame, "field 'recyclerViewFrame'");
    view = (View) finder.findRequiredView(source, R.id.tv_move, "field 'tvMove'");
    target.tvMove = (TextView) finder.castView(view, R.id.tv_move, "field 'tvMove'");
    view = (View) finder.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onClick'");
    target.tvPreview = (TextView) finder.castView(view, R.id.tv_preview, "field 'tvPreview'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_create_shopping_page, "field 'tvCreateShoppingPage' and method 'onClick'");
    target.tvCreateShoppingPage = (TextView) finder.castView(view, R.id.tv_create_shopping_page, "field 'tvCreateShoppingPage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.ll_bottom_bar, "field 'llBottomBar'");
    target.llBottomBar = (LinearLayout) finder.castView(view, R.id.ll_bottom_bar, "field 'llBottomBar'");
  }

  @Override
  public void reset(T target) {
    // Nulls all ten bound fields so the target stops holding its views; code that runs after this,
    // such as a late network callback, sees null.
    target.commonTitle = null;
    target.errorLayout = null;
    target.cbAll = null;
    target.llAllCheck = null;
    target.recyclerView = null;
    target.recyclerViewFrame = null;
    target.tvMove = null;
    target.tvPreview = null;
    target.tvCreateShoppingPage = null;
    target.llBottomBar = null;
  }
}
