/*
 * Binds the eight views of a chat conversation row to the fields of ChatViewHolder, then nulls
 * them again in reset. ButterKnife.inject in the holder's constructor runs inject, which looks up
 * each view by id in source and casts it to its field's type.
 */
package com.ZalteZa.Taomodle.msg.controller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeMessageAdapter$ChatViewHolder$$ViewInjector<T extends HomeMessageAdapter.ChatViewHolder> implements ButterKnife.Injector<T> {
	/**
	 * Every lookup is required. A layout lacking one of these ids fails while the holder is being
	 * built rather than at bind time, and the failure message names the quoted field.
	 */
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.image_avartor, "field 'imageAvartor'");
		target.imageAvartor = finder.castView(view, R.id.image_avartor, "field 'imageAvartor'");
		view = finder.findRequiredView(source, R.id.iv_tip, "field 'ivTip'");
		target.ivTip = finder.castView(view, R.id.iv_tip, "field 'ivTip'");
		view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
		target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
		view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
		target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
		view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
		target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
		view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
		target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
		view = finder.findRequiredView(source, R.id.image_product, "field 'imageProduct'");
		target.imageProduct = finder.castView(view, R.id.image_product, "field 'imageProduct'");
		view = finder.findRequiredView(source, R.id.item, "field 'item'");
		target.item = finder.castView(view, R.id.item, "field 'item'");
	}

	@Override public void reset(T target) {
		target.imageAvartor = null;
		target.ivTip = null;
		target.tvName = null;
		target.tvState = null;
		target.tvMsg = null;
		target.tvTime = null;
		target.imageProduct = null;
		target.item = null;
	}
}
