/*
 * Binds the seven widget fields of a shopping-guide row holder to views looked up by resource id
 * in a source, and clears them again. inject runs from the holder's constructor through
 * ButterKnife.inject.
 */
package com.ZalteZa.Taomodle.user.controller.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class ShoppingAdapter$ShoppingGuideViewHolder$$ViewInjector<T extends ShoppingAdapter.ShoppingGuideViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each field is located with findRequiredView, which fails with the quoted field name when the
   * id is missing. castView then converts it to the field's type, so a wrong view type fails at
   * bind time.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.iv_show_image, "field 'ivShowImage'");
    target.ivShowImage = finder.castView(view, R.id.iv_show_image, "field 'ivShowImage'");
    view = finder.findRequiredView(source, R.id.iv_check, "field 'ivCheck'");
    target.ivCheck = finder.castView(view, R.id.iv_check, "field 'ivCheck'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.rl_list, "field 'rlList'");
    target.rlList = finder.castView(view, R.id.rl_list, "field 'rlList'");
    view = finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot'");
    target.rlRoot = finder.castView(view, R.id.rl_root, "field 'rlRoot'");
  }

  /**
   * Sets all seven fields to null so the holder releases the row's views.
   */
  @Override public void reset(T target) {
    target.tvDate = null;
    target.ivShowImage = null;
    target.ivCheck = null;
    target.tvTitle = null;
    target.tvNum = null;
    target.rlList = null;
    target.rlRoot = null;
  }
}
