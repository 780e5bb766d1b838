/*
 * Binds the four splash-screen views of a SplashActivity. inject looks up each view by id in the
 * source, casts it to the type of the target field and stores it there. reset sets the same four
 * fields back to null.
 */
package com.ZalteZa.Taomodle.index.controller;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.thirdpart.photo.PhotoViewPager;

import me.relex.circleindicator.CircleIndicator;

public class SplashActivity$$ViewInjector<T extends SplashActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once when the id is missing from the inflated layout, and the
    // quoted text names the field in that error. So the layout must hold all four ids.
    view = finder.findRequiredView(source, R.id.tv_timer, "field 'tvTimer'");
    target.tvTimer = finder.castView(view, R.id.tv_timer, "field 'tvTimer'");
    view = finder.findRequiredView(source, R.id.app_start_view, "field 'appStartView'");
    target.appStartView = finder.castView(view, R.id.app_start_view, "field 'appStartView'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
  }

  /**
   * Clears exactly the fields that inject assigned, so the target no longer holds its views after
   * unbinding.
   */
  @Override public void reset(T target) {
    target.tvTimer = null;
    target.appStartView = null;
    target.viewPager = null;
    target.indicator = null;
  }
}
