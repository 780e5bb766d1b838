/*
 * Binds the views of AddProductActivity's layout to its fields. inject looks up each required view
 * by id in the source, casts it to the field's type and stores it on the target. It also attaches
 * a click handler to the category row that forwards to the activity's onClick. reset nulls every
 * field set here, so the activity stops holding its views once unbound.
 */
package com.ZalteZa.Taomodle.order.controller.activity;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.GridImageView;

public class AddProductActivity$$ViewInjector<T extends AddProductActivity>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		// The description string names the field so that the error raised for a missing view says
		// which binding failed.
		view = finder.findRequiredView(source, R.id.ll_product_name, "field 'llProductName'");

		target.llProductName = (LinearLayout) finder.castView(view,
				R.id.ll_product_name, "field 'llProductName'");

		view = finder.findRequiredView(source, R.id.ll_market_price, "field 'llMarketPrice'");

		target.llMarketPrice = (LinearLayout) finder.castView(view,
				R.id.ll_market_price, "field 'llMarketPrice'");

		// This description names both the field and the onClick method, because a missing category
		// row would break both the binding and the click handler.
		view = finder.findRequiredView(source, R.id.ll_category, "field 'llCategory' and method 'onClick'");

		target.llCategory = (LinearLayout) finder.castView(view,
				R.id.ll_category, "field 'llCategory'");
		
		// The listener is attached to the view found just above, before `view` is reassigned. The
		// debouncing base class keeps a quick double tap from reaching onClick twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View view) {
				// Forwards the click to the activity, where the ll_category branch opens the
				// category picker.
				target.onClick(view);

			}
		});
		
		view = finder.findRequiredView(source, R.id.wallet_settings_title, "field 'walletSettingsTitle'");

		target.walletSettingsTitle = (CommonTitle) finder.castView(view,
				R.id.wallet_settings_title, "field 'walletSettingsTitle'");

		view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");

		target.btnConfirm = (CommonBottomBar) finder.castView(view,
				R.id.btn_confirm, "field 'btnConfirm'");

		view = finder.findRequiredView(source, R.id.et_product_name, "field 'etProductName'");

		target.etProductName = (AppCompatEditText) finder.castView(view,
				R.id.et_product_name, "field 'etProductName'");

		view = finder.findRequiredView(source, R.id.et_product_price, "field 'etProductPrice'");

		target.etProductPrice = (AppCompatEditText) finder.castView(view,
				R.id.et_product_price, "field 'etProductPrice'");

		view = finder.findRequiredView(source, R.id.tv_product_categery, "field 'tvProductCategery'");

		target.tvProductCategery = (TextView) finder.castView(view,
				R.id.tv_product_categery, "field 'tvProductCategery'");

		view = finder.findRequiredView(source, R.id.giv_product_picture, "field 'givProductPicture'");

		target.givProductPicture = (GridImageView) finder.castView(view,
				R.id.giv_product_picture, "field 'givProductPicture'");
	}

	@Override
	public void reset(T target) {

		target.llProductName = null;
		target.llMarketPrice = null;
		target.llCategory = null;
		target.walletSettingsTitle = null;
		target.btnConfirm = null;
		target.etProductName = null;
		target.etProductPrice = null;
		target.tvProductCategery = null;
		target.givProductPicture = null;
	}

}
