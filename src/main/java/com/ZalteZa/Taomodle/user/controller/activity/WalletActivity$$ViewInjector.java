/*
 * Binds each view field of a WalletActivity to the view with the matching id in the given source,
 * and clears those fields again. inject looks up each id through the ButterKnife finder and casts
 * the view to the field's type. The finder requires every one of these views to be present. reset
 * nulls the same eight fields, so the activity no longer holds references to its views.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

public class WalletActivity$$ViewInjector<T extends com.ZalteZa.Taomodle.user.controller.activity.WalletActivity> implements ButterKnife.Injector<T> {

  /**
   * The quoted field name is passed with each lookup so that a missing view or a wrong cast can be
   * reported against that field. The single local view is reused for every lookup.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wallet_title_layout, "field 'walletTitleLayout'");
    target.walletTitleLayout = (CommonTitle) finder.castView(view, R.id.wallet_title_layout, "field 'walletTitleLayout'");
    view = finder.findRequiredView(source, R.id.tv_money_value, "field 'tvMoneyValue'");
    target.tvMoneyValue = (TextView) finder.castView(view, R.id.tv_money_value, "field 'tvMoneyValue'");
    view = finder.findRequiredView(source, R.id.tv_last_value, "field 'tvLastValue'");
    target.tvLastValue = (TextView) finder.castView(view, R.id.tv_last_value, "field 'tvLastValue'");
    view = finder.findRequiredView(source, R.id.btn_wallet_submmit, "field 'btnWalletSubmmit'");
    target.btnWalletSubmmit = (Button) finder.castView(view, R.id.btn_wallet_submmit, "field 'btnWalletSubmmit'");
    view = finder.findRequiredView(source, R.id.tv_next_account, "field 'tvNextAccount'");
    target.tvNextAccount = (TextView) finder.castView(view, R.id.tv_next_account, "field 'tvNextAccount'");
    view = finder.findRequiredView(source, R.id.ll_wallet_layout, "field 'llWalletLayout'");
    target.llWalletLayout = (LinearLayout) finder.castView(view, R.id.ll_wallet_layout, "field 'llWalletLayout'");
    view = finder.findRequiredView(source, R.id.rl_fragment_container, "field 'rlFragmentContainer'");
    target.rlFragmentContainer = (RelativeLayout) finder.castView(view, R.id.rl_fragment_container, "field 'rlFragmentContainer'");
    // This is the EmptyLayout that the activity switches between the loading, network error and
    // hidden states while the wallet request runs.
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = (EmptyLayout) finder.castView(view, R.id.error_layout, "field 'errorLayout'");
  }

  /**
   * Keep this in step with inject: a field added there needs a matching null here, or that view
   * stays referenced after reset.
   */
  @Override public void reset(T target) {
    target.walletTitleLayout = null;
    target.tvMoneyValue = null;
    target.tvLastValue = null;
    target.btnWalletSubmmit = null;
    target.tvNextAccount = null;
    target.llWalletLayout = null;
    target.rlFragmentContainer = null;
    target.errorLayout = null;
  }
}
