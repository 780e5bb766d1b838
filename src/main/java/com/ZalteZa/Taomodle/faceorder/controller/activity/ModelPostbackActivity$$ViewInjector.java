/*
 * Copies the views of a ModelPostbackActivity layout into its fields and clears them again. inject
 * looks up each view by resource id in the given source, casts it to the field's declared type and
 * stores it on the target. reset sets the same fifteen fields back to null, so the two methods
 * must list the same fields to stay paired.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

/**
 * Bound to the activity through the generic T, so subclasses of ModelPostbackActivity reuse this
 * binder for the package-private fields it writes.
 */
public class ModelPostbackActivity$$ViewInjector<T extends com.ZalteZa.Taomodle.faceorder.controller.activity.ModelPostbackActivity> implements ButterKnife.Injector<T>
{
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source)
	{
		// One scratch reference is reused for every lookup; findRequiredView fails with an error
		// naming the field when its id is absent, so a layout lacking any of these ids stops
		// binding at that point.
		View view;
		view = finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
		// castView converts the found view to the field's declared type, here CommonTitle; the
		// quoted field text only labels error messages.
		target.commonTitle = finder.castView(view, R.id.common_title, "field 'commonTitle'");
		view = finder.findRequiredView(source, R.id.ll1, "field 'll1'");
		target.ll1 = finder.castView(view, R.id.ll1, "field 'll1'");
		view = finder.findRequiredView(source, R.id.portrait_iv, "field 'portraitIv'");
		target.portraitIv = finder.castView(view, R.id.portrait_iv, "field 'portraitIv'");
		view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
		target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
		view = finder.findRequiredView(source, R.id.type_iv, "field 'typeIv'");
		target.typeIv = finder.castView(view, R.id.type_iv, "field 'typeIv'");
		view = finder.findRequiredView(source, R.id.type_tv, "field 'typeTv'");
		target.typeTv = finder.castView(view, R.id.type_tv, "field 'typeTv'");
		view = finder.findRequiredView(source, R.id.nickname_tv, "field 'nicknameTv'");
		target.nicknameTv = finder.castView(view, R.id.nickname_tv, "field 'nicknameTv'");
		view = finder.findRequiredView(source, R.id.mobile_tv, "field 'mobileTv'");
		target.mobileTv = finder.castView(view, R.id.mobile_tv, "field 'mobileTv'");
		view = finder.findRequiredView(source, R.id.city_tv, "field 'cityTv'");
		target.cityTv = finder.castView(view, R.id.city_tv, "field 'cityTv'");
		view = finder.findRequiredView(source, R.id.address_tv, "field 'addressTv'");
		target.addressTv = finder.castView(view, R.id.address_tv, "field 'addressTv'");
		view = finder.findRequiredView(source, R.id.orderid_et, "field 'orderidEt'");
		target.orderidEt = finder.castView(view, R.id.orderid_et, "field 'orderidEt'");
		view = finder.findRequiredView(source, R.id.qrcode_iv, "field 'qrcodeIv'");
		target.qrcodeIv = finder.castView(view, R.id.qrcode_iv, "field 'qrcodeIv'");
		view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
		target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
		view = finder.findRequiredView(source, R.id.bottombar_ll, "field 'bottombarLl'");
		target.bottombarLl = finder.castView(view, R.id.bottombar_ll, "field 'bottombarLl'");
		view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
		target.emptyLayout = finder.castView(view, R.id.emptyLayout, "field 'emptyLayout'");
	}

	/**
	 * Nulls every field that inject filled; listeners the activity registered on those views stay
	 * attached to the view objects themselves.
	 */
	@Override
	public void reset(T target)
	{
		target.commonTitle = null;
		target.ll1 = null;
		target.portraitIv = null;
		target.titleTv = null;
		target.typeIv = null;
		target.typeTv = null;
		target.nicknameTv = null;
		target.mobileTv = null;
		target.cityTv = null;
		target.addressTv = null;
		target.orderidEt = null;
		target.qrcodeIv = null;
		target.btnSubmit = null;
		target.bottombarLl = null;
		target.emptyLayout = null;
	}
}
