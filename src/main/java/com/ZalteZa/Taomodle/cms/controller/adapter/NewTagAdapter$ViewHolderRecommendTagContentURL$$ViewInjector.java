/*
 * Wires the ImageView R.id.tag_content_url into tagContentUrl for image recommendation rows, which
 * bindRecommendTagContentURL then fills through Picasso; reset sets the field back to null.
 */
package com.ZalteZa.Taomodle.cms.controller.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class NewTagAdapter$ViewHolderRecommendTagContentURL$$ViewInjector<T extends NewTagAdapter.ViewHolderRecommendTagContentURL> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tag_content_url, "field \'tagContentUrl\'");
    // castView turns the found View into the ImageView type the field declares.
    target.tagContentUrl = finder.castView(view, R.id.tag_content_url, "field \'tagContentUrl\'");
  }

  @Override public void reset(T target) {
    target.tagContentUrl = null;
  }
}
