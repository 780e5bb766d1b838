/*
 * Fills the step-row holder's title text and image fields from the inflated row by id, and clears
 * both in reset; a missing id makes findRequiredView fail, so the step layout must contain both
 * views.
 */
package com.ZalteZa.Taomodle.faceorder.controller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class FaceOrderMerchantStep2Adapter$ViewHolder2$$ViewInjector<T extends FaceOrderMerchantStep2Adapter.ViewHolder2>
        implements ButterKnife.Injector<T> {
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
