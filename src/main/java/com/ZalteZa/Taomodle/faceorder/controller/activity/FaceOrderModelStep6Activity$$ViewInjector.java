/*
 * Connects the step-6 order snapshot activity to its layout views by id. inject looks up each of
 * twelve ids in the source, casts the view to the type of the matching field and stores it on the
 * target, then routes clicks on the user_rl view to the target's onClick. reset clears those same
 * twelve fields once the views are no longer needed.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;

public class FaceOrderModelStep6Activity$$ViewInjector<T extends com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderModelStep6Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once when the id is absent from the source, and its quoted text
    // names the field in that failure, so a layout missing any of these views stops binding here.
    view = finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
    // castView converts the found view to the declared field type, so the layout's widget type
    // must match the field.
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
    // user_rl is not kept in a field; it is looked up only so that its clicks can be wired.
    view = finder.findRequiredView(source, R.id.user_rl, "method 'onClick'");
    // The debouncing listener drops taps that arrive in quick succession, so a double tap opens
    // the buyer's home page only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the twelve fields are nulled; the click listener set on user_rl stays attached to that
   * view.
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
