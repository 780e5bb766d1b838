/*
 * Binds the grid row holder: inject finds the required item_grida_image view in the row and stores
 * it in itemGridaImage as a SimpleDraweeView, and reset sets that field back to null.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class AddProductActivity$GridAdapter$ViewHolder$$ViewInjector<T extends AddProductActivity.GridAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_grida_image, "field 'itemGridaImage'");
        target.itemGridaImage = finder.castView(view, R.id.item_grida_image, "field 'itemGridaImage'");
    }

    @Override public void reset(T target) {
        target.itemGridaImage = null;
    }
}
