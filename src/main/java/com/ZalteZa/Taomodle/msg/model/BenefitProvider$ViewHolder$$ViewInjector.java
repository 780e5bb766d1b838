/*
 * Binds the five views of a BenefitProvider.ViewHolder for ButterKnife. inject looks up each id in
 * source and casts the view to the field's type, and reset nulls the same fields so the holder
 * drops its view references.
 */
package com.ZalteZa.Taomodle.msg.model;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class BenefitProvider$ViewHolder$$ViewInjector<T extends BenefitProvider.ViewHolder>
		implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws, quoting the field name, when the id is absent from source, and
		// castView throws when the view has the wrong type. Either failure stops inject before the
		// later fields are set, so those stay null.
		view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
		view = (View) finder.findRequiredView(source, R.id.imageview, "field 'imageview'");
		target.imageview = (SimpleDraweeView) finder.castView(view, R.id.imageview, "field 'imageview'");
		view = (View) finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
		target.tvProductName = (TextView) finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
		view = (View) finder.findRequiredView(source, R.id.tv_market_price, "field 'tvMarketPrice'");
		target.tvMarketPrice = (TextView) finder.castView(view, R.id.tv_market_price, "field 'tvMarketPrice'");
		view = (View) finder.findRequiredView(source, R.id.container, "field 'container'");
		target.container = (LinearLayout) finder.castView(view, R.id.container, "field 'container'");
	}

	@Override
	public void reset(T target) {
		target.tvTitle = null;
		target.imageview = null;
		target.tvProductName = null;
		target.tvMarketPrice = null;
		target.container = null;
	}
}
