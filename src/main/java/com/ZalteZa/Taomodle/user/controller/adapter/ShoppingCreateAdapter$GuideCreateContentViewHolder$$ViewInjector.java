/*
 * Binds the twenty post-row views of ShoppingCreateAdapter's content view holder by resource id.
 * inject looks up each id in the source with findRequiredView, which fails with the quoted field
 * description when the layout lacks that id. castView then converts the view to the field's
 * declared type and stores it on the target. reset nulls the same twenty fields so the holder no
 * longer keeps the views. inject must run before any of these fields is read.
 */
package com.ZalteZa.Taomodle.user.controller.adapter;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.NoScrollGridView;
import com.ZalteZa.Taomodle.extend.thirdpart.periscopeLayout.PeriscopeLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShoppingCreateAdapter$GuideCreateContentViewHolder$$ViewInjector<T extends ShoppingCreateAdapter.GuideCreateContentViewHolder> implements ButterKnife.Injector<T> {
    /**
     * source is the row's root view, passed in by ButterKnife.inject from the holder constructor;
     * finder decides how ids are looked up in it.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string appears only in the error message, so it must name the field
        // filled on the next line; each id, description and field stay together as a pair of
        // calls.
        view = finder.findRequiredView(source, R.id.profile_head, "field 'profileHead'");
        // castView casts to the target field's type, for example ImageButton for ibAttention, so a
        // layout view of another type fails here at injection rather than later during binding.
        target.profileHead = finder.castView(view, R.id.profile_head, "field 'profileHead'");
        view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
        target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
        view = finder.findRequiredView(source, R.id.iv_grade, "field 'ivGrade'");
        target.ivGrade = finder.castView(view, R.id.iv_grade, "field 'ivGrade'");
        view = finder.findRequiredView(source, R.id.ib_attention, "field 'ibAttention'");
        target.ibAttention = finder.castView(view, R.id.ib_attention, "field 'ibAttention'");
        view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
        target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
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
        view = finder.findRequiredView(source, R.id.btn_report, "field 'btnReport'");
        target.btnReport = finder.castView(view, R.id.btn_report, "field 'btnReport'");
        view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare'");
        target.btnShare = finder.castView(view, R.id.btn_share, "field 'btnShare'");
        view = finder.findRequiredView(source, R.id.tv_like_num, "field 'tvLikeNum'");
        target.tvLikeNum = finder.castView(view, R.id.tv_like_num, "field 'tvLikeNum'");
        view = finder.findRequiredView(source, R.id.love_ll, "field 'loveLl'");
        target.loveLl = finder.castView(view, R.id.love_ll, "field 'loveLl'");
        view = finder.findRequiredView(source, R.id.user_gridview, "field 'userGridview'");
        target.userGridview = finder.castView(view, R.id.user_gridview, "field 'userGridview'");
        view = finder.findRequiredView(source, R.id.cms_ll, "field 'cmsLl'");
        target.cmsLl = finder.castView(view, R.id.cms_ll, "field 'cmsLl'");
        // periscope is the PeriscopeLayout that the adapter's like click adds hearts to and clears
        // on each bind.
        view = finder.findRequiredView(source, R.id.periscope, "field 'periscope'");
        target.periscope = finder.castView(view, R.id.periscope, "field 'periscope'");
    }

    /**
     * Called through ButterKnife.reset; after it every field is null, so the holder must be
     * injected again before it can be bound.
     */
    @Override public void reset(T target) {
        target.profileHead = null;
        target.nickname = null;
        target.ivGrade = null;
        target.ibAttention = null;
        target.tvInfo = null;
        target.content = null;
        target.thumbImg = null;
        target.btnPlay = null;
        target.rlVideo = null;
        target.viewContainer = null;
        target.hsImages = null;
        target.tvAddTime = null;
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
