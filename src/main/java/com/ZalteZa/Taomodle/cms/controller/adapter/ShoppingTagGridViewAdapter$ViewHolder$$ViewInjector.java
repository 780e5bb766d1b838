/*
 * Binds a tag cell's text and container into ShoppingTagGridViewAdapter.ViewHolder. The container
 * is stored as a plain View without a cast. reset nulls both fields.
 */
package com.ZalteZa.Taomodle.cms.controller.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class ShoppingTagGridViewAdapter$ViewHolder$$ViewInjector<T extends ShoppingTagGridViewAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tag_text, "field 'tagText'");
    target.tagText = finder.castView(view, R.id.tag_text, "field 'tagText'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = view;
  }

  @Override public void reset(T target) {
    target.tagText = null;
    target.ll = null;
  }
}
