/*
 * Binds the hot-section header's R.id.tag_hot_title view into hotTitle when a holder is created,
 * and nulls it on reset.
 */
package com.ZalteZa.Taomodle.cms.controller.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class NewTagAdapter$ViewHolderHotTagTitle$$ViewInjector<T extends NewTagAdapter.ViewHolderHotTagTitle> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tag_hot_title, "field \'hotTitle\'");
    target.hotTitle = finder.castView(view, R.id.tag_hot_title, "field \'hotTitle\'");
  }

  /**
   * Dropping the reference means the holder no longer keeps the header view reachable after reset.
   */
  @Override public void reset(T target) {
    target.hotTitle = null;
  }
}
