/*
 * Binds the recommended-section header's title view into recommendTitle and clears it on reset.
 */
package com.ZalteZa.Taomodle.cms.controller.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class NewTagAdapter$ViewHolderRecommendTagTitle$$ViewInjector<T extends NewTagAdapter.ViewHolderRecommendTagTitle> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The id is R.id.tag_hot_title because recommended titles inflate the same title layout as hot
    // titles.
    view = finder.findRequiredView(source, R.id.tag_hot_title, "field \'recommendTitle\'");
    target.recommendTitle = finder.castView(view, R.id.tag_hot_title, "field \'recommendTitle\'");
  }

  @Override public void reset(T target) {
    target.recommendTitle = null;
  }
}
