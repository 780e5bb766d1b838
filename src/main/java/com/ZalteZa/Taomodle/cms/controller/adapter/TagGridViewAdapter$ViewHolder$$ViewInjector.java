/*
 * Binds the two views of one tag grid cell to TagGridViewAdapter.ViewHolder: inject looks up the
 * text view and the outer container by id and stores them, and reset sets both fields back to
 * null.
 */
package com.ZalteZa.Taomodle.cms.controller.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class TagGridViewAdapter$ViewHolder$$ViewInjector<T extends TagGridViewAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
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
