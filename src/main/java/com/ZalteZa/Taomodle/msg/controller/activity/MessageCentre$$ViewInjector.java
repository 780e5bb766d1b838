/*
 * Binds the single title TextView of MessageCentre from topview_title, failing during inject if
 * the layout lacks it, and clears that field on reset.
 */
package com.ZalteZa.Taomodle.msg.controller.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class MessageCentre$$ViewInjector<T extends MessageCentre> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topview_title, "field 'topviewTitle'");
    target.topviewTitle = finder.castView(view, R.id.topview_title, "field 'topviewTitle'");
  }

  @Override public void reset(T target) {
    target.topviewTitle = null;
  }
}
