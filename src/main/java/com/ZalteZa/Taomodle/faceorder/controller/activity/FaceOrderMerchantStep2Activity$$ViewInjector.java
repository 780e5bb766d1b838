/*
 * Binds the views of the merchant order detail screen to fields of its activity, and later clears
 * them. For each view, inject first finds it in the source by resource id and then casts it to the
 * field's type. ButterKnife.inject in the activity's onCreate calls inject, so the fields are only
 * usable after that call. reset sets the same nineteen fields back to null, so the activity no
 * longer holds references to its views.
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
 * The type parameter lets one injector serve FaceOrderMerchantStep2Activity and any subclass,
 * because every field is reached through target.
 */
public class FaceOrderMerchantStep2Activity$$ViewInjector<T extends FaceOrderMerchantStep2Activity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws an exception when an id is missing from the layout, and the message
   * names the field given in the third argument. A layout without any one of these ids therefore
   * fails here and leaves no field null. castView then casts the found view to the field's
   * declared type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The one local is reused for each lookup, since each view is stored in its field right after
    // it is found.
    View view;
    view = finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.common_title, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.ll1, "field 'll1'");
    target.ll1 = finder.castView(view, R.id.ll1, "field 'll1'");
    view = finder.findRequiredView(source, R.id.imageview1, "field 'imageview1'");
    target.imageview1 = finder.castView(view, R.id.imageview1, "field 'imageview1'");
    view = finder.findRequiredView(source, R.id.imageview2, "field 'imageview2'");
    target.imageview2 = finder.castView(view, R.id.imageview2, "field 'imageview2'");
    view = finder.findRequiredView(source, R.id.imageview4, "field 'imageview4'");
    target.imageview4 = finder.castView(view, R.id.imageview4, "field 'imageview4'");
    view = finder.findRequiredView(source, R.id.imageview5, "field 'imageview5'");
    target.imageview5 = finder.castView(view, R.id.imageview5, "field 'imageview5'");
    view = finder.findRequiredView(source, R.id.imageview6, "field 'imageview6'");
    target.imageview6 = finder.castView(view, R.id.imageview6, "field 'imageview6'");
    view = finder.findRequiredView(source, R.id.imageview7, "field 'imageview7'");
    target.imageview7 = finder.castView(view, R.id.imageview7, "field 'imageview7'");
    view = finder.findRequiredView(source, R.id.line_remmark, "field 'lineRemmark'");
    target.lineRemmark = finder.castView(view, R.id.line_remmark, "field 'lineRemmark'");
    view = finder.findRequiredView(source, R.id.head_ll, "field 'headLl'");
    target.headLl = finder.castView(view, R.id.head_ll, "field 'headLl'");
    view = finder.findRequiredView(source, R.id.viewpage_bg, "field 'viewpageBg'");
    target.viewpageBg = finder.castView(view, R.id.viewpage_bg, "field 'viewpageBg'");
    view = finder.findRequiredView(source, R.id.viewpage_picture, "field 'viewpagePicture'");
    target.viewpagePicture = finder.castView(view, R.id.viewpage_picture, "field 'viewpagePicture'");
    view = finder.findRequiredView(source, R.id.viewpage_order, "field 'viewpageOrder'");
    target.viewpageOrder = finder.castView(view, R.id.viewpage_order, "field 'viewpageOrder'");
    // view_pager is bound as a plain ViewPager, which is the type of the viewPager field the
    // activity sets its adapter on.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.rl1, "field 'rl1'");
    target.rl1 = finder.castView(view, R.id.rl1, "field 'rl1'");
    view = finder.findRequiredView(source, R.id.message_toast_text_tv, "field 'messageToastTextTv'");
    target.messageToastTextTv = finder.castView(view, R.id.message_toast_text_tv, "field 'messageToastTextTv'");
    view = finder.findRequiredView(source, R.id.message_toast_ll, "field 'messageToastLl'");
    target.messageToastLl = finder.castView(view, R.id.message_toast_ll, "field 'messageToastLl'");
    // tvEmptyView is bound last, but the activity's initView uses it straight away to show the
    // loading state, so it must exist in the layout too.
    view = finder.findRequiredView(source, R.id.tv_empty_view, "field 'tvEmptyView'");
    target.tvEmptyView = finder.castView(view, R.id.tv_empty_view, "field 'tvEmptyView'");
  }

  /**
   * Nulls exactly the nineteen fields that inject assigned. The target is never read here, so it
   * can be called whatever state the views are in.
   */
  @Override public void reset(T target) {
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
    target.messageToastLl = null;
    target.tvEmptyView = null;
  }
}
