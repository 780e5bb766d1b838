/*
 * Fills the eight view fields of a ProductShowVerifyAdapter ViewHolder from an inflated row and
 * clears them again. ButterKnife calls inject when the holder is built. inject looks up each id
 * under the source, casts it to the field's declared type and assigns it. reset sets the same
 * eight fields back to null. The field names and ids here must match the InjectView annotations on
 * the holder.
 */
package com.ZalteZa.Taomodle.order.controller.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class ProductShowVerifyAdapter$ViewHolder$$ViewInjector<T extends ProductShowVerifyAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each field takes two steps. findRequiredView looks up the id under source, and the quoted
   * field description names the field in ButterKnife's error if the id is absent. castView then
   * converts the view to the field's type, such as EditText for etFailReason.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_head, "field 'tvItemHead'");
    target.tvItemHead = finder.castView(view, R.id.tv_item_head, "field 'tvItemHead'");
    view = finder.findRequiredView(source, R.id.iv_prodcut_photo, "field 'ivProdcutPhoto'");
    target.ivProdcutPhoto = finder.castView(view, R.id.iv_prodcut_photo, "field 'ivProdcutPhoto'");
    view = finder.findRequiredView(source, R.id.tv_btn_cancel, "field 'tvBtnCancel'");
    target.tvBtnCancel = finder.castView(view, R.id.tv_btn_cancel, "field 'tvBtnCancel'");
    view = finder.findRequiredView(source, R.id.tv_btn_ok, "field 'tvBtnOk'");
    target.tvBtnOk = finder.castView(view, R.id.tv_btn_ok, "field 'tvBtnOk'");
    view = finder.findRequiredView(source, R.id.ll_btn_choice, "field 'llBtnChoice'");
    target.llBtnChoice = finder.castView(view, R.id.ll_btn_choice, "field 'llBtnChoice'");
    view = finder.findRequiredView(source, R.id.et_fail_reason, "field 'etFailReason'");
    target.etFailReason = finder.castView(view, R.id.et_fail_reason, "field 'etFailReason'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.rl_product_feed, "field 'rlProductFeed'");
    target.rlProductFeed = finder.castView(view, R.id.rl_product_feed, "field 'rlProductFeed'");
  }

  /**
   * Drops every view reference bound by inject, so the holder no longer points at the row's views.
   */
  @Override public void reset(T target) {
    target.tvItemHead = null;
    target.ivProdcutPhoto = null;
    target.tvBtnCancel = null;
    target.tvBtnOk = null;
    target.llBtnChoice = null;
    target.etFailReason = null;
    target.tvNumber = null;
    target.rlProductFeed = null;
  }
}
