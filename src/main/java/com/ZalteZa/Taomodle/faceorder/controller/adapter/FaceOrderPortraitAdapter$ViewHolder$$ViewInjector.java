/*
 * Puts the avatar view of a FaceOrderPortraitAdapter row into the holder's mCropImageView by id
 * and fails with the field name if the id is missing or is not a CircleImageView; reset clears it
 * again.
 */
package com.ZalteZa.Taomodle.faceorder.controller.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FaceOrderPortraitAdapter$ViewHolder$$ViewInjector<T extends FaceOrderPortraitAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.imageView, "field 'mCropImageView'");
    target.mCropImageView = (CircleImageView) finder.castView(view, R.id.imageView, "field 'mCropImageView'");
  }

  @Override public void reset(T target) {
    target.mCropImageView = null;
  }
}
