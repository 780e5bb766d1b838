/*
 * Binds the three views of a search-tag row into a ContentViewHolder and releases them again.
 * inject looks up each id in the row view, failing if it is absent, and casts it to the field's
 * type. reset nulls the same fields so the holder stops referencing the views.
 */
package com.ZalteZa.Taomodle.cms.controller.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class SearchTagAdapter$ContentViewHolder$$ViewInjector<T extends SearchTagAdapter.ContentViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tv_tag, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.btn_tag, "field 'btnTag'");
    target.btnTag = finder.castView(view, R.id.btn_tag, "field 'btnTag'");
    view = finder.findRequiredView(source, R.id.item, "field 'item'");
    target.item = finder.castView(view, R.id.item, "field 'item'");
  }

  @Override public void reset(T target) {
    target.tvTag = null;
    target.btnTag = null;
    target.item = null;
  }
}
