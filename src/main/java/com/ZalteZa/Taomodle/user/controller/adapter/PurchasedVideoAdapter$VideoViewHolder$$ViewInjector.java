/*
 * Binds the eight widget fields of a purchased-video row holder to the views with matching ids in
 * a source, and releases them again. The holder's constructor triggers inject through
 * ButterKnife.inject.
 */
package com.ZalteZa.Taomodle.user.controller.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class PurchasedVideoAdapter$VideoViewHolder$$ViewInjector<T extends PurchasedVideoAdapter.VideoViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Every field is first looked up with findRequiredView, which fails with the quoted field name
   * if the id is absent. castView then converts the view to the field's type, so a mismatched
   * layout fails at bind time.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_image, "field 'headImage'");
    target.headImage = finder.castView(view, R.id.head_image, "field 'headImage'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.video_image, "field 'videoImage'");
    target.videoImage = finder.castView(view, R.id.video_image, "field 'videoImage'");
    view = finder.findRequiredView(source, R.id.tv_video_name, "field 'tvVideoName'");
    target.tvVideoName = finder.castView(view, R.id.tv_video_name, "field 'tvVideoName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_video_content, "field 'tvVideoContent'");
    target.tvVideoContent = finder.castView(view, R.id.tv_video_content, "field 'tvVideoContent'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
  }

  /**
   * Clears each bound field to null so the holder drops its view references.
   */
  @Override public void reset(T target) {
    target.headImage = null;
    target.tvName = null;
    target.videoImage = null;
    target.tvVideoName = null;
    target.tvTime = null;
    target.tvVideoContent = null;
    target.tvDate = null;
    target.llRoot = null;
  }
}
