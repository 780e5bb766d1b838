/*
 * Attaches the R.id.tag_content TextView of a chip in the selected block to the holder's content
 * field, and clears it on reset.
 */
package com.ZalteZa.Taomodle.cms.controller.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class NewTagAdapter$ViewHolderTagContent$$ViewInjector<T extends NewTagAdapter.ViewHolderTagContent> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing R.id.tag_content makes findRequiredView throw rather than return null.
    view = finder.findRequiredView(source, R.id.tag_content, "field \'content\'");
    target.content = finder.castView(view, R.id.tag_content, "field \'content\'");
  }

  @Override public void reset(T target) {
    target.content = null;
  }
}
