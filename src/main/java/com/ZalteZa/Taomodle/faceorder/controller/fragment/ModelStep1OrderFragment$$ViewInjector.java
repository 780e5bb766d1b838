/*
 * Binds fifteen ModelStep1OrderFragment fields to views in its order-summary layout through
 * ButterKnife, and reset sets all fifteen back to null. The fragment calls inject right after
 * inflating the layout and reset in onDestroyView, so the fields are only non-null while the view
 * exists.
 */
package com.ZalteZa.Taomodle.faceorder.controller.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class ModelStep1OrderFragment$$ViewInjector<T extends ModelStep1OrderFragment> implements ButterKnife.Injector<T> {
  /**
   * Each lookup throws if the id is missing from the layout, and castView checks the view against
   * the field's declared type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // recyclerView receives the portrait adapter in initView and is hidden when the model list is
    // empty.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.model_badge, "field 'modelBadge'");
    target.modelBadge = finder.castView(view, R.id.model_badge, "field 'modelBadge'");
    view = finder.findRequiredView(source, R.id.model_total, "field 'modelTotal'");
    target.modelTotal = finder.castView(view, R.id.model_total, "field 'modelTotal'");
    view = finder.findRequiredView(source, R.id.photo_deadline_tv, "field 'photoDeadlineTv'");
    target.photoDeadlineTv = finder.castView(view, R.id.photo_deadline_tv, "field 'photoDeadlineTv'");
    view = finder.findRequiredView(source, R.id.weibo_fans_tv, "field 'weiboFansTv'");
    target.weiboFansTv = finder.castView(view, R.id.weibo_fans_tv, "field 'weiboFansTv'");
    view = finder.findRequiredView(source, R.id.model_fans_tv, "field 'modelFansTv'");
    target.modelFansTv = finder.castView(view, R.id.model_fans_tv, "field 'modelFansTv'");
    view = finder.findRequiredView(source, R.id.order_price_tv, "field 'orderPriceTv'");
    target.orderPriceTv = finder.castView(view, R.id.order_price_tv, "field 'orderPriceTv'");
    view = finder.findRequiredView(source, R.id.model_list_tv, "field 'modelListTv'");
    target.modelListTv = finder.castView(view, R.id.model_list_tv, "field 'modelListTv'");
    // ll3 is the tappable row that opens the model list screen.
    view = finder.findRequiredView(source, R.id.ll3, "field 'll3'");
    target.ll3 = finder.castView(view, R.id.ll3, "field 'll3'");
    view = finder.findRequiredView(source, R.id.advance_amount_tv, "field 'advanceAmountTv'");
    target.advanceAmountTv = finder.castView(view, R.id.advance_amount_tv, "field 'advanceAmountTv'");
    view = finder.findRequiredView(source, R.id.deposit_tv, "field 'depositTv'");
    target.depositTv = finder.castView(view, R.id.deposit_tv, "field 'depositTv'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // feeRl is declared as a plain View, so it is assigned without castView.
    view = finder.findRequiredView(source, R.id.fee_rl, "field 'feeRl'");
    target.feeRl = view;
    view = finder.findRequiredView(source, R.id.fee_tv, "field 'feeTv'");
    target.feeTv = finder.castView(view, R.id.fee_tv, "field 'feeTv'");
    view = finder.findRequiredView(source, R.id.money_total, "field 'moneyTotal'");
    target.moneyTotal = finder.castView(view, R.id.money_total, "field 'moneyTotal'");
  }

  /**
   * Clears exactly the fields set in inject, so no view reference outlives the destroyed hierarchy
   * through these fields.
   */
  @Override public void reset(T target) {
    target.recyclerView = null;
    target.modelBadge = null;
    target.modelTotal = null;
    target.photoDeadlineTv = null;
    target.weiboFansTv = null;
    target.modelFansTv = null;
    target.orderPriceTv = null;
    target.modelListTv = null;
    target.ll3 = null;
    target.advanceAmountTv = null;
    target.depositTv = null;
    target.scrollView = null;
    target.feeRl = null;
    target.feeTv = null;
    target.moneyTotal = null;
  }
}
