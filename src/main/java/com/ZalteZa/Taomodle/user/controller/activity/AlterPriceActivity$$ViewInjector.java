/*
 * Connects an AlterPriceActivity to the views of its layout. inject looks up each required view by
 * id in source, casts it to the type of the matching field and stores it on target. For the two
 * price labels it also installs a click listener that forwards to target.onClick. reset sets the
 * same seven fields back to null, so the activity keeps no references to the old views.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;

public class AlterPriceActivity$$ViewInjector<T extends com.ZalteZa.Taomodle.user.controller.activity.AlterPriceActivity> implements ButterKnife.Injector<T> {
  /**
   * target is final because the anonymous click listeners below capture it. findRequiredView fails
   * when the id is missing, and the description string names the field in that error.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_price_title, "field 'myPriceTitle'");
    target.myPriceTitle = finder.castView(view, R.id.my_price_title, "field 'myPriceTitle'");
    view = finder.findRequiredView(source, R.id.et_buyshow, "field 'etBuyshow'");
    target.etBuyshow = finder.castView(view, R.id.et_buyshow, "field 'etBuyshow'");
    view = finder.findRequiredView(source, R.id.et_videoshow, "field 'etVideoshow'");
    target.etVideoshow = finder.castView(view, R.id.et_videoshow, "field 'etVideoshow'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = finder.castView(view, R.id.error_layout, "field 'errorLayout'");
    // The description names both the field and the onClick method, because this one view feeds
    // both bindings.
    view = finder.findRequiredView(source, R.id.tv_buyshow, "field 'tvBuyshow' and method 'onClick'");
    target.tvBuyshow = finder.castView(view, R.id.tv_buyshow, "field 'tvBuyshow'");
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a fast
    // double tap on the label reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_videoshow, "field 'tvVideoshow' and method 'onClick'");
    target.tvVideoshow = finder.castView(view, R.id.tv_videoshow, "field 'tvVideoshow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_parent, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.layout_parent, "field 'mLayout'");
  }

  @Override public void reset(T target) {
    target.myPriceTitle = null;
    target.etBuyshow = null;
    target.etVideoshow = null;
    target.errorLayout = null;
    target.tvBuyshow = null;
    target.tvVideoshow = null;
    target.mLayout = null;
  }
}
