/*
 * Binds the title bar, the group avatar, the group name text and the QR-code image of a
 * GroupQRCodeActivity into its fields. reset sets the same four fields back to null.
 */
package com.ZalteZa.Taomodle.msg.controller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

public class GroupQRCodeActivity$$ViewInjector<T extends GroupQRCodeActivity> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call fails if its id is missing from the source view tree. The
   * activity's layout must therefore contain all four ids.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.common_title, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.portrait_iv, "field 'portraitIv'");
    target.portraitIv = finder.castView(view, R.id.portrait_iv, "field 'portraitIv'");
    view = finder.findRequiredView(source, R.id.portrait_tv, "field 'portraitTv'");
    target.portraitTv = finder.castView(view, R.id.portrait_tv, "field 'portraitTv'");
    view = finder.findRequiredView(source, R.id.qrcode_iv, "field 'qrcodeIv'");
    target.qrcodeIv = finder.castView(view, R.id.qrcode_iv, "field 'qrcodeIv'");
  }

  /**
   * Clears the four view references so the target does not keep its views after unbinding.
   */
  @Override public void reset(T target) {
    target.commonTitle = null;
    target.portraitIv = null;
    target.portraitTv = null;
    target.qrcodeIv = null;
  }
}
