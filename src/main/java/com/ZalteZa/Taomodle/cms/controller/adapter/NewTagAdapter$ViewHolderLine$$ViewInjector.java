/*
 * Looks up the spacer view R.id.tag_line for a line holder and stores it in line; reset clears it.
 */
package com.ZalteZa.Taomodle.cms.controller.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class NewTagAdapter$ViewHolderLine$$ViewInjector<T extends NewTagAdapter.ViewHolderLine> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tag_line, "field \'line\'");
    // line is declared as a plain View, so no castView step is needed.
    target.line = view;
  }

  @Override public void reset(T target) {
    target.line = null;
  }
}
