/*
 * Binds WebViewActivity's layout to its fields. inject looks up each view id in the source, casts
 * it to the field's type and stores it on the target, and reset nulls those same eight fields. The
 * four header controls (back, share, refresh and close) also get a click listener that forwards to
 * the target's one onClick, which tells them apart by view id. Each lookup message names the
 * field, and the method when one is bound, so a missing or mistyped view can be traced to its
 * declaration.
 */
package com.ZalteZa.Taomodle.common.util;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;

public class WebViewActivity$$ViewInjector<T extends WebViewActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent from the source, so
    // every field set here is non-null once inject returns.
    view = (View) finder.findRequiredView(source, R.id.topview_back, "field 'topviewBack' and method 'onClick'");
    target.topviewBack = finder.castView(view, R.id.topview_back, "field 'topviewBack'");
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.topview_share, "field 'topviewShare' and method 'onClick'");
    target.topviewShare = finder.castView(view, R.id.topview_share, "field 'topviewShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.topview_refresh, "field 'topviewRefresh' and method 'onClick'");
    target.topviewRefresh = finder.castView(view, R.id.topview_refresh, "field 'topviewRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.topview_close, "field 'topviewClose' and method 'onClick'");
    target.topviewClose = finder.castView(view, R.id.topview_close, "field 'topviewClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Title, nav bar, progress bar and web view are bound without listeners; onClick never sees
    // them.
    view = (View) finder.findRequiredView(source, R.id.topview_title, "field 'topviewTitle'");
    target.topviewTitle = finder.castView(view, R.id.topview_title, "field 'topviewTitle'");
    view = (View) finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = (View) finder.findRequiredView(source, R.id.pb, "field 'pb'");
    target.pb = finder.castView(view, R.id.pb, "field 'pb'");
    view = (View) finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  /**
   * Clears every field that inject filled, in the same order; the click listeners already set on
   * the views stay attached.
   */
  @Override public void reset(T target) {
    target.topviewBack = null;
    target.topviewShare = null;
    target.topviewRefresh = null;
    target.topviewClose = null;
    target.topviewTitle = null;
    target.nav = null;
    target.pb = null;
    target.webView = null;
  }
}
