/*
 * Binds the seven view fields of WalletSettingsActivity to views found by resource id, and clears
 * them again. inject looks up each id with findRequiredView, which fails when the id is absent,
 * then casts the view to the field's declared type. reset nulls the same seven fields, so the
 * activity holds no views after unbinding. The ids and field names here must stay in step with the
 * @InjectView annotations in WalletSettingsActivity.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

public class WalletSettingsActivity$$ViewInjector<T extends WalletSettingsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The quoted field name is what appears in the error
    // raised when a lookup or cast fails.
    View view;
    view = finder.findRequiredView(source, R.id.rl_pay_settings, "field 'rlPaySettings'");
    target.rlPaySettings = finder.castView(view, R.id.rl_pay_settings, "field 'rlPaySettings'");
    view = finder.findRequiredView(source, R.id.rl_bind_payment, "field 'rlBindPayment'");
    target.rlBindPayment = finder.castView(view, R.id.rl_bind_payment, "field 'rlBindPayment'");
    view = finder.findRequiredView(source, R.id.wallet_settings_title, "field 'walletSettingsTitle'");
    target.walletSettingsTitle = finder.castView(view, R.id.wallet_settings_title, "field 'walletSettingsTitle'");
    view = finder.findRequiredView(source, R.id.tv_pay_settings, "field 'tvPaySettings'");
    target.tvPaySettings = finder.castView(view, R.id.tv_pay_settings, "field 'tvPaySettings'");
    view = finder.findRequiredView(source, R.id.tv_bind_payment, "field 'tvBindPayment'");
    target.tvBindPayment = finder.castView(view, R.id.tv_bind_payment, "field 'tvBindPayment'");
    view = finder.findRequiredView(source, R.id.iv_right_arrow, "field 'ivRightArrow'");
    target.ivRightArrow = finder.castView(view, R.id.iv_right_arrow, "field 'ivRightArrow'");
    view = finder.findRequiredView(source, R.id.tv_alipay_value, "field 'tvAlipayValue'");
    target.tvAlipayValue = finder.castView(view, R.id.tv_alipay_value, "field 'tvAlipayValue'");
  }

  /**
   * Clears every field that inject set, so nothing bound from the source stays reachable through
   * the target.
   */
  @Override public void reset(T target) {
    target.rlPaySettings = null;
    target.rlBindPayment = null;
    target.walletSettingsTitle = null;
    target.tvPaySettings = null;
    target.tvBindPayment = null;
    target.ivRightArrow = null;
    target.tvAlipayValue = null;
  }
}
