/*
 * Binds each view field of FaceOrderMerchantStep3Activity to the layout view with the matching id,
 * and clears those fields again. inject looks each id up in source through the finder and then
 * casts the result to the field's declared type. The quoted string passed with each call names the
 * field, so ButterKnife can report a missing or wrongly typed view against that field. reset sets
 * the same twenty fields back to null, so the activity holds no view references afterwards. The
 * activity reaches this class through ButterKnife.inject(this) in its onCreate.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

/**
 * The type bound T lets the injector write the activity's package-private view fields directly,
 * since both classes share the package.
 */
public class FaceOrderMerchantStep3Activity$$ViewInjector<T extends FaceOrderMerchantStep3Activity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is a required one, so a view absent from source stops injection at that field:
   * fields bound earlier stay set and later ones stay unbound. The single local view is reused for
   * each lookup before being cast.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is not found, and castView uses the
    // same text when the found view is not a LinearLayout.
    view = (View) finder.findRequiredView(source, R.id.message_toast_ll, "field 'messageToastLl'");
    target.messageToastLl = (LinearLayout) finder.castView(view, R.id.message_toast_ll, "field 'messageToastLl'");
    view = (View) finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
    target.commonTitle = (CommonTitle) finder.castView(view, R.id.common_title, "field 'commonTitle'");
    view = (View) finder.findRequiredView(source, R.id.ll1, "field 'll1'");
    target.ll1 = (LinearLayout) finder.castView(view, R.id.ll1, "field 'll1'");
    view = (View) finder.findRequiredView(source, R.id.imageview1, "field 'imageview1'");
    target.imageview1 = (ImageView) finder.castView(view, R.id.imageview1, "field 'imageview1'");
    view = (View) finder.findRequiredView(source, R.id.imageview2, "field 'imageview2'");
    target.imageview2 = (ImageView) finder.castView(view, R.id.imageview2, "field 'imageview2'");
    view = (View) finder.findRequiredView(source, R.id.imageview4, "field 'imageview4'");
    target.imageview4 = (ImageView) finder.castView(view, R.id.imageview4, "field 'imageview4'");
    view = (View) finder.findRequiredView(source, R.id.imageview5, "field 'imageview5'");
    target.imageview5 = (ImageView) finder.castView(view, R.id.imageview5, "field 'imageview5'");
    view = (View) finder.findRequiredView(source, R.id.imageview6, "field 'imageview6'");
    target.imageview6 = (ImageView) finder.castView(view, R.id.imageview6, "field 'imageview6'");
    view = (View) finder.findRequiredView(source, R.id.imageview7, "field 'imageview7'");
    target.imageview7 = (ImageView) finder.castView(view, R.id.imageview7, "field 'imageview7'");
    view = (View) finder.findRequiredView(source, R.id.line_remmark, "field 'lineRemmark'");
    target.lineRemmark = (TextView) finder.castView(view, R.id.line_remmark, "field 'lineRemmark'");
    view = (View) finder.findRequiredView(source, R.id.head_ll, "field 'headLl'");
    target.headLl = (LinearLayout) finder.castView(view, R.id.head_ll, "field 'headLl'");
    view = (View) finder.findRequiredView(source, R.id.viewpage_bg, "field 'viewpageBg'");
    target.viewpageBg = (LinearLayout) finder.castView(view, R.id.viewpage_bg, "field 'viewpageBg'");
    // viewpagePicture and viewpageOrder are bound as TextViews and act as the two tab labels over
    // the pager in the activity.
    view = (View) finder.findRequiredView(source, R.id.viewpage_picture, "field 'viewpagePicture'");
    target.viewpagePicture = (TextView) finder.castView(view, R.id.viewpage_picture, "field 'viewpagePicture'");
    view = (View) finder.findRequiredView(source, R.id.viewpage_order, "field 'viewpageOrder'");
    target.viewpageOrder = (TextView) finder.castView(view, R.id.viewpage_order, "field 'viewpageOrder'");
    view = (View) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'viewPager'");
    // The view under btn_submit must be a CommonBottomBar, because the activity registers its
    // bottom-bar click callback on it.
    view = (View) finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = (CommonBottomBar) finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view = (View) finder.findRequiredView(source, R.id.rl1, "field 'rl1'");
    target.rl1 = (LinearLayout) finder.castView(view, R.id.rl1, "field 'rl1'");
    view = (View) finder.findRequiredView(source, R.id.message_toast_text_tv, "field 'messageToastTextTv'");
    target.messageToastTextTv = (TextView) finder.castView(view, R.id.message_toast_text_tv, "field 'messageToastTextTv'");
    // Despite its prefix, this field is cast to EmptyLayout, the loading and error overlay that
    // the activity switches between states.
    view = (View) finder.findRequiredView(source, R.id.tv_empty_view, "field 'tvEmptyView'");
    target.tvEmptyView = (EmptyLayout) finder.castView(view, R.id.tv_empty_view, "field 'tvEmptyView'");
    view = (View) finder.findRequiredView(source, R.id.bottombar_ll, "field 'bottombarLl'");
    target.bottombarLl = (LinearLayout) finder.castView(view, R.id.bottombar_ll, "field 'bottombarLl'");
  }

  /**
   * Nulls every field that inject set, in the same order. Any activity code that touches these
   * views after reset would get null.
   */
  @Override public void reset(T target) {
    target.messageToastLl = null;
    target.commonTitle = null;
    target.ll1 = null;
    target.imageview1 = null;
    target.imageview2 = null;
    target.imageview4 = null;
    target.imageview5 = null;
    target.imageview6 = null;
    target.imageview7 = null;
    target.lineRemmark = null;
    target.headLl = null;
    target.viewpageBg = null;
    target.viewpagePicture = null;
    target.viewpageOrder = null;
    target.viewPager = null;
    target.btnSubmit = null;
    target.rl1 = null;
    target.messageToastTextTv = null;
    target.tvEmptyView = null;
    target.bottombarLl = null;
  }
}
