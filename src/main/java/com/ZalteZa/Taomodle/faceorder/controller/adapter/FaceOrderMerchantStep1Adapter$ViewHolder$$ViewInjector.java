/*
 * Binds the goods-header row of FaceOrderMerchantStep1Adapter. It finds the image, title and price
 * views by resource id, casts them to the ViewHolder field types and assigns them. reset clears
 * the same three fields to null.
 */
package com.ZalteZa.Taomodle.faceorder.controller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class FaceOrderMerchantStep1Adapter$ViewHolder$$ViewInjector<T extends FaceOrderMerchantStep1Adapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.good_title_view, "field 'goodTitleView'");
    target.goodTitleView = finder.castView(view, R.id.good_title_view, "field 'goodTitleView'");
    view = finder.findRequiredView(source, R.id.good_price, "field 'goodPrice'");
    target.goodPrice = finder.castView(view, R.id.good_price, "field 'goodPrice'");
  }

  @Override public void reset(T target) {
    target.imageView = null;
    target.goodTitleView = null;
    target.goodPrice = null;
  }
}
