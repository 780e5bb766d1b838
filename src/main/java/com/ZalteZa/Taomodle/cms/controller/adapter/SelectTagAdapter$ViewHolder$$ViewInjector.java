/*
 * Binds the tag TextView and the checkable-looking TextView of a tag-selection cell into
 * SelectTagAdapter.ViewHolder. Each id is required to exist. reset nulls both fields.
 */
package com.ZalteZa.Taomodle.cms.controller.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class SelectTagAdapter$ViewHolder$$ViewInjector<T extends SelectTagAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tv_tag, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.cb_tag, "field 'cbTag'");
    target.cbTag = finder.castView(view, R.id.cb_tag, "field 'cbTag'");
  }

  @Override public void reset(T target) {
    target.tvTag = null;
    target.cbTag = null;
  }
}
