/*
 * Binds the buyer row's views to a ViewHolderBuyer through ButterKnife's Injector contract. inject
 * looks up each of the thirteen ids in the row and stores the cast view in the matching holder
 * field. reset sets those same fields back to null. ViewHolderBuyer's constructor calls
 * ButterKnife.inject, which routes to this injector, so the holder's fields are filled before
 * getRealView reads them.
 */
package com.ZalteZa.Taomodle.order.controller.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * T is bounded by ViewHolderBuyer, so the direct writes to its package-private fields compile;
 * this class sits in the same package to get that access.
 */
public class BusinessOrderListAdapter$ViewHolderBuyer$$ViewInjector<T extends BusinessOrderListAdapter.ViewHolderBuyer> implements ButterKnife.Injector<T> {
  /**
   * Each pair of calls finds the view by id under source, then casts it to the field's declared
   * type. The quoted field description is what ButterKnife puts in the error raised when an id is
   * absent or the cast fails. The lookups do not depend on each other, so their order has no
   * effect on the result.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'");
    target.tvNickName = finder.castView(view, R.id.tv_nick_name, "field 'tvNickName'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.profile_head, "field 'profileHead'");
    target.profileHead = finder.castView(view, R.id.profile_head, "field 'profileHead'");
    view = finder.findRequiredView(source, R.id.tv_product_shot_type, "field 'tvProductShotType'");
    target.tvProductShotType = finder.castView(view, R.id.tv_product_shot_type, "field 'tvProductShotType'");
    view = finder.findRequiredView(source, R.id.tv_reward_value, "field 'tvRewardValue'");
    target.tvRewardValue = finder.castView(view, R.id.tv_reward_value, "field 'tvRewardValue'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tv_product_deadline, "field 'tvProductDeadline'");
    target.tvProductDeadline = finder.castView(view, R.id.tv_product_deadline, "field 'tvProductDeadline'");
    view = finder.findRequiredView(source, R.id.tv_logistic_type, "field 'tvLogisticType'");
    target.tvLogisticType = finder.castView(view, R.id.tv_logistic_type, "field 'tvLogisticType'");
    view = finder.findRequiredView(source, R.id.tv_seller_amount_monery_value, "field 'tvSellerAmountMoneryValue'");
    target.tvSellerAmountMoneryValue = finder.castView(view, R.id.tv_seller_amount_monery_value, "field 'tvSellerAmountMoneryValue'");
    view = finder.findRequiredView(source, R.id.pay_btn, "field 'payBtn'");
    target.payBtn = finder.castView(view, R.id.pay_btn, "field 'payBtn'");
    view = finder.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn'");
    target.cancelBtn = finder.castView(view, R.id.cancel_btn, "field 'cancelBtn'");
    view = finder.findRequiredView(source, R.id.third_btn, "field 'thirdBtn'");
    target.thirdBtn = finder.castView(view, R.id.third_btn, "field 'thirdBtn'");
  }

  /**
   * Nulls each field that inject set, so the holder no longer holds references to the row's views;
   * the same holder can be injected again later.
   */
  @Override public void reset(T target) {
    target.checkbox = null;
    target.tvNickName = null;
    target.tvState = null;
    target.profileHead = null;
    target.tvProductShotType = null;
    target.tvRewardValue = null;
    target.tvProductName = null;
    target.tvProductDeadline = null;
    target.tvLogisticType = null;
    target.tvSellerAmountMoneryValue = null;
    target.payBtn = null;
    target.cancelBtn = null;
    target.thirdBtn = null;
  }
}
