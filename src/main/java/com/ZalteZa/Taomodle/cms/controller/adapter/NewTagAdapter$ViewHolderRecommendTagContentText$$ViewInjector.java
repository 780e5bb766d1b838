/*
 * Fills a text recommendation chip's tagContent from R.id.tag_content, the same id the selected
 * and hot chips use, and clears it on reset.
 */
package com.ZalteZa.Taomodle.cms.controller.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class NewTagAdapter$ViewHolderRecommendTagContentText$$ViewInjector<T extends NewTagAdapter.ViewHolderRecommendTagContentText> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tag_content, "field \'tagContent\'");
    // castView converts to the field's declared TextView type, failing with the field description
    // on a mismatch.
    target.tagContent = finder.castView(view, R.id.tag_content, "field \'tagContent\'");
  }

  @Override public void reset(T target) {
    target.tagContent = null;
  }
}
