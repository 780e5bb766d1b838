/*
 * Binds the views of FaceOrderMerchantStep4Activity's layout to its fields and clears them again.
 * inject looks up twelve ids in source through the ButterKnife Finder and stores each view on the
 * target. reset nulls the same twelve fields. The Activity runs inject through
 * ButterKnife.inject(this) in onCreate, so its fields can be used only after that call.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

public class FaceOrderMerchantStep4Activity$$ViewInjector<T extends com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderMerchantStep4Activity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when an id is not in source, so a
   * layout without any one of these ids stops injection. castView then converts the found view to
   * the field's declared type and also reports the field name if the types do not match.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.common_title, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.viewpage_bg, "field 'viewpageBg'");
    target.viewpageBg = finder.castView(view, R.id.viewpage_bg, "field 'viewpageBg'");
    view = finder.findRequiredView(source, R.id.viewpage_picture, "field 'viewpagePicture'");
    target.viewpagePicture = finder.castView(view, R.id.viewpage_picture, "field 'viewpagePicture'");
    view = finder.findRequiredView(source, R.id.viewpage_order, "field 'viewpageOrder'");
    target.viewpageOrder = finder.castView(view, R.id.viewpage_order, "field 'viewpageOrder'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.message_toast_ll, "field 'messageToastLl'");
    target.messageToastLl = finder.castView(view, R.id.message_toast_ll, "field 'messageToastLl'");
    view = finder.findRequiredView(source, R.id.tv_empty_view, "field 'tvEmptyView'");
    target.tvEmptyView = finder.castView(view, R.id.tv_empty_view, "field 'tvEmptyView'");
    view = finder.findRequiredView(source, R.id.bottombar_ll, "field 'bottombarLl'");
    target.bottombarLl = finder.castView(view, R.id.bottombar_ll, "field 'bottombarLl'");
    view = finder.findRequiredView(source, R.id.bottombar_ll1, "field 'bottombarLl1'");
    target.bottombarLl1 = finder.castView(view, R.id.bottombar_ll1, "field 'bottombarLl1'");
    view = finder.findRequiredView(source, R.id.head_ll, "field 'headLl'");
    target.headLl = finder.castView(view, R.id.head_ll, "field 'headLl'");
    // btnSubmit2 is declared as a plain View, so the found view is stored directly with no cast.
    view = finder.findRequiredView(source, R.id.btn_submit2, "field 'btnSubmit2'");
    target.btnSubmit2 = view;
  }

  /**
   * Drops every view reference that inject took, so after this each field is null until inject
   * runs again.
   */
  @Override public void reset(T target) {
    target.commonTitle = null;
    target.viewpageBg = null;
    target.viewpagePicture = null;
    target.viewpageOrder = null;
    target.viewPager = null;
    target.btnSubmit = null;
    target.messageToastLl = null;
    target.tvEmptyView = null;
    target.bottombarLl = null;
    target.bottombarLl1 = null;
    target.headLl = null;
    target.btnSubmit2 = null;
  }
}
