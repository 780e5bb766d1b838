/*
 * Fills the step row holder FaceOrderModelStep1Adapter.ViewHolder2 with its title text and image
 * view, looked up by id in the inflated row, and reset sets both back to null.
 */
package com.ZalteZa.Taomodle.faceorder.controller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class FaceOrderModelStep1Adapter$ViewHolder2$$ViewInjector<T extends FaceOrderModelStep1Adapter.ViewHolder2> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing id or a view of another type makes these lookups fail with the quoted field name.
    view = (View) finder.findRequiredView(source, R.id.image_title, "field 'imageTitle'");
    target.imageTitle = (TextView) finder.castView(view, R.id.image_title, "field 'imageTitle'");
    view = (View) finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
    target.imageView = (ImageView) finder.castView(view, R.id.image_view, "field 'imageView'");
  }

  @Override public void reset(T target) {
    target.imageTitle = null;
    target.imageView = null;
  }
}
