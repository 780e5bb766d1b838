/*
 * Binds the eight annotated view fields of AddNewAddressActivity to views from its layout, and
 * clears them again. inject looks up each view by id through the Butter Knife Finder, casts it to
 * the field's type and assigns it; reset sets the same fields back to null.
 * AddNewAddressActivity.onCreate reaches inject through ButterKnife.inject(this), so the fields
 * hold views only after that call.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.MenuInputItem;

public class AddNewAddressActivity$$ViewInjector<T extends AddNewAddressActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.top_bar, "field 'topBar'");
        target.topBar = (CommonTitle) finder.castView(view, R.id.top_bar, "field 'topBar'");
        view = finder.findRequiredView(source, R.id.et_value, "field 'etValue'");
        target.etValue = (EditText) finder.castView(view, R.id.et_value, "field 'etValue'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
        target.btnSubmit = (CommonBottomBar) finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        view = finder.findRequiredView(source, R.id.layout_gift, "field 'layoutGift'");
        target.layoutGift = (LinearLayout) finder.castView(view, R.id.layout_gift, "field 'layoutGift'");
        view = finder.findRequiredView(source, R.id.mii_receiver, "field 'miiReceiver'");
        target.miiReceiver = (MenuInputItem) finder.castView(view, R.id.mii_receiver, "field 'miiReceiver'");
        view = finder.findRequiredView(source, R.id.mii_phone, "field 'miiPhone'");
        target.miiPhone = (MenuInputItem) finder.castView(view, R.id.mii_phone, "field 'miiPhone'");
        view = finder.findRequiredView(source, R.id.mii_region, "field 'miiRegion'");
        target.miiRegion = (MenuInputItem) finder.castView(view, R.id.mii_region, "field 'miiRegion'");
        view = finder.findRequiredView(source, R.id.et_address_value, "field 'etAddressValue'");
        target.etAddressValue = (EditText) finder.castView(view, R.id.et_address_value, "field 'etAddressValue'");
    }

    /**
     * Drops every view reference so the target no longer holds views after unbinding.
     */
    @Override public void reset(T target) {
        target.topBar = null;
        target.etValue = null;
        target.btnSubmit = null;
        target.layoutGift = null;
        target.miiReceiver = null;
        target.miiPhone = null;
        target.miiRegion = null;
        target.etAddressValue = null;
    }
}
