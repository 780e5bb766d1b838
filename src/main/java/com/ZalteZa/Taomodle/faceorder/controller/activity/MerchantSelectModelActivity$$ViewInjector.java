/*
 * Binds the six views of the merchant model-selection screen into the activity's fields and clears
 * them again. inject looks up each id in source through the finder, which raises an error when a
 * required view is absent, and then casts the view to the field's declared type. reset nulls the
 * same six fields so the activity no longer holds its views.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

public class MerchantSelectModelActivity$$ViewInjector<T extends com.ZalteZa.Taomodle.faceorder.controller.activity.MerchantSelectModelActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the target field, so a failed lookup or cast reports which
    // field could not be bound.
    view = finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.common_title, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = finder.castView(view, R.id.total, "field 'total'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.emptyLayout, "field 'emptyLayout'");
  }

  /**
   * This clears only the fields that inject filled, one for one, and must stay in step with it
   * when a view is added or removed.
   */
  @Override public void reset(T target) {
    target.commonTitle = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.total = null;
    target.btnSubmit = null;
    target.emptyLayout = null;
  }
}
