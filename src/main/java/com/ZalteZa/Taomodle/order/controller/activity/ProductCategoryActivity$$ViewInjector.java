/*
 * Looks up the five views of ProductCategoryActivity through ButterKnife's Finder and stores them
 * in its fields; reset nulls them again. No listeners are attached here, because the activity
 * wires its grid item clicks itself in initView. vVerifyLine is kept as a plain View and needs no
 * cast. The others are cast to their field types, each with a description string used in the
 * finder's error message.
 */
package com.ZalteZa.Taomodle.order.controller.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

public class ProductCategoryActivity$$ViewInjector<T extends ProductCategoryActivity>
  implements ButterKnife.Injector<T>
{
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, R.id.phone_verify_title, "field 'phoneVerifyTitle'");
    target.phoneVerifyTitle = ((CommonTitle)finder.castView(view, R.id.phone_verify_title, "field 'phoneVerifyTitle'"));
    target.vVerifyLine = ((View)finder.findRequiredView(source, R.id.v_verify_line, "field 'vVerifyLine'"));
    target.gvCategory = ((GridView)finder.castView((View)finder.findRequiredView(source, R.id.gv_category, "field 'gvCategory'"), R.id.gv_category, "field 'gvCategory'"));
    target.errorLayout = ((EmptyLayout)finder.castView((View)finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'"), R.id.error_layout, "field 'errorLayout'"));
    target.categoryBottombar = ((CommonBottomBar)finder.castView((View)finder.findRequiredView(source, R.id.category_bottombar, "field 'categoryBottombar'"), R.id.category_bottombar, "field 'categoryBottombar'"));
  }
  
  /**
   * The grid's item listener and adapter stay on the views; only the activity's references are
   * cleared.
   */
  public void reset(T target)
  {
    target.phoneVerifyTitle = null;
    target.vVerifyLine = null;
    target.gvCategory = null;
    target.errorLayout = null;
    target.categoryBottombar = null;
  }
}
