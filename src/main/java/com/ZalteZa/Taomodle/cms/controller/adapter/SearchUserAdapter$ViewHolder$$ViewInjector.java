/*
 * Binds the seven views of a user search-result row into a SearchUserAdapter.ViewHolder and
 * releases them again. Each id is looked up as a required view in the row, and is then cast to the
 * field's declared type: a SimpleDraweeView for the avatar, an ImageView for the grade, TextViews
 * for name, info, reply time and order count, and a LinearLayout for the clickable row. If any id
 * is missing, injection fails.
 */
package com.ZalteZa.Taomodle.cms.controller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SearchUserAdapter$ViewHolder$$ViewInjector<T extends SearchUserAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview, "field 'imageview'");
    target.imageview = finder.castView(view, R.id.imageview, "field 'imageview'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_grade, "field 'ivGrade'");
    target.ivGrade = finder.castView(view, R.id.iv_grade, "field 'ivGrade'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.tv_reply, "field 'tvReply'");
    target.tvReply = finder.castView(view, R.id.tv_reply, "field 'tvReply'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.item, "field 'item'");
    target.item = finder.castView(view, R.id.item, "field 'item'");
  }

  /**
   * Nulls every bound field so the holder no longer keeps the row's views alive.
   */
  @Override public void reset(T target) {
    target.imageview = null;
    target.tvName = null;
    target.ivGrade = null;
    target.tvInfo = null;
    target.tvReply = null;
    target.tvOrderNum = null;
    target.item = null;
  }
}
