/*
 * Copies views from a layout into the matching fields of a FaceOrderMerchantStep7Activity. inject
 * looks up each id in the source through the ButterKnife finder and casts it to the field's type,
 * while reset sets the same ten fields back to null so the target no longer holds those views. The
 * quoted field strings only label the messages raised for a missing or mistyped view.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

public class FaceOrderMerchantStep7Activity$$ViewInjector<T extends FaceOrderMerchantStep7Activity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, and each find is followed at once by its
    // cast into a field, so the order of the pairs does not matter.
    View view;
    // findRequiredView fails when the id is absent from the source, so every id here must exist in
    // the inflated layout.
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
    view = finder.findRequiredView(source, R.id.message_toast_ll, "field 'messageToastLl'");
    target.messageToastLl = finder.castView(view, R.id.message_toast_ll, "field 'messageToastLl'");
    view = finder.findRequiredView(source, R.id.tv_empty_view, "field 'tvEmptyView'");
    target.tvEmptyView = finder.castView(view, R.id.tv_empty_view, "field 'tvEmptyView'");
    view = finder.findRequiredView(source, R.id.head_ll, "field 'headLl'");
    target.headLl = finder.castView(view, R.id.head_ll, "field 'headLl'");
    view = finder.findRequiredView(source, R.id.ll1, "field 'll1'");
    target.ll1 = finder.castView(view, R.id.ll1, "field 'll1'");
  }
  
  /**
   * Clears exactly the fields inject sets, so a field added to inject needs a matching line here.
   */
  @Override
  public void reset(T target) {
    target.commonTitle = null;
    target.viewpageBg = null;
    target.viewpagePicture = null;
    target.viewpageOrder = null;
    target.viewPager = null;
    target.btnSubmit = null;
    target.messageToastLl = null;
    target.tvEmptyView = null;
    target.headLl = null;
    target.ll1 = null;
  }
}
