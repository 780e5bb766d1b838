/*
 * Fills the six view fields of a HeadViewHolder from the header layout, reached through
 * ButterKnife.inject in the holder's constructor. Each id must exist in the source view or the
 * lookup fails. The cast then assigns the view with the field's declared type. reset nulls the
 * same six fields.
 */
package com.ZalteZa.Taomodle.cms.controller.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class AppraiseAdapter$HeadViewHolder$$ViewInjector<T extends AppraiseAdapter.HeadViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_comment_title, "field 'tvCommentTitle'");
    target.tvCommentTitle = finder.castView(view, R.id.tv_comment_title, "field 'tvCommentTitle'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tv_reply, "field 'tvReply'");
    target.tvReply = finder.castView(view, R.id.tv_reply, "field 'tvReply'");
    view = finder.findRequiredView(source, R.id.tv_reach, "field 'tvReach'");
    target.tvReach = finder.castView(view, R.id.tv_reach, "field 'tvReach'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    // ll_params is the one view here that is not a TextView; its cast target comes from the
    // LinearLayout field type, so the layout's view must match it.
    view = finder.findRequiredView(source, R.id.ll_params, "field 'llParams'");
    target.llParams = finder.castView(view, R.id.ll_params, "field 'llParams'");
  }

  @Override public void reset(T target) {
    target.tvCommentTitle = null;
    target.tvScore = null;
    target.tvReply = null;
    target.tvReach = null;
    target.tvOrderNum = null;
    target.llParams = null;
  }
}
