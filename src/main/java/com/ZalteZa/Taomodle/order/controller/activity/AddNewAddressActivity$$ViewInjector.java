/*
 * Binds the new-address activity's views by resource id into its fields, routes clicks on the
 * province/city text view to the activity's onClick, and clears those fields again on reset. Each
 * lookup uses findRequiredView, which fails with the quoted description if the id is absent from
 * the layout, then castView converts the view to the field's declared type.
 */
package com.ZalteZa.Taomodle.order.controller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class AddNewAddressActivity$$ViewInjector<T extends com.ZalteZa.Taomodle.order.controller.activity.AddNewAddressActivity> implements ButterKnife.Injector<T> {
    /**
     * Assigns the activity's fields directly, so they must stay non-private; the description
     * strings are only used in the failure message when a view is missing or has the wrong type.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.top_bar, "field 'topBar'");
        target.topBar = finder.castView(view, R.id.top_bar, "field 'topBar'");
        view = finder.findRequiredView(source, R.id.et_value, "field 'etValue'");
        target.etValue = finder.castView(view, R.id.et_value, "field 'etValue'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        view = finder.findRequiredView(source, R.id.layout_gift, "field 'layoutGift'");
        target.layoutGift = finder.castView(view, R.id.layout_gift, "field 'layoutGift'");
        view = finder.findRequiredView(source, R.id.mii_receiver, "field 'miiReceiver'");
        target.miiReceiver = finder.castView(view, R.id.mii_receiver, "field 'miiReceiver'");
        view = finder.findRequiredView(source, R.id.mii_phone, "field 'miiPhone'");
        target.miiPhone = finder.castView(view, R.id.mii_phone, "field 'miiPhone'");
        view = finder.findRequiredView(source, R.id.et_address_value, "field 'etAddressValue'");
        target.etAddressValue = finder.castView(view, R.id.et_address_value, "field 'etAddressValue'");
        view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress'");
        target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
        view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
        target.errorLayout = finder.castView(view, R.id.error_layout, "field 'errorLayout'");
        // This description names both the field and the method because this one view is stored in
        // tvProvinceCity and also gets the click listener.
        view = finder.findRequiredView(source, R.id.tv_province_city, "field 'tvProvinceCity' and method 'onClick'");
        target.tvProvinceCity = finder.castView(view, R.id.tv_province_city, "field 'tvProvinceCity'");
        // The debouncing listener drops clicks that come too quickly after one another, so one
        // quick double tap opens the picker only once.
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.onClick(p0);
            }
          });
    }
    /**
     * Nulls every injected field so the activity stops holding view references; the click listener
     * set in inject is left on the view.
     */
    @Override public void reset(T target) {
      target.topBar = null;
      target.etValue = null;
      target.btnSubmit = null;
      target.layoutGift = null;
      target.miiReceiver = null;
      target.miiPhone = null;
      target.etAddressValue = null;
      target.llAddress = null;
      target.errorLayout = null;
      target.tvProvinceCity = null;
    }
  }
