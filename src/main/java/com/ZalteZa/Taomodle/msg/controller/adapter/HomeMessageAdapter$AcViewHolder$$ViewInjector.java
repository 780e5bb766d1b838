/*
 * Binds the eight views of an activity row to the fields of AcViewHolder, then clears them again
 * in reset. ButterKnife.inject in the holder's constructor runs inject, which looks up each view
 * by id in source and casts it to its field's type. reset sets every one of those fields back to
 * null.
 */
package com.ZalteZa.Taomodle.msg.controller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeMessageAdapter$AcViewHolder$$ViewInjector<T extends HomeMessageAdapter.AcViewHolder> implements ButterKnife.Injector<T> {
	/**
	 * findRequiredView fails when the id is missing from the inflated view, and its message names
	 * the quoted field. castView casts to the declared field type, so a layout view of the wrong
	 * class also fails here, when the holder is created.
	 */
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.image_icon, "field 'imageIcon'");
		target.imageIcon = finder.castView(view, R.id.image_icon, "field 'imageIcon'");
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
		view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
		target.tvDescription = finder.castView(view, R.id.tv_description, "field 'tvDescription'");
		view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
		target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
		view = finder.findRequiredView(source, R.id.item_activity, "field 'itemActivity'");
		target.itemActivity = finder.castView(view, R.id.item_activity, "field 'itemActivity'");
		// lineActivity is declared as a plain View, so the found view is assigned without a cast.
		view = finder.findRequiredView(source, R.id.line_activity, "field 'lineActivity'");
		target.lineActivity = view;
		view = finder.findRequiredView(source, R.id.image_big, "field 'imageBig'");
		target.imageBig = finder.castView(view, R.id.image_big, "field 'imageBig'");
		view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
		target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
	}

	@Override public void reset(T target) {
		target.imageIcon = null;
		target.tvTitle = null;
		target.tvDescription = null;
		target.tvNum = null;
		target.itemActivity = null;
		target.lineActivity = null;
		target.imageBig = null;
		target.ivMore = null;
	}
}
