/*
 * Binds a process-step row of FaceOrderMerchantStep1Adapter. It looks up the step title and step
 * image by resource id, casts them into ViewHolder2's fields, and reset sets both to null.
 */
package com.ZalteZa.Taomodle.faceorder.controller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class FaceOrderMerchantStep1Adapter$ViewHolder2$$ViewInjector<T extends FaceOrderMerchantStep1Adapter.ViewHolder2> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_title, "field 'imageTitle'");
    target.imageTitle = finder.castView(view, R.id.image_title, "field 'imageTitle'");
    view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
  }

  @Override public void reset(T target) {
    target.imageTitle = null;
    target.imageView = null;
  }
}
