/*
 * Binds the avatar view and the count text of one favour-users cell to a
 * ShoppingFavarUsersAdapter.ViewHolder through required id lookups. reset sets both fields back to
 * null.
 */
package com.ZalteZa.Taomodle.user.controller.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class ShoppingFavarUsersAdapter$ViewHolder$$ViewInjector<T extends ShoppingFavarUsersAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.followers_item_head, "field 'followersItemHead'");
    target.followersItemHead = finder.castView(view, R.id.followers_item_head, "field 'followersItemHead'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
  }

  @Override public void reset(T target) {
    target.followersItemHead = null;
    target.tvNum = null;
  }
}
