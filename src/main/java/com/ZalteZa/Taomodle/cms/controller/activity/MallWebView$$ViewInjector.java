/*
 * Binds the view with id webView to the webView field of a MallWebView, failing if that view is
 * missing; reset sets the field back to null.
 */
package com.ZalteZa.Taomodle.cms.controller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class MallWebView$$ViewInjector<T extends MallWebView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = (BridgeWebView) finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override public void reset(T target) {
    target.webView = null;
  }
}
