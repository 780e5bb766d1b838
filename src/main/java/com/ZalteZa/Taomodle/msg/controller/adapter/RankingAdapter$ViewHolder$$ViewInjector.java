/*
 * Binds the eleven views of a ranking row to the fields of RankingAdapter.ViewHolder, and clears
 * them again. inject looks up each view by its resource id inside source and casts it to the type
 * of the matching field. reset sets the same eleven fields back to null. ButterKnife.inject(this,
 * view) in the holder's constructor leads here, so every field is set before getView reads it.
 */
package com.ZalteZa.Taomodle.msg.controller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class RankingAdapter$ViewHolder$$ViewInjector<T extends RankingAdapter.ViewHolder>
    implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable serves every lookup. Each field takes two steps: find the view by id,
    // then cast it to the field's type.
    View view;
    // findRequiredView fails when the layout has no view with this id. The quoted text names the
    // field in that error, and castView uses the same text when the view is of the wrong type.
    view = finder.findRequiredView(source, R.id.imageview_big, "field 'imageviewBig'");
    target.imageviewBig = finder.castView(view, R.id.imageview_big, "field 'imageviewBig'");

    view = finder.findRequiredView(source, R.id.profile_head, "field 'profileHead'");
    target.profileHead = finder.castView(view, R.id.profile_head, "field 'profileHead'");

    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");

    view = finder.findRequiredView(source, R.id.iv_model_type, "field 'ivModelType'");
    target.ivModelType = finder.castView(view, R.id.iv_model_type, "field 'ivModelType'");

    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");

    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");

    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");

    view = finder.findRequiredView(source, R.id.tv_relative, "field 'tvRelative'");
    target.tvRelative = finder.castView(view, R.id.tv_relative, "field 'tvRelative'");

    view = finder.findRequiredView(source, R.id.imageview_state, "field 'imageviewState'");
    target.imageviewState = finder.castView(view, R.id.imageview_state, "field 'imageviewState'");

    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");

    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
  }

  @Override
  public void reset(T target) {
    // Only the holder's references are dropped. The views themselves and their contents are left
    // as they are.
    target.imageviewBig = null;
    target.profileHead = null;
    target.tvName = null;
    target.ivModelType = null;
    target.tvNum = null;
    target.tvCount = null;
    target.tvTip = null;
    target.tvRelative = null;
    target.imageviewState = null;
    target.llItem = null;
    target.tvOne = null;
  }
}
