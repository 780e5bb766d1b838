/*
 * Binds the views of the product check screen into FaceOrderModelProductCheckActivity's fields and
 * clears them again. inject looks up each id in the source through the ButterKnife Finder, casts
 * the view to the field's type and stores it on the target. reset sets the same eleven fields back
 * to null, so the activity must not touch them after reset until inject runs again.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.facebook.drawee.view.SimpleDraweeView;

public class FaceOrderModelProductCheckActivity$$ViewInjector<T extends com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderModelProductCheckActivity> implements ButterKnife.Injector<T> {

  /**
   * Each lookup uses findRequiredView, which in ButterKnife fails with an error naming the quoted
   * field when the id is absent from the layout. Every one of these ids must therefore exist in
   * the inflated view, and the quoted text only feeds that error message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.check_show_title, "field 'checkShowTitle'");
    target.checkShowTitle = finder.castView(view, R.id.check_show_title, "field 'checkShowTitle'");
    view = finder.findRequiredView(source, R.id.product_line, "field 'productLine'");
    // productLine is a plain View field, so the found view is stored without castView;
    // productLine2 below is handled the same way.
    target.productLine = view;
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
    target.productLine2 = view;
    view = finder.findRequiredView(source, R.id.lv_verify_list, "field 'lvVerifyList'");
    target.lvVerifyList = finder.castView(view, R.id.lv_verify_list, "field 'lvVerifyList'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = finder.castView(view, R.id.error_layout, "field 'errorLayout'");
  }

  /**
   * Clears every field that inject set, so the views can be released while the target object lives
   * on.
   */
  @Override public void reset(T target) {
    target.checkShowTitle = null;
    target.productLine = null;
    target.profileHead = null;
    target.tvNickName = null;
    target.tvProductName = null;
    target.tvReward = null;
    target.tvProductDeadline = null;
    target.llProduct = null;
    target.productLine2 = null;
    target.lvVerifyList = null;
    target.errorLayout = null;
  }
}
