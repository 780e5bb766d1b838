/*
 * Binds the four views of an address list row to the fields of AddressAdapter.ViewHolder, and
 * clears them again. inject finds each view by resource id in the source, casts it to the field's
 * type and stores it. A missing id makes the lookup fail, and the quoted field name appears in the
 * message. reset nulls the same four fields.
 */
package com.ZalteZa.Taomodle.faceorder.controller.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class AddressAdapter$ViewHolder$$ViewInjector<T extends AddressAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_add1, "field 'cbAdd1'");
    target.cbAdd1 = finder.castView(view, R.id.cb_add1, "field 'cbAdd1'");
    view = finder.findRequiredView(source, R.id.tv_address_name, "field 'tvAddressName'");
    target.tvAddressName = finder.castView(view, R.id.tv_address_name, "field 'tvAddressName'");
    view = finder.findRequiredView(source, R.id.tv_address_phone, "field 'tvAddressPhone'");
    target.tvAddressPhone = finder.castView(view, R.id.tv_address_phone, "field 'tvAddressPhone'");
    view = finder.findRequiredView(source, R.id.tv_address_detail, "field 'tvAddressDetail'");
    target.tvAddressDetail = finder.castView(view, R.id.tv_address_detail, "field 'tvAddressDetail'");
  }

  /**
   * Drops the row's view references so the holder no longer points at its layout.
   */
  @Override public void reset(T target) {
    target.cbAdd1 = null;
    target.tvAddressName = null;
    target.tvAddressPhone = null;
    target.tvAddressDetail = null;
  }
}
