/*
 * Binds the five view fields of a WalletBindAlipayActivity to the views with matching ids in the
 * source, and clears them again. inject finds each required view through the ButterKnife finder
 * and casts it to the field's type, with the quoted field name used in any failure message. reset
 * nulls the same five fields.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

public class WalletBindAlipayActivity$$ViewInjector<T extends com.ZalteZa.Taomodle.user.controller.activity.WalletBindAlipayActivity> implements ButterKnife.Injector<T> {

  /**
   * The single local view is reused for each lookup; only the cast result is stored on the target.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bind_alipay_title, "field 'bindAlipayTitle'");
    target.bindAlipayTitle = (CommonTitle) finder.castView(view, R.id.bind_alipay_title, "field 'bindAlipayTitle'");
    view = finder.findRequiredView(source, R.id.rl_bind_alipay_layout, "field 'rlBindAlipayLayout'");
    target.rlBindAlipayLayout = (RelativeLayout) finder.castView(view, R.id.rl_bind_alipay_layout, "field 'rlBindAlipayLayout'");
    view = finder.findRequiredView(source, R.id.et_alipay_accout, "field 'etAlipayAccout'");
    target.etAlipayAccout = (EditText) finder.castView(view, R.id.et_alipay_accout, "field 'etAlipayAccout'");
    view = finder.findRequiredView(source, R.id.rl_bind_alipay_value, "field 'rlBindAlipayValue'");
    target.rlBindAlipayValue = (RelativeLayout) finder.castView(view, R.id.rl_bind_alipay_value, "field 'rlBindAlipayValue'");
    view = finder.findRequiredView(source, R.id.bind_alipay_bottom_bar, "field 'bindAlipayBottomBar'");
    target.bindAlipayBottomBar = (CommonBottomBar) finder.castView(view, R.id.bind_alipay_bottom_bar, "field 'bindAlipayBottomBar'");
  }

  /**
   * Keep this in step with inject so that no bound view stays referenced after reset.
   */
  @Override public void reset(T target) {
    target.bindAlipayTitle = null;
    target.rlBindAlipayLayout = null;
    target.etAlipayAccout = null;
    target.rlBindAlipayValue = null;
    target.bindAlipayBottomBar = null;
  }
}
