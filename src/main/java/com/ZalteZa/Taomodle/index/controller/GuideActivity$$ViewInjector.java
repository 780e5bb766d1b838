/*
 * Connects GuideActivity's go button, four page-indicator radio buttons and slide page view to the
 * views with the matching ids. inject finds each required view in the source, casts it to its
 * field's type and stores it. GuideActivity.initView dereferences these fields when it registers
 * its listeners, so they must be set before it runs.
 */
package com.ZalteZa.Taomodle.index.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import cn.w.song.widget.scroll.SlidePageView;

import com.ZalteZa.Taomodle.R;

public class GuideActivity$$ViewInjector<T extends GuideActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_go, "field 'appGo'");
    target.appGo = finder.castView(view, R.id.app_go, "field 'appGo'");
    view = finder.findRequiredView(source, R.id.toggle1, "field 'toggle1'");
    target.toggle1 = finder.castView(view, R.id.toggle1, "field 'toggle1'");
    view = finder.findRequiredView(source, R.id.toggle2, "field 'toggle2'");
    target.toggle2 = finder.castView(view, R.id.toggle2, "field 'toggle2'");
    view = finder.findRequiredView(source, R.id.toggle3, "field 'toggle3'");
    target.toggle3 = finder.castView(view, R.id.toggle3, "field 'toggle3'");
    view = finder.findRequiredView(source, R.id.toggle4, "field 'toggle4'");
    target.toggle4 = finder.castView(view, R.id.toggle4, "field 'toggle4'");
    view = finder.findRequiredView(source, R.id.slidepageview, "field 'slidepageview'");
    target.slidepageview = finder.castView(view, R.id.slidepageview, "field 'slidepageview'");
  }

  /**
   * Sets all six fields back to null, so none of the views can be reached through the activity
   * until inject runs again.
   */
  @Override public void reset(T target) {
    target.appGo = null;
    target.toggle1 = null;
    target.toggle2 = null;
    target.toggle3 = null;
    target.toggle4 = null;
    target.slidepageview = null;
  }
}
