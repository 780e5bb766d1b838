/*
 * Connects the header row holder to its eight views. inject looks up each id in the source view
 * and assigns it to the matching holder field, cast to that field's type. reset clears the same
 * fields. The holder constructor calls ButterKnife.inject, which runs inject, so every field is
 * set before the adapter's bindViewHolder touches it.
 */
package com.ZalteZa.Taomodle.faceorder.controller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class FaceOrderMerchantStep3Adapter$ViewHolder$$ViewInjector<T extends FaceOrderMerchantStep3Adapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the inflated layout, and the quoted field
    // name appears in that error. castView fails in the same way when the view is not the field's
    // type, for example a non-ImageView under image_view.
    view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.good_title_view, "field 'goodTitleView'");
    target.goodTitleView = finder.castView(view, R.id.good_title_view, "field 'goodTitleView'");
    view = finder.findRequiredView(source, R.id.good_price, "field 'goodPrice'");
    target.goodPrice = finder.castView(view, R.id.good_price, "field 'goodPrice'");
    view = finder.findRequiredView(source, R.id.shop1, "field 'shop1'");
    target.shop1 = finder.castView(view, R.id.shop1, "field 'shop1'");
    view = finder.findRequiredView(source, R.id.shop2, "field 'shop2'");
    target.shop2 = finder.castView(view, R.id.shop2, "field 'shop2'");
    view = finder.findRequiredView(source, R.id.shop3, "field 'shop3'");
    target.shop3 = finder.castView(view, R.id.shop3, "field 'shop3'");
    view = finder.findRequiredView(source, R.id.shop_step, "field 'shopStep'");
    target.shopStep = finder.castView(view, R.id.shop_step, "field 'shopStep'");
    view = finder.findRequiredView(source, R.id.shop_goods, "field 'shopGoods'");
    target.shopGoods = finder.castView(view, R.id.shop_goods, "field 'shopGoods'");
  }

  /**
   * Nulling the fields drops the holder's references to its views; nothing else is undone.
   */
  @Override public void reset(T target) {
    target.imageView = null;
    target.goodTitleView = null;
    target.goodPrice = null;
    target.shop1 = null;
    target.shop2 = null;
    target.shop3 = null;
    target.shopStep = null;
    target.shopGoods = null;
  }
}
