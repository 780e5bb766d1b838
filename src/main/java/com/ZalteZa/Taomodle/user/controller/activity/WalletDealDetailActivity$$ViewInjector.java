/*
 * Binds each view of the wallet transaction detail layout to the matching field of a
 * WalletDealDetailActivity, and wires the product row's click to the activity's onClick. inject
 * finds every view by resource id through the ButterKnife Finder, casts it to the field's type and
 * stores it on the target. reset later clears those same fields. inject must run before any of the
 * target's bound fields are read, and after reset every bound field is null again.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Generic over WalletDealDetailActivity and its subclasses, so the same binder fills the inherited
 * fields of any of them.
 */
public class WalletDealDetailActivity$$ViewInjector<T extends WalletDealDetailActivity>
        implements ButterKnife.Injector<T> {

    /**
     * source is the object the finder searches for each id. Every field takes a lookup-then-cast
     * pair, and the quoted description names the field in ButterKnife's error if the id is missing
     * or the view has another type. Dropping any of these twenty-four ids from the layout
     * therefore makes inject fail instead of leaving a null field.
     */
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // One scratch reference is reused for every lookup, and each pair overwrites it, so it
        // only holds the view just found.
        View view;
        view = (View) finder.findRequiredView(source, R.id.wallet_settings_title, "field 'walletSettingsTitle'");
        target.walletSettingsTitle = (CommonTitle) finder.castView(view, R.id.wallet_settings_title, "field 'walletSettingsTitle'");
        view = (View) finder.findRequiredView(source, R.id.img_trade_layout, "field 'imgTradeLayout'");
        target.imgTradeLayout = (SimpleDraweeView) finder.castView(view, R.id.img_trade_layout, "field 'imgTradeLayout'");
        view = (View) finder.findRequiredView(source, R.id.tv_trade_name, "field 'tvTradeName'");
        target.tvTradeName = (TextView) finder.castView(view, R.id.tv_trade_name, "field 'tvTradeName'");
        view = (View) finder.findRequiredView(source, R.id.tv_trade_catogery, "field 'tvTradeCatogery'");
        target.tvTradeCatogery = (TextView) finder.castView(view, R.id.tv_trade_catogery, "field 'tvTradeCatogery'");
        view = (View) finder.findRequiredView(source, R.id.ll_trade_layout, "field 'llTradeLayout'");
        target.llTradeLayout = (RelativeLayout) finder.castView(view, R.id.ll_trade_layout, "field 'llTradeLayout'");
        view = (View) finder.findRequiredView(source, R.id.img_product_layout, "field 'imgProductLayout'");
        target.imgProductLayout = (SimpleDraweeView) finder.castView(view, R.id.img_product_layout, "field 'imgProductLayout'");
        // The description names both the field and onClick because this view also gets the click
        // listener below. The listener must be attached while view still refers to this row,
        // before the next lookup reassigns it.
        view = (View) finder.findRequiredView(source, R.id.rl_product_item_layout, "field 'rlProductItemLayout' and method 'onClick'");
        target.rlProductItemLayout = (RelativeLayout) finder.castView(view, R.id.rl_product_item_layout, "field 'rlProductItemLayout'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener calls doClick only when no other click was accepted just
            // before, so rapid repeated taps on the row reach onClick once.
            @Override
            public void doClick(View v) {
                // Passes the row view itself, so the switch on v.getId() in onClick sees
                // rl_product_item_layout.
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_reward, "field 'tvReward'");
        target.tvReward = (TextView) finder.castView(view, R.id.tv_reward, "field 'tvReward'");
        view = (View) finder.findRequiredView(source, R.id.tv_reward_value, "field 'tvRewardValue'");
        target.tvRewardValue = (TextView) finder.castView(view, R.id.tv_reward_value, "field 'tvRewardValue'");
        view = (View) finder.findRequiredView(source, R.id.tv_deposit, "field 'tvDeposit'");
        target.tvDeposit = (TextView) finder.castView(view, R.id.tv_deposit, "field 'tvDeposit'");
        view = (View) finder.findRequiredView(source, R.id.tv_deposit_value, "field 'tvDepositValue'");
        target.tvDepositValue = (TextView) finder.castView(view, R.id.tv_deposit_value, "field 'tvDepositValue'");
        view = (View) finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
        target.tvTotal = (TextView) finder.castView(view, R.id.tv_total, "field 'tvTotal'");
        view = (View) finder.findRequiredView(source, R.id.tv_total_value, "field 'tvTotalValue'");
        target.tvTotalValue = (TextView) finder.castView(view, R.id.tv_total_value, "field 'tvTotalValue'");
        view = (View) finder.findRequiredView(source, R.id.rl_product_, "field 'rlProduct'");
        target.rlProduct = (RelativeLayout) finder.castView(view, R.id.rl_product_, "field 'rlProduct'");
        // errorLayout is the EmptyLayout that the activity switches between loading, hidden and
        // error states around its request.
        view = (View) finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
        target.errorLayout = (EmptyLayout) finder.castView(view, R.id.error_layout, "field 'errorLayout'");
        view = (View) finder.findRequiredView(source, R.id.tv_product_shot_type, "field 'tvProductShotType'");
        target.tvProductShotType = (TextView) finder.castView(view, R.id.tv_product_shot_type, "field 'tvProductShotType'");
        view = (View) finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
        target.tvProductName = (TextView) finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
        view = (View) finder.findRequiredView(source, R.id.tv_product_deadline, "field 'tvProductDeadline'");
        target.tvProductDeadline = (TextView) finder.castView(view, R.id.tv_product_deadline, "field 'tvProductDeadline'");
        view = (View) finder.findRequiredView(source, R.id.tv_product_deadline_value, "field 'tvProductDeadlineValue'");
        target.tvProductDeadlineValue = (TextView) finder.castView(view, R.id.tv_product_deadline_value, "field 'tvProductDeadlineValue'");
        view = (View) finder.findRequiredView(source, R.id.ll_money_first, "field 'llMoneyFirst'");
        target.llMoneyFirst = (LinearLayout) finder.castView(view, R.id.ll_money_first, "field 'llMoneyFirst'");
        view = (View) finder.findRequiredView(source, R.id.ll_money_second, "field 'llMoneySecond'");
        target.llMoneySecond = (LinearLayout) finder.castView(view, R.id.ll_money_second, "field 'llMoneySecond'");
        view = (View) finder.findRequiredView(source, R.id.ll_money_third, "field 'llMoneyThird'");
        target.llMoneyThird = (LinearLayout) finder.castView(view, R.id.ll_money_third, "field 'llMoneyThird'");
        view = (View) finder.findRequiredView(source, R.id.tv_illegal, "field 'tvIllegal'");
        target.tvIllegal = (TextView) finder.castView(view, R.id.tv_illegal, "field 'tvIllegal'");
        view = (View) finder.findRequiredView(source, R.id.tv_illegal_value, "field 'tvIllegalValue'");
        target.tvIllegalValue = (TextView) finder.castView(view, R.id.tv_illegal_value, "field 'tvIllegalValue'");
    }

    /**
     * Sets every field bound in inject back to null, dropping the activity's view references. The
     * click listener set on the product row is not removed and stays on that view object.
     */
    @Override
    public void reset(T target) {
        target.walletSettingsTitle = null;
        target.imgTradeLayout = null;
        target.tvTradeName = null;
        target.tvTradeCatogery = null;
        target.llTradeLayout = null;
        target.imgProductLayout = null;
        target.rlProductItemLayout = null;
        target.tvReward = null;
        target.tvRewardValue = null;
        target.tvDeposit = null;
        target.tvDepositValue = null;
        target.tvTotal = null;
        target.tvTotalValue = null;
        target.rlProduct = null;
        target.errorLayout = null;
        target.tvProductShotType = null;
        target.tvProductName = null;
        target.tvProductDeadline = null;
        target.tvProductDeadlineValue = null;
        target.llMoneyFirst = null;
        target.llMoneySecond = null;
        target.llMoneyThird = null;
        target.tvIllegal = null;
        target.tvIllegalValue = null;
    }
}
