/*
 * Binds the step-two activity's views for ButterKnife, which reaches this class when the activity
 * calls ButterKnife.inject(this) in onCreate. inject looks up each required view by id in the
 * inflated layout, casts it and assigns it to the matching package-visible field, so those fields
 * must not be private. It also attaches a click listener to user_rl that forwards to the
 * activity's onClick. reset later nulls the stored view fields.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

import de.hdodenhof.circleimageview.CircleImageView;

public class FaceOrderModelStep2Activity$$ViewInjector<T extends FaceOrderModelStep2Activity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws if an id is absent from the layout, and castView throws if the view's
   * class does not match the field type; the quoted string names the field in that error. One
   * local view variable is reused for every lookup.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.common_title, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.viewpage_bg, "field 'viewpageBg'");
    target.viewpageBg = finder.castView(view, R.id.viewpage_bg, "field 'viewpageBg'");
    view = finder.findRequiredView(source, R.id.viewpage_picture, "field 'viewpagePicture'");
    target.viewpagePicture = finder.castView(view, R.id.viewpage_picture, "field 'viewpagePicture'");
    view = finder.findRequiredView(source, R.id.viewpage_order, "field 'viewpageOrder'");
    target.viewpageOrder = finder.castView(view, R.id.viewpage_order, "field 'viewpageOrder'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    // The id tv_empty_view is cast to EmptyLayout rather than to a TextView, so the layout must
    // declare that id on an EmptyLayout.
    view = finder.findRequiredView(source, R.id.tv_empty_view, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.tv_empty_view, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.portrait_iv, "field 'portraitIv'");
    target.portraitIv = finder.castView(view, R.id.portrait_iv, "field 'portraitIv'");
    view = finder.findRequiredView(source, R.id.nickname_tv, "field 'nicknameTv'");
    target.nicknameTv = finder.castView(view, R.id.nickname_tv, "field 'nicknameTv'");
    view = finder.findRequiredView(source, R.id.line_remmark, "field 'lineRemark'");
    target.lineRemark = finder.castView(view, R.id.line_remmark, "field 'lineRemark'");
    view = finder.findRequiredView(source, R.id.bottom_bar_content, "field 'bottomBarContent'");
    target.bottomBarContent = finder.castView(view, R.id.bottom_bar_content, "field 'bottomBarContent'");
    view = finder.findRequiredView(source, R.id.message_toast_ll, "field 'messageToastLl'");
    target.messageToastLl = finder.castView(view, R.id.message_toast_ll, "field 'messageToastLl'");
    // The user_rl view is never stored in a field; only its listener is set.
    // DebouncingOnClickListener ignores further clicks until the main thread has run its pending
    // re-enable, so a double tap calls onClick once.
    view = finder.findRequiredView(source, R.id.user_rl, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the twelve view fields are cleared. The listener set on user_rl stays on that view.
   */
  @Override public void reset(T target) {
    target.commonTitle = null;
    target.viewpageBg = null;
    target.viewpagePicture = null;
    target.viewpageOrder = null;
    target.viewPager = null;
    target.btnSubmit = null;
    target.emptyLayout = null;
    target.portraitIv = null;
    target.nicknameTv = null;
    target.lineRemark = null;
    target.bottomBarContent = null;
    target.messageToastLl = null;
  }
}
