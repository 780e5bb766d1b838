/*
 * Binds the twenty views of one post row to the fields of HomePageAdapter.ContentViewHolder, and
 * nulls them again in reset. ButterKnife.inject in the holder's constructor finds this class by
 * name and runs inject once for each inflated row. A recycled holder therefore keeps these
 * bindings for its whole life, and only the contents are rebound by setDataToContentView. inject
 * and reset must name the same fields.
 */
package com.ZalteZa.Taomodle.user.controller.adapter;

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

public class HomePageAdapter$ContentViewHolder$$ViewInjector<T extends HomePageAdapter.ContentViewHolder> implements ButterKnife.Injector<T> {
    /**
     * For each field, findRequiredView throws if the row lacks the id, and castView throws if the
     * view is not of the field's type. The quoted string only labels the field in those messages.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
        target.tvDay = finder.castView(view, R.id.tv_day, "field 'tvDay'");
        view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
        target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
        view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
        target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
        // tag_gridview and user_gridview are cast to the app's NoScrollGridView, so the layout
        // must declare that class and not a plain GridView, or castView fails.
        view = finder.findRequiredView(source, R.id.tag_gridview, "field 'tagGridview'");
        target.tagGridview = finder.castView(view, R.id.tag_gridview, "field 'tagGridview'");
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'");
        // thumb_img has to be a SimpleDraweeView because setScrollview loads the video thumbnail
        // into it through setImageURI.
        view = finder.findRequiredView(source, R.id.thumb_img, "field 'thumbImg'");
        target.thumbImg = finder.castView(view, R.id.thumb_img, "field 'thumbImg'");
        view = finder.findRequiredView(source, R.id.btn_play, "field 'btnPlay'");
        target.btnPlay = finder.castView(view, R.id.btn_play, "field 'btnPlay'");
        view = finder.findRequiredView(source, R.id.rl_video, "field 'rlVideo'");
        target.rlVideo = finder.castView(view, R.id.rl_video, "field 'rlVideo'");
        view = finder.findRequiredView(source, R.id.view_container, "field 'viewContainer'");
        target.viewContainer = finder.castView(view, R.id.view_container, "field 'viewContainer'");
        // setScrollview adds one image view per URL to view_container and shows hs_images in place
        // of rl_video when a post has images.
        view = finder.findRequiredView(source, R.id.hs_images, "field 'hsImages'");
        target.hsImages = finder.castView(view, R.id.hs_images, "field 'hsImages'");
        view = finder.findRequiredView(source, R.id.tv_add_time, "field 'tvAddTime'");
        target.tvAddTime = finder.castView(view, R.id.tv_add_time, "field 'tvAddTime'");
        view = finder.findRequiredView(source, R.id.btn_shopping, "field 'btnShopping'");
        target.btnShopping = finder.castView(view, R.id.btn_shopping, "field 'btnShopping'");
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
        // periscope must be a PeriscopeLayout, since setLikeView calls its addHeart method on each
        // like tap and clears it with removeAllViews on each bind.
        view = finder.findRequiredView(source, R.id.periscope, "field 'periscope'");
        target.periscope = finder.castView(view, R.id.periscope, "field 'periscope'");
    }

    /**
     * Nulls each field set by inject, so the holder no longer references the row's views.
     */
    @Override
    public void reset(T target) {
        target.tvDay = null;
        target.tvMonth = null;
        target.ivDelete = null;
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
