/*
 * Finds the image view of one grid item by id and stores it in the ViewHolder; reset clears that
 * single reference again.
 */
package com.ZalteZa.Taomodle.order.controller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class AddProductActivity$GridAdapter$ViewHolder$$ViewInjector<T extends AddProductActivity.GridAdapter.ViewHolder>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		// Lookup fails with an error naming itemGridaImage if the inflated item layout lacks
		// item_grida_image.
		view = finder.findRequiredView(source, R.id.item_grida_image, "field 'itemGridaImage'");

		target.itemGridaImage = (SimpleDraweeView) finder.castView(view,
				R.id.item_grida_image, "field 'itemGridaImage'");
	}

	@Override
	public void reset(T target) {

		target.itemGridaImage = null;
	}

}
