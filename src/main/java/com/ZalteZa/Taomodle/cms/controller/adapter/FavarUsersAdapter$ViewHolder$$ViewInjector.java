/*
 * Fills the two views of a FavarUsersAdapter row holder. inject looks up each required id in the
 * source, casts it to the field's type and stores it on the target, and reset nulls both fields. A
 * missing id or a wrong view type makes the finder fail, with a message that names the field.
 */
package com.ZalteZa.Taomodle.cms.controller.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FavarUsersAdapter$ViewHolder$$ViewInjector<T extends FavarUsersAdapter.ViewHolder> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.followers_item_head, "field 'followersItemHead'");
    target.followersItemHead = (SimpleDraweeView) finder.castView(view, R.id.followers_item_head, "field 'followersItemHead'");
    view = (View) finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = (TextView) finder.castView(view, R.id.tv_num, "field 'tvNum'");
  }

  @Override
  public void reset(T target) {
    target.followersItemHead = null;
    target.tvNum = null;
  }
}
