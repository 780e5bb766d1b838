/*
 * Binds the views of one shopping guide detail row to the fields of a GuideDetailViewHolder by
 * resource id, and can clear them again. ButterKnife.inject, called from the holder's constructor,
 * leads to inject. inject looks up each id in source through the Finder, then casts the view to
 * the field's declared type and stores it on the target. reset sets every field that inject fills
 * back to null. The two method bodies must list the same fields, so a field added to the holder
 * needs a line in each.
 */
package com.ZalteZa.Taomodle.user.controller.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class ShoppingDetailAdapter$GuideDetailViewHolder$$ViewInjector<T extends ShoppingDetailAdapter.GuideDetailViewHolder> implements ButterKnife.Injector<T> {
  /**
   * The fields are filled one after another, and each uses the shared local view only until the
   * cast. Because findRequiredView is used, an id missing from the inflated layout makes injection
   * fail at that field instead of leaving it null. A row layout that drops any of these ids
   * therefore breaks holder construction.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only names the field in the error reported when the view is missing
    // or has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_num, "field 'tvTitleNum'");
    target.tvTitleNum = finder.castView(view, R.id.tv_title_num, "field 'tvTitleNum'");
    view = finder.findRequiredView(source, R.id.ll_list_head, "field 'llListHead'");
    target.llListHead = finder.castView(view, R.id.ll_list_head, "field 'llListHead'");
    view = finder.findRequiredView(source, R.id.profile_head, "field 'profileHead'");
    target.profileHead = finder.castView(view, R.id.profile_head, "field 'profileHead'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.iv_grade, "field 'ivGrade'");
    target.ivGrade = finder.castView(view, R.id.iv_grade, "field 'ivGrade'");
    view = finder.findRequiredView(source, R.id.tag_gridview, "field 'tagGridview'");
    target.tagGridview = finder.castView(view, R.id.tag_gridview, "field 'tagGridview'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.thumb_img, "field 'thumbImg'");
    target.thumbImg = finder.castView(view, R.id.thumb_img, "field 'thumbImg'");
    view = finder.findRequiredView(source, R.id.btn_play, "field 'btnPlay'");
    target.btnPlay = finder.castView(view, R.id.btn_play, "field 'btnPlay'");
    view = finder.findRequiredView(source, R.id.rl_video, "field 'rlVideo'");
    target.rlVideo = finder.castView(view, R.id.rl_video, "field 'rlVideo'");
    view = finder.findRequiredView(source, R.id.view_container, "field 'viewContainer'");
    target.viewContainer = finder.castView(view, R.id.view_container, "field 'viewContainer'");
    view = finder.findRequiredView(source, R.id.hs_images, "field 'hsImages'");
    target.hsImages = finder.castView(view, R.id.hs_images, "field 'hsImages'");
    view = finder.findRequiredView(source, R.id.tv_add_time, "field 'tvAddTime'");
    target.tvAddTime = finder.castView(view, R.id.tv_add_time, "field 'tvAddTime'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.cb_check, "field 'cbCheck'");
    target.cbCheck = finder.castView(view, R.id.cb_check, "field 'cbCheck'");
    view = finder.findRequiredView(source, R.id.tv_check_title, "field 'tvCheckTitle'");
    target.tvCheckTitle = finder.castView(view, R.id.tv_check_title, "field 'tvCheckTitle'");
    view = finder.findRequiredView(source, R.id.tv_check_suggest, "field 'tvCheckSuggest'");
    target.tvCheckSuggest = finder.castView(view, R.id.tv_check_suggest, "field 'tvCheckSuggest'");
    view = finder.findRequiredView(source, R.id.ll_check, "field 'llCheck'");
    target.llCheck = finder.castView(view, R.id.ll_check, "field 'llCheck'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
  }

  /**
   * Drops every view reference set by inject, in the same order. After this the holder's fields
   * are null until inject runs again.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.tvTitleNum = null;
    target.llListHead = null;
    target.profileHead = null;
    target.nickname = null;
    target.ivGrade = null;
    target.tagGridview = null;
    target.content = null;
    target.thumbImg = null;
    target.btnPlay = null;
    target.rlVideo = null;
    target.viewContainer = null;
    target.hsImages = null;
    target.tvAddTime = null;
    target.rlContent = null;
    target.cbCheck = null;
    target.tvCheckTitle = null;
    target.tvCheckSuggest = null;
    target.llCheck = null;
    target.llRoot = null;
  }
}
