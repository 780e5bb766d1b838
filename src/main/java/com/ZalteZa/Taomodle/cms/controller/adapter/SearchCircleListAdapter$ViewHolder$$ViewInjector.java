/*
 * Binds each view of a search-result circle row to its matching field on a
 * SearchCircleListAdapter.ViewHolder, and clears those fields again. ButterKnife calls inject when
 * the holder is built, passing a finder and the row view as source. Each field is looked up by its
 * resource id and cast to the field's declared widget type. reset nulls exactly the fields that
 * inject sets, in the same order, so the holder no longer points at the row's views.
 */
package com.ZalteZa.Taomodle.cms.controller.adapter;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.NoScrollGridView;
import com.ZalteZa.Taomodle.extend.thirdpart.periscopeLayout.PeriscopeLayout;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The type bound lets this injector serve ViewHolder or any subclass of it, since only the
 * holder's own fields are touched.
 */
public class SearchCircleListAdapter$ViewHolder$$ViewInjector<T extends SearchCircleListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each binding takes two steps. findRequiredView fetches the view by id from source and fails
   * with the quoted field description if the layout lacks it. castView then converts it to the
   * field's type and fails with the same description if the view is of another class. The single
   * local view is reused for all twenty-five lookups.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tvReply is the first of the four summary TextViews at the top of the row, so a missing id
    // here stops injection before any other field is set.
    view = (View) finder.findRequiredView(source, R.id.tv_reply, "field 'tvReply'");
    target.tvReply = (TextView) finder.castView(view, R.id.tv_reply, "field 'tvReply'");
    view = (View) finder.findRequiredView(source, R.id.tv_reach, "field 'tvReach'");
    target.tvReach = (TextView) finder.castView(view, R.id.tv_reach, "field 'tvReach'");
    view = (View) finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = (TextView) finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = (TextView) finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    // profileHead and thumbImg are cast to SimpleDraweeView, so the layout must use that view
    // class at these ids or the cast step fails.
    view = (View) finder.findRequiredView(source, R.id.profile_head, "field 'profileHead'");
    target.profileHead = (SimpleDraweeView) finder.castView(view, R.id.profile_head, "field 'profileHead'");
    view = (View) finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = (TextView) finder.castView(view, R.id.nickname, "field 'nickname'");
    view = (View) finder.findRequiredView(source, R.id.iv_grade, "field 'ivGrade'");
    target.ivGrade = (ImageView) finder.castView(view, R.id.iv_grade, "field 'ivGrade'");
    view = (View) finder.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto'");
    target.tvPhoto = (TextView) finder.castView(view, R.id.tv_photo, "field 'tvPhoto'");
    // Both grids, tag_gridview here and user_gridview below, must be NoScrollGridView in the
    // layout.
    view = (View) finder.findRequiredView(source, R.id.tag_gridview, "field 'tagGridview'");
    target.tagGridview = (NoScrollGridView) finder.castView(view, R.id.tag_gridview, "field 'tagGridview'");
    view = (View) finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (TextView) finder.castView(view, R.id.content, "field 'content'");
    view = (View) finder.findRequiredView(source, R.id.thumb_img, "field 'thumbImg'");
    target.thumbImg = (SimpleDraweeView) finder.castView(view, R.id.thumb_img, "field 'thumbImg'");
    view = (View) finder.findRequiredView(source, R.id.btn_play, "field 'btnPlay'");
    target.btnPlay = (ImageView) finder.castView(view, R.id.btn_play, "field 'btnPlay'");
    view = (View) finder.findRequiredView(source, R.id.rl_video, "field 'rlVideo'");
    target.rlVideo = (RelativeLayout) finder.castView(view, R.id.rl_video, "field 'rlVideo'");
    view = (View) finder.findRequiredView(source, R.id.view_container, "field 'viewContainer'");
    target.viewContainer = (LinearLayout) finder.castView(view, R.id.view_container, "field 'viewContainer'");
    view = (View) finder.findRequiredView(source, R.id.hs_images, "field 'hsImages'");
    target.hsImages = (HorizontalScrollView) finder.castView(view, R.id.hs_images, "field 'hsImages'");
    view = (View) finder.findRequiredView(source, R.id.tv_add_time, "field 'tvAddTime'");
    target.tvAddTime = (TextView) finder.castView(view, R.id.tv_add_time, "field 'tvAddTime'");
    view = (View) finder.findRequiredView(source, R.id.btn_shopping, "field 'btnShopping'");
    target.btnShopping = (ImageView) finder.castView(view, R.id.btn_shopping, "field 'btnShopping'");
    view = (View) finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = (RelativeLayout) finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = (View) finder.findRequiredView(source, R.id.btn_report, "field 'btnReport'");
    target.btnReport = (ImageView) finder.castView(view, R.id.btn_report, "field 'btnReport'");
    view = (View) finder.findRequiredView(source, R.id.btn_share, "field 'btnShare'");
    target.btnShare = (ImageView) finder.castView(view, R.id.btn_share, "field 'btnShare'");
    view = (View) finder.findRequiredView(source, R.id.tv_like_num, "field 'tvLikeNum'");
    target.tvLikeNum = (TextView) finder.castView(view, R.id.tv_like_num, "field 'tvLikeNum'");
    view = (View) finder.findRequiredView(source, R.id.love_ll, "field 'loveLl'");
    target.loveLl = (LinearLayout) finder.castView(view, R.id.love_ll, "field 'loveLl'");
    view = (View) finder.findRequiredView(source, R.id.user_gridview, "field 'userGridview'");
    target.userGridview = (NoScrollGridView) finder.castView(view, R.id.user_gridview, "field 'userGridview'");
    view = (View) finder.findRequiredView(source, R.id.cms_ll, "field 'cmsLl'");
    target.cmsLl = (LinearLayout) finder.castView(view, R.id.cms_ll, "field 'cmsLl'");
    // periscope is the last lookup; if any earlier one fails, this and every field after the
    // failing one stay unset.
    view = (View) finder.findRequiredView(source, R.id.periscope, "field 'periscope'");
    target.periscope = (PeriscopeLayout) finder.castView(view, R.id.periscope, "field 'periscope'");
  }

  /**
   * Every field is set to null with no lookup, so reset works even if inject never ran or stopped
   * partway; the fields stay null until inject runs again.
   */
  @Override public void reset(T target) {
    target.tvReply = null;
    target.tvReach = null;
    target.tvScore = null;
    target.tvOrderNum = null;
    target.profileHead = null;
    target.nickname = null;
    target.ivGrade = null;
    target.tvPhoto = null;
    target.tagGridview = null;
    target.content = null;
    target.thumbImg = null;
    target.btnPlay = null;
    target.rlVideo = null;
    target.viewContainer = null;
    target.hsImages = null;
    target.tvAddTime = null;
    target.btnShopping = null;
    target.rlContent = null;
    target.btnReport = null;
    target.btnShare = null;
    target.tvLikeNum = null;
    target.loveLl = null;
    target.userGridview = null;
    target.cmsLl = null;
    target.periscope = null;
  }
}
