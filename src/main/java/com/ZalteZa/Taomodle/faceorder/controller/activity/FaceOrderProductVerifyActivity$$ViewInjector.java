/*
 * Binds the four views the buyer-show verify screen uses. inject looks up each one by resource id
 * in the source, casts it to the field's type and stores it on the target activity. reset clears
 * those same four fields. findRequiredView is ButterKnife's lookup for a required binding, so a
 * missing id makes injection fail instead of leaving a null field.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

public class FaceOrderProductVerifyActivity$$ViewInjector<T extends FaceOrderProductVerifyActivity> implements ButterKnife.Injector<T> {

  /**
   * Each lookup passes a description string for the error message if the view is missing or has
   * the wrong type, and the one local view variable is reused for all four bindings.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.verify_show_title, "field 'verifyShowTitle'");
    target.verifyShowTitle = (CommonTitle) finder.castView(view, R.id.verify_show_title, "field 'verifyShowTitle'");
    view = finder.findRequiredView(source, R.id.lv_verify_list, "field 'lvVerifyList'");
    target.lvVerifyList = (ListView) finder.castView(view, R.id.lv_verify_list, "field 'lvVerifyList'");
    view = finder.findRequiredView(source, R.id.bottom_bar_title, "field 'bottomBarTitle'");
    target.bottomBarTitle = (CommonBottomBar) finder.castView(view, R.id.bottom_bar_title, "field 'bottomBarTitle'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = (EmptyLayout) finder.castView(view, R.id.error_layout, "field 'errorLayout'");
  }

  /**
   * Sets back to null exactly the fields that inject filled, so the target no longer holds those
   * views and nothing else on it is touched.
   */
  @Override public void reset(T target) {
    target.verifyShowTitle = null;
    target.lvVerifyList = null;
    target.bottomBarTitle = null;
    target.errorLayout = null;
  }
}
