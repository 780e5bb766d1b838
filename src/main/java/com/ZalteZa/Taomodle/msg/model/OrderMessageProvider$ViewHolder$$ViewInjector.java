/*
 * Binds the seven views of an OrderMessageProvider.ViewHolder for ButterKnife. inject finds each
 * id in source, which must contain all seven, and casts each view to its field's type. reset sets
 * every field back to null so the holder no longer keeps the views.
 */
package com.ZalteZa.Taomodle.msg.model;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrderMessageProvider$ViewHolder$$ViewInjector<T extends OrderMessageProvider.ViewHolder>
		implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The lookups do not depend on one another, so their order does not matter. A missing or
		// wrongly typed view throws at once, however, and the fields after it are left unset.
		view = (View) finder.findRequiredView(source, R.id.imageview, "field 'imageview'");
		target.imageview = (SimpleDraweeView) finder.castView(view, R.id.imageview, "field 'imageview'");
		view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
		view = (View) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
		target.tvType = (TextView) finder.castView(view, R.id.tv_type, "field 'tvType'");
		view = (View) finder.findRequiredView(source, R.id.tv_digest, "field 'tvDigest'");
		target.tvDigest = (TextView) finder.castView(view, R.id.tv_digest, "field 'tvDigest'");
		view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
		target.tvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'tvDate'");
		view = (View) finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
		target.tvOrderId = (TextView) finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
		view = (View) finder.findRequiredView(source, R.id.container, "field 'container'");
		target.container = (LinearLayout) finder.castView(view, R.id.container, "field 'container'");
	}

	@Override
	public void reset(T target) {
		// Clears only the holder's fields; the views themselves are not changed.
		target.imageview = null;
		target.tvTitle = null;
		target.tvType = null;
		target.tvDigest = null;
		target.tvDate = null;
		target.tvOrderId = null;
		target.container = null;
	}
}
