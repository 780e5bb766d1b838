/*
 * Binds the eight views of the goods header row into a FaceOrderModelStep1Adapter.ViewHolder and
 * releases them again. inject looks up each id in the source, which is the row's root view when
 * the holder calls ButterKnife.inject(this, view), and casts it to the field's widget type. reset
 * clears the same fields so the holder no longer keeps the views.
 */
package com.ZalteZa.Taomodle.faceorder.controller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class FaceOrderModelStep1Adapter$ViewHolder$$ViewInjector<T extends FaceOrderModelStep1Adapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks the id, and
    // castView fails the same way when the found view is not the declared type, so a renamed or
    // retyped widget in the layout shows up here.
    view = (View) finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
    target.imageView = (ImageView) finder.castView(view, R.id.image_view, "field 'imageView'");
    view = (View) finder.findRequiredView(source, R.id.good_title_view, "field 'goodTitleView'");
    target.goodTitleView = (TextView) finder.castView(view, R.id.good_title_view, "field 'goodTitleView'");
    view = (View) finder.findRequiredView(source, R.id.good_price, "field 'goodPrice'");
    target.goodPrice = (TextView) finder.castView(view, R.id.good_price, "field 'goodPrice'");
    view = (View) finder.findRequiredView(source, R.id.shop1, "field 'shop1'");
    target.shop1 = (TextView) finder.castView(view, R.id.shop1, "field 'shop1'");
    view = (View) finder.findRequiredView(source, R.id.shop2, "field 'shop2'");
    target.shop2 = (TextView) finder.castView(view, R.id.shop2, "field 'shop2'");
    view = (View) finder.findRequiredView(source, R.id.shop3, "field 'shop3'");
    target.shop3 = (TextView) finder.castView(view, R.id.shop3, "field 'shop3'");
    view = (View) finder.findRequiredView(source, R.id.shop_step, "field 'shopStep'");
    target.shopStep = (TextView) finder.castView(view, R.id.shop_step, "field 'shopStep'");
    view = (View) finder.findRequiredView(source, R.id.shop_goods, "field 'shopGoods'");
    target.shopGoods = (TextView) finder.castView(view, R.id.shop_goods, "field 'shopGoods'");
  }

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
