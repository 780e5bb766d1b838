/*
 * Fills FaceOrderDetailsActivity's six view fields from its layout and clears them again. inject
 * looks up each id with findRequiredView, so a layout missing any of them fails here with the
 * quoted field name instead of leaving a null field. castView then converts the view to the
 * field's declared type, for example ImageView for viewpageBg. reset nulls the same six fields.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

public class FaceOrderDetailsActivity$$ViewInjector<T extends com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderDetailsActivity> implements ButterKnife.Injector<T> {
  /**
   * The six lookups are independent of one another, so their order does not matter; each one
   * reuses the single local view.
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
  }

  /**
   * After reset, the target no longer holds references to the inflated views, and any access to
   * these fields would meet null until inject runs again.
   */
  @Override public void reset(T target) {
    target.commonTitle = null;
    target.viewpageBg = null;
    target.viewpagePicture = null;
    target.viewpageOrder = null;
    target.viewPager = null;
    target.btnSubmit = null;
  }
}
