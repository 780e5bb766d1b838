/*
 * Binds the four row views of FollowAdapter.ItemViewHolder, which are headImage, tvName,
 * ivModelType and ivFollow, by resource id, and reset sets all four back to null. Each view is
 * looked up as required and cast to its field's type, so a layout lacking any of these ids fails
 * when the holder is built rather than later when a field is used.
 */
package com.ZalteZa.Taomodle.user.controller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FollowAdapter$ItemViewHolder$$ViewInjector<T extends FollowAdapter.ItemViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_image, "field 'headImage'");
    target.headImage = finder.castView(view, R.id.head_image, "field 'headImage'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_model_type, "field 'ivModelType'");
    target.ivModelType = finder.castView(view, R.id.iv_model_type, "field 'ivModelType'");
    view = finder.findRequiredView(source, R.id.iv_follow, "field 'ivFollow'");
    target.ivFollow = finder.castView(view, R.id.iv_follow, "field 'ivFollow'");
  }

  /**
   * Clears exactly the four fields that inject assigned.
   */
  @Override public void reset(T target) {
    target.headImage = null;
    target.tvName = null;
    target.ivModelType = null;
    target.ivFollow = null;
  }
}
