/*
 * Binds the views of a ProductVerifyActivity to its fields and clears them again. inject looks
 * each resource id up in the source through the ButterKnife Finder and stores the result in the
 * matching field. reset sets the same twelve fields back to null so the activity keeps no view
 * references after teardown. inject needs the inflated layout to be present, because each lookup
 * is a required one.
 */
package com.ZalteZa.Taomodle.order.controller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class ProductVerifyActivity$$ViewInjector<T extends com.ZalteZa.Taomodle.order.controller.activity.ProductVerifyActivity> implements ButterKnife.Injector<T> {

  /**
   * findRequiredView throws when an id is missing, and the quoted field description appears in
   * that error. castView converts the found view to the field's declared type, so a layout whose
   * view type does not match also fails here instead of at first use.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
      view = finder.findRequiredView(source, R.id.verify_show_title, "field 'verifyShowTitle'");
      target.verifyShowTitle = finder.castView(view, R.id.verify_show_title, "field 'verifyShowTitle'");
      view = finder.findRequiredView(source, R.id.product_line, "field 'productLine'");
      // This field is declared as a plain View, so a direct cast is enough and castView is not
      // used; productLine2 below is handled the same way.
      target.productLine = (android.view.View) view;
      view = finder.findRequiredView(source, R.id.profile_head, "field 'profileHead'");
      target.profileHead = finder.castView(view, R.id.profile_head, "field 'profileHead'");
      view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'");
      target.tvNickName = finder.castView(view, R.id.tv_nick_name, "field 'tvNickName'");
      view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
      target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
      view = finder.findRequiredView(source, R.id.tv_reward, "field 'tvReward'");
      target.tvReward = finder.castView(view, R.id.tv_reward, "field 'tvReward'");
      view = finder.findRequiredView(source, R.id.tv_product_deadline, "field 'tvProductDeadline'");
      target.tvProductDeadline = finder.castView(view, R.id.tv_product_deadline, "field 'tvProductDeadline'");
      view = finder.findRequiredView(source, R.id.ll_product, "field 'llProduct'");
      target.llProduct = finder.castView(view, R.id.ll_product, "field 'llProduct'");
      view = finder.findRequiredView(source, R.id.product_line2, "field 'productLine2'");
      target.productLine2 = (android.view.View) view;
      view = finder.findRequiredView(source, R.id.lv_verify_list, "field 'lvVerifyList'");
      target.lvVerifyList = finder.castView(view, R.id.lv_verify_list, "field 'lvVerifyList'");
      view = finder.findRequiredView(source, R.id.bottom_bar_title, "field 'bottomBarTitle'");
      target.bottomBarTitle = finder.castView(view, R.id.bottom_bar_title, "field 'bottomBarTitle'");
      view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
      target.errorLayout = finder.castView(view, R.id.error_layout, "field 'errorLayout'");
  }

  /**
   * Nulls exactly the fields that inject assigned, one for one. A field added to inject must also
   * be added here, or its view reference survives the reset.
   */
  @Override public void reset(T target) {
      target.verifyShowTitle = null;
      target.productLine = null;
      target.profileHead = null;
      target.tvNickName = null;
      target.tvProductName = null;
      target.tvReward = null;
      target.tvProductDeadline = null;
      target.llProduct = null;
      target.productLine2 = null;
      target.lvVerifyList = null;
      target.bottomBarTitle = null;
      target.errorLayout = null;
  }
}
