/*
 * Binds FaceShootTypeActivity's view fields to views found by resource id in the given source, and
 * sends clicks on five views to the activity's single onClick through debouncing listeners. inject
 * must run before the activity reads any of these fields. reset clears the five fields but leaves
 * the click listeners on the views.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;

public class FaceShootTypeActivity$$ViewInjector<T extends com.ZalteZa.Taomodle.faceorder.controller.activity.FaceShootTypeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the description string
    // names the binding in that failure; castView then casts to the field's declared type.
    view = finder.findRequiredView(source, R.id.wallet_settings_title, "field 'walletSettingsTitle'");
    target.walletSettingsTitle = finder.castView(view, R.id.wallet_settings_title, "field 'walletSettingsTitle'");
    view = finder.findRequiredView(source, R.id.cb_all, "field 'cbAll'");
    target.cbAll = finder.castView(view, R.id.cb_all, "field 'cbAll'");
    view = finder.findRequiredView(source, R.id.cb_video, "field 'cbVideo' and method 'onClick'");
    target.cbVideo = finder.castView(view, R.id.cb_video, "field 'cbVideo'");
    // cb_video is both a field and a click target, so the view just cast also gets a listener;
    // cb_product below works the same way.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cb_product, "field 'cbProduct' and method 'onClick'");
    target.cbProduct = finder.castView(view, R.id.cb_product, "field 'cbProduct'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bottom_bar_title, "field 'bottomBarTitle'");
    target.bottomBarTitle = finder.castView(view, R.id.bottom_bar_title, "field 'bottomBarTitle'");
    // The three row containers are click targets only, with no field, so inject stores nothing for
    // them and reset has nothing to clear.
    view = finder.findRequiredView(source, R.id.ll_all_check, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_video_check, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_product_check, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only fields are cleared; the listeners attached in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.walletSettingsTitle = null;
    target.cbAll = null;
    target.cbVideo = null;
    target.cbProduct = null;
    target.bottomBarTitle = null;
  }
}
