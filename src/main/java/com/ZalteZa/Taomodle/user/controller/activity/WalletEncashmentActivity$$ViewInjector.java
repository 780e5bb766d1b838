/*
 * Binds the nine view fields of a WalletEncashmentActivity to views found by id in the given
 * source, and clears them again. inject looks up each id with findRequiredView, which fails with
 * an error naming the field when the view is absent. castView then converts the view to the
 * field's declared type. reset nulls the same nine fields, so both methods must stay in step with
 * the activity's @InjectView fields.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class WalletEncashmentActivity$$ViewInjector<T extends com.ZalteZa.Taomodle.user.controller.activity.WalletEncashmentActivity>  implements ButterKnife.Injector<T> {

  /**
   * The one local view is reused for every lookup. Each field is assigned right after its own
   * lookup, so a failure partway through leaves the earlier fields bound and the later ones
   * untouched.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.wallet_settings_title, "field 'walletSettingsTitle'");
    target.walletSettingsTitle = finder.castView(view, R.id.wallet_settings_title, "field 'walletSettingsTitle'");
      view = finder.findRequiredView(source, R.id.img_enchashment_layout, "field 'imgEnchashmentLayout'");
    target.imgEnchashmentLayout = finder.castView(view, R.id.img_enchashment_layout, "field 'imgEnchashmentLayout'");
      view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
      view = finder.findRequiredView(source, R.id.tv_enchashment_time, "field 'tvEnchashmentTime'");
    target.tvEnchashmentTime = finder.castView(view, R.id.tv_enchashment_time, "field 'tvEnchashmentTime'");
      view = finder.findRequiredView(source, R.id.rl_accusation_up, "field 'rlAccusationUp'");
    target.rlAccusationUp = finder.castView(view, R.id.rl_accusation_up, "field 'rlAccusationUp'");
      view = finder.findRequiredView(source, R.id.tv_enchashment_cash, "field 'tvEnchashmentCash'");
    target.tvEnchashmentCash = finder.castView(view, R.id.tv_enchashment_cash, "field 'tvEnchashmentCash'");
      view = finder.findRequiredView(source, R.id.tv_enchashment_value, "field 'tvEnchashmentValue'");
    target.tvEnchashmentValue = finder.castView(view, R.id.tv_enchashment_value, "field 'tvEnchashmentValue'");
      view = finder.findRequiredView(source, R.id.ll_enchashment_content, "field 'llEnchashmentContent'");
    target.llEnchashmentContent = finder.castView(view, R.id.ll_enchashment_content, "field 'llEnchashmentContent'");
      view = finder.findRequiredView(source, R.id.encashment_bottom_bar, "field 'encashmentBottomBar'");
    target.encashmentBottomBar = finder.castView(view, R.id.encashment_bottom_bar, "field 'encashmentBottomBar'");
	}

  /**
   * Nulling the fields drops every reference to the bound views, so after reset the activity holds
   * none of them.
   */
  @Override public void reset(T target) {
    target.walletSettingsTitle = null;
    target.imgEnchashmentLayout = null;
    target.tvName = null;
    target.tvEnchashmentTime = null;
    target.rlAccusationUp = null;
    target.tvEnchashmentCash = null;
    target.tvEnchashmentValue = null;
    target.llEnchashmentContent = null;
    target.encashmentBottomBar = null;
  }
}
