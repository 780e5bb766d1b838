/*
 * Binds the activity's layout views to its fields and wires its click handlers, and later clears
 * those fields. inject looks up each view by resource id in the given source, checks its type and
 * stores it on the target. For six ids it also attaches a debounced click listener that forwards
 * to the activity's single onClick. reset nulls every field that inject set. The binding library
 * calls inject once the layout exists and reset when the binding is released, and both use the
 * same field list.
 */
package com.ZalteZa.Taomodle.cms.controller.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.NoScrollGridView;
import com.facebook.drawee.view.SimpleDraweeView;

import me.crosswall.lib.coverflow.core.PagerContainer;

/**
 * The generic bound lets one injector serve BigPictureActivity and any subclass, because every
 * assignment goes through fields declared on that activity and typed as T.
 */
public class BigPictureActivity$$ViewInjector<T extends com.ZalteZa.Taomodle.cms.controller.activity.BigPictureActivity> implements ButterKnife.Injector<T> {

  /**
   * Each view is found in the source through the finder and then cast. A missing id or a view of
   * the wrong class fails the whole injection at that point, so later fields stay unset. The
   * shared local view is reused for each lookup, and a listener is attached right after the field
   * it belongs to.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is only used in the error message when the lookup or cast fails. It
    // names the field so a broken layout points at the right member.
    view = finder.findRequiredView(source, R.id.image_follow, "field 'imageFollow'");
    target.imageFollow = (ImageView) finder.castView(view, R.id.image_follow, "field 'imageFollow'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow'");
    target.tvFollow = (TextView) finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
    // The description names both the field and the click method, because this one view serves both
    // bindings. A failure here therefore reports both.
    view = finder.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'onClick'");
    target.btnFollow = (LinearLayout) finder.castView(view, R.id.btn_follow, "field 'btnFollow'");
    // The debouncing base class ignores further clicks until its re-enable post has run on the
    // main thread. A fast double tap on follow, chat or deal therefore reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          // Every bound button forwards to the same onClick, which tells them apart by
          // view.getId(). A new button added here also needs a case there.
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_chat, "field 'btnChat' and method 'onClick'");
    target.btnChat = (LinearLayout) finder.castView(view, R.id.btn_chat, "field 'btnChat'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_deal, "field 'btnDeal' and method 'onClick'");
    target.btnDeal = (LinearLayout) finder.castView(view, R.id.btn_deal, "field 'btnDeal'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.view_container, "field 'viewContainer'");
    target.viewContainer = (LinearLayout) finder.castView(view, R.id.view_container, "field 'viewContainer'");
    // The horizontal scroller holds viewContainer, which the activity fills at runtime with one
    // image per picture URL.
    view = finder.findRequiredView(source, R.id.hs_images, "field 'hsImages'");
    target.hsImages = (HorizontalScrollView) finder.castView(view, R.id.hs_images, "field 'hsImages'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.image_head, "field 'imageHead'");
    target.imageHead = (SimpleDraweeView) finder.castView(view, R.id.image_head, "field 'imageHead'");
    view = finder.findRequiredView(source, R.id.tv_satisfaction, "field 'tvSatisfaction'");
    target.tvSatisfaction = (TextView) finder.castView(view, R.id.tv_satisfaction, "field 'tvSatisfaction'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tag_gridview, "field 'tagGridview'");
    target.tagGridview = (NoScrollGridView) finder.castView(view, R.id.tag_gridview, "field 'tagGridview'");
    view = finder.findRequiredView(source, R.id.tv_lowest_price, "field 'tvLowestPrice'");
    target.tvLowestPrice = (TextView) finder.castView(view, R.id.tv_lowest_price, "field 'tvLowestPrice'");
    view = finder.findRequiredView(source, R.id.tv_video_price, "field 'tvVideoPrice'");
    target.tvVideoPrice = (TextView) finder.castView(view, R.id.tv_video_price, "field 'tvVideoPrice'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = (TextView) finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum'");
    target.tvCommentNum = (TextView) finder.castView(view, R.id.tv_comment_num, "field 'tvCommentNum'");
    view = finder.findRequiredView(source, R.id.tv_comment_content_first, "field 'tvCommentContentFirst'");
    target.tvCommentContentFirst = (TextView) finder.castView(view, R.id.tv_comment_content_first, "field 'tvCommentContentFirst'");
    view = finder.findRequiredView(source, R.id.btn_more_appraise, "field 'btnMoreAppraise' and method 'onClick'");
    target.btnMoreAppraise = (TextView) finder.castView(view, R.id.btn_more_appraise, "field 'btnMoreAppraise'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_common, "field 'llCommon'");
    target.llCommon = (LinearLayout) finder.castView(view, R.id.ll_common, "field 'llCommon'");
    view = finder.findRequiredView(source, R.id.tv_star_dec, "field 'tvStarDec'");
    target.tvStarDec = (TextView) finder.castView(view, R.id.tv_star_dec, "field 'tvStarDec'");
    view = finder.findRequiredView(source, R.id.btn_homepage, "field 'btnHomepage' and method 'onClick'");
    target.btnHomepage = (TextView) finder.castView(view, R.id.btn_homepage, "field 'btnHomepage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick(view);
        }
      });
    // The cast to the coverflow PagerContainer matters because the activity reads the inner
    // ViewPager from it. The layout must use that class at this id, or castView fails.
    view = finder.findRequiredView(source, R.id.pager_container, "field 'pagerContainer'");
    target.pagerContainer = (PagerContainer) finder.castView(view, R.id.pager_container, "field 'pagerContainer'");
    view = finder.findRequiredView(source, R.id.rl_resemble, "field 'rlResemble'");
    target.rlResemble = (RelativeLayout) finder.castView(view, R.id.rl_resemble, "field 'rlResemble'");
    view = finder.findRequiredView(source, R.id.tv_no_resemble, "field 'tvNoResemble'");
    target.tvNoResemble = (TextView) finder.castView(view, R.id.tv_no_resemble, "field 'tvNoResemble'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // The empty/error layout lets the activity switch between its loading, error and hidden states
    // while the profile request runs.
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = (EmptyLayout) finder.castView(view, R.id.error_layout, "field 'errorLayout'");
    view = finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
    target.commonTitle = (CommonTitle) finder.castView(view, R.id.common_title, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.rl_fragment_container, "field 'rlFragmentContainer'");
    target.rlFragmentContainer = (RelativeLayout) finder.castView(view, R.id.rl_fragment_container, "field 'rlFragmentContainer'");
    view = finder.findRequiredView(source, R.id.iv_grade, "field 'ivGrade'");
    target.ivGrade = (ImageView) finder.castView(view, R.id.iv_grade, "field 'ivGrade'");
    // The model-rule text is the last clickable binding. Its onClick case builds a dialog rather
    // than opening another screen.
    view = finder.findRequiredView(source, R.id.tv_model_rule, "field 'tvModelRule' and method 'onClick'");
    target.tvModelRule = (TextView) finder.castView(view, R.id.tv_model_rule, "field 'tvModelRule'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick(view);
        }
      });
  }

  /**
   * reset nulls every field in the same set inject filled. The activity then no longer holds
   * references to views that belong to the released layout. Listeners set on those views are not
   * removed here.
   */
  @Override public void reset(T target) {
    target.imageFollow = null;
    target.tvFollow = null;
    target.btnFollow = null;
    target.btnChat = null;
    target.btnDeal = null;
    target.llBottom = null;
    target.viewContainer = null;
    target.hsImages = null;
    target.tvContent = null;
    target.imageHead = null;
    target.tvSatisfaction = null;
    target.tvName = null;
    target.tagGridview = null;
    target.tvLowestPrice = null;
    target.tvVideoPrice = null;
    target.tvScore = null;
    target.tvCommentNum = null;
    target.tvCommentContentFirst = null;
    target.btnMoreAppraise = null;
    target.llCommon = null;
    target.tvStarDec = null;
    target.btnHomepage = null;
    target.pagerContainer = null;
    target.rlResemble = null;
    target.tvNoResemble = null;
    target.scrollView = null;
    target.errorLayout = null;
    target.commonTitle = null;
    target.rlFragmentContainer = null;
    target.ivGrade = null;
    target.tvModelRule = null;
  }
}
