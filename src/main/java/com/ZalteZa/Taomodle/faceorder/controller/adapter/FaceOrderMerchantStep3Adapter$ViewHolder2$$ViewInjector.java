/*
 * Looks up a step row's caption and image by id and assigns them to the ViewHolder2 fields,
 * failing if either id is absent; reset sets both back to null. The header holder uses the same
 * image_view id, but each holder searches only its own row.
 */
package com.ZalteZa.Taomodle.faceorder.controller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class FaceOrderMerchantStep3Adapter$ViewHolder2$$ViewInjector<T extends FaceOrderMerchantStep3Adapter.ViewHolder2> implements ButterKnife.Injector<T> {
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
