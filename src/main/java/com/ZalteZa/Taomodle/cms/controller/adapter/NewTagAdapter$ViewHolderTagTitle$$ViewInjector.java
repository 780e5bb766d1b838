/*
 * Fills the selected-tags header holder with its title, description and delete icon views, each a
 * required lookup in the source, and nulls all three on reset.
 */
package com.ZalteZa.Taomodle.cms.controller.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class NewTagAdapter$ViewHolderTagTitle$$ViewInjector<T extends NewTagAdapter.ViewHolderTagTitle> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each required lookup throws with its field description when the id is absent, so inject
    // either sets all three fields or stops at the first missing view.
    view = finder.findRequiredView(source, R.id.tag_title, "field \'tagTitle\'");
    target.tagTitle = finder.castView(view, R.id.tag_title, "field \'tagTitle\'");
    view = finder.findRequiredView(source, R.id.tag_title_desc, "field \'tagTitleDesc\'");
    target.tagTitleDesc = finder.castView(view, R.id.tag_title_desc, "field \'tagTitleDesc\'");
    // tagDelete receives its click listener in bindTagTitle, so this lookup must succeed before
    // binding.
    view = finder.findRequiredView(source, R.id.tag_delete, "field \'tagDelete\'");
    target.tagDelete = finder.castView(view, R.id.tag_delete, "field \'tagDelete\'");
  }

  @Override public void reset(T target) {
    target.tagTitle = null;
    target.tagTitleDesc = null;
    target.tagDelete = null;
  }
}
