/*
 * Attaches the R.id.tag_content TextView of a hot-tag chip to its holder's content field, and
 * detaches it again on reset.
 */
package com.ZalteZa.Taomodle.cms.controller.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class NewTagAdapter$ViewHolderHotTagContent$$ViewInjector<T extends NewTagAdapter.ViewHolderHotTagContent> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws with the field description if the layout lacks this id, so content
    // is never left null after inject.
    view = finder.findRequiredView(source, R.id.tag_content, "field \'content\'");
    target.content = finder.castView(view, R.id.tag_content, "field \'content\'");
  }

  @Override public void reset(T target) {
    target.content = null;
  }
}
