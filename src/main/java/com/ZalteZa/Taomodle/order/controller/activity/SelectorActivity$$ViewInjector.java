/*
 * Binds SelectorActivity's title bar, large preview image, photo grid and title buttons to its
 * fields, and clears them in reset. Each lookup is required, so a layout missing any of the six
 * ids fails inside inject.
 */
package com.ZalteZa.Taomodle.order.controller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class SelectorActivity$$ViewInjector<T extends com.ZalteZa.Taomodle.order.controller.activity.SelectorActivity> implements ButterKnife.Injector<T> {

  /**
   * castView converts each found view to the field's declared type, and the quoted description
   * names the field in any lookup error.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
      view = finder.findRequiredView(source, R.id.rl_photo_title, "field 'rlPhotoTitle'");
      target.rlPhotoTitle = finder.castView(view, R.id.rl_photo_title, "field 'rlPhotoTitle'");
      view = finder.findRequiredView(source, R.id.iv_big_pic, "field 'ivBigPic'");
      target.ivBigPic = finder.castView(view, R.id.iv_big_pic, "field 'ivBigPic'");
      view = finder.findRequiredView(source, R.id.gv_photo_list, "field 'gvPhotoList'");
      target.gvPhotoList = finder.castView(view, R.id.gv_photo_list, "field 'gvPhotoList'");
      view = finder.findRequiredView(source, R.id.tv_next_titile, "field 'tvNextTitile'");
      target.tvNextTitile = finder.castView(view, R.id.tv_next_titile, "field 'tvNextTitile'");
      view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
      target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
      view = finder.findRequiredView(source, R.id.tv_title_arrow, "field 'tvTitleArrow'");
      target.tvTitleArrow = finder.castView(view, R.id.tv_title_arrow, "field 'tvTitleArrow'");
  }

  /**
   * Nulls the same six fields that inject assigned; keep the two methods in step when views are
   * added.
   */
  @Override public void reset(T target) {
      target.rlPhotoTitle = null;
      target.ivBigPic = null;
      target.gvPhotoList = null;
      target.tvNextTitile = null;
      target.ivBack = null;
      target.tvTitleArrow = null;
  }
}
