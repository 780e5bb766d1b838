/*
 * Binds the views of FaceProductSentBackActivity's layout to the activity's fields and wires click
 * handling. inject looks up every id in source, casts each view to the type of the field it fills,
 * and stores it in target. Three ids get a debouncing click listener that forwards the tapped view
 * to the activity's single onClick, which tells them apart by view id. reset undoes the field
 * binding by nulling each field that inject filled.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;

public class FaceProductSentBackActivity$$ViewInjector<T extends com.ZalteZa.Taomodle.faceorder.controller.activity.FaceProductSentBackActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView and castView pair looks the id up in source and casts the view to the
    // field's declared type; the quoted text names the field or method in the error raised when
    // the id is missing from the view tree.
    view = finder.findRequiredView(source, R.id.tv_warning, "field 'tvWarning'");
    target.tvWarning = finder.castView(view, R.id.tv_warning, "field 'tvWarning'");
    // ivGift both fills a field and gets a click listener; the debouncing listener passes the
    // tapped view to target.onClick, which switches on its id.
    view = finder.findRequiredView(source, R.id.iv_gift, "field 'ivGift' and method 'onClick'");
    target.ivGift = finder.castView(view, R.id.iv_gift, "field 'ivGift'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_layback, "field 'ivLayback' and method 'onClick'");
    target.ivLayback = finder.castView(view, R.id.iv_layback, "field 'ivLayback'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_value, "field 'etValue'");
    target.etValue = finder.castView(view, R.id.et_value, "field 'etValue'");
    view = finder.findRequiredView(source, R.id.layout_gift, "field 'layoutGift'");
    target.layoutGift = finder.castView(view, R.id.layout_gift, "field 'layoutGift'");
    view = finder.findRequiredView(source, R.id.layout_layback, "field 'layoutLayback'");
    target.layoutLayback = finder.castView(view, R.id.layout_layback, "field 'layoutLayback'");
    view = finder.findRequiredView(source, R.id.top_bar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.top_bar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // line is declared as a plain View, so it is stored without a cast.
    target.line = view;
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.lv_address, "field 'lvAddress'");
    target.lvAddress = finder.castView(view, R.id.lv_address, "field 'lvAddress'");
    view = finder.findRequiredView(source, R.id.ll_address_layout, "field 'llAddressLayout'");
    target.llAddressLayout = finder.castView(view, R.id.ll_address_layout, "field 'llAddressLayout'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = finder.castView(view, R.id.error_layout, "field 'errorLayout'");
    // tv_address_add has no field; it is looked up only so the click listener can be attached.
    view = finder.findRequiredView(source, R.id.tv_address_add, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the twelve fields set in inject; the click listeners attached there are left on their
   * views, and tv_address_add is untouched because it has no field.
   */
  @Override public void reset(T target) {
    target.tvWarning = null;
    target.ivGift = null;
    target.ivLayback = null;
    target.etValue = null;
    target.layoutGift = null;
    target.layoutLayback = null;
    target.topBar = null;
    target.line = null;
    target.btnSubmit = null;
    target.lvAddress = null;
    target.llAddressLayout = null;
    target.errorLayout = null;
  }
}
