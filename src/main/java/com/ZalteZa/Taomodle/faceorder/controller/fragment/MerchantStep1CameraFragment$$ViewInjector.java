/*
 * Binds the views of MerchantStep1CameraFragment to its fields and sends their clicks to its
 * single onClick handler. inject runs once per inflated view tree. For each id it finds the view
 * in source and casts it into the matching target field. For clickable ids it also attaches a
 * debouncing listener that passes the clicked View to target.onClick, which chooses the action by
 * view id. reset undoes the field half by nulling every bound field, so the fragment keeps no
 * stale view references after its view is torn down.
 */
package com.ZalteZa.Taomodle.faceorder.controller.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;

/**
 * Generic over T so one injector serves the fragment and any subclass. The fields are assigned
 * directly from this class, so they must stay non-private.
 */
public class MerchantStep1CameraFragment$$ViewInjector<T extends com.ZalteZa.Taomodle.faceorder.controller.fragment.MerchantStep1CameraFragment> implements ButterKnife.Injector<T> {
  /**
   * finder hides how source is searched; here source is the root view passed to
   * ButterKnife.inject. findRequiredView throws if an id is absent, and the quoted string names
   * the field or method that needed it. A layout missing any of these ids therefore fails at
   * inject time instead of leaving a null field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every id: each lookup result is cast into its field and, for
    // clickable ids, given a listener before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.free_logistics_rl, "field 'freeLogistics' and method 'onClick'");
    target.freeLogistics = finder.castView(view, R.id.free_logistics_rl, "field 'freeLogistics'");
    // Each clickable id gets its own DebouncingOnClickListener, but all of them call the same
    // target.onClick. DebouncingOnClickListener drops a click that arrives before an earlier click
    // from any such listener has been re-enabled on the main thread.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // target is final so the anonymous listener can capture it, which keeps the fragment
          // referenced for as long as the listener stays on the view.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.store_logistics_rl, "field 'storeLogistics' and method 'onClick'");
    target.storeLogistics = finder.castView(view, R.id.store_logistics_rl, "field 'storeLogistics'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Display-only views get a field but no listener.
    view = finder.findRequiredView(source, R.id.camera_type_tv, "field 'cameraTypeTv'");
    target.cameraTypeTv = finder.castView(view, R.id.camera_type_tv, "field 'cameraTypeTv'");
    view = finder.findRequiredView(source, R.id.type_rl, "field 'typeRl' and method 'onClick'");
    target.typeRl = finder.castView(view, R.id.type_rl, "field 'typeRl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.product_title_tv, "field 'productTitleTv'");
    target.productTitleTv = finder.castView(view, R.id.product_title_tv, "field 'productTitleTv'");
    view = finder.findRequiredView(source, R.id.product_price_tv, "field 'productPriceTv'");
    target.productPriceTv = finder.castView(view, R.id.product_price_tv, "field 'productPriceTv'");
    view = finder.findRequiredView(source, R.id.product_tag_tv, "field 'productTagTv'");
    target.productTagTv = finder.castView(view, R.id.product_tag_tv, "field 'productTagTv'");
    view = finder.findRequiredView(source, R.id.product_info_rl, "field 'productInfoRl'");
    target.productInfoRl = finder.castView(view, R.id.product_info_rl, "field 'productInfoRl'");
    view = finder.findRequiredView(source, R.id.product_info_ll, "field 'productInfoLl' and method 'onClick'");
    target.productInfoLl = finder.castView(view, R.id.product_info_ll, "field 'productInfoLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
    target.priceTv = finder.castView(view, R.id.price_tv, "field 'priceTv'");
    view = finder.findRequiredView(source, R.id.description_content_ll, "field 'descriptionContentLl'");
    target.descriptionContentLl = finder.castView(view, R.id.description_content_ll, "field 'descriptionContentLl'");
    view = finder.findRequiredView(source, R.id.desc_ll, "field 'descLl' and method 'onClick'");
    target.descLl = finder.castView(view, R.id.desc_ll, "field 'descLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.username_tv, "field 'usernameTv'");
    target.usernameTv = finder.castView(view, R.id.username_tv, "field 'usernameTv'");
    view = finder.findRequiredView(source, R.id.tel_tv, "field 'telTv'");
    target.telTv = finder.castView(view, R.id.tel_tv, "field 'telTv'");
    view = finder.findRequiredView(source, R.id.city_tv, "field 'cityTv'");
    target.cityTv = finder.castView(view, R.id.city_tv, "field 'cityTv'");
    view = finder.findRequiredView(source, R.id.address_tv, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.address_tv, "field 'addressTv'");
    view = finder.findRequiredView(source, R.id.adress_ll, "field 'adressLl'");
    target.adressLl = finder.castView(view, R.id.adress_ll, "field 'adressLl'");
    view = finder.findRequiredView(source, R.id.product_address_ll, "field 'productAddressLl' and method 'onClick'");
    target.productAddressLl = finder.castView(view, R.id.product_address_ll, "field 'productAddressLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.product_img_tv, "field 'productImgTv'");
    target.productImgTv = finder.castView(view, R.id.product_img_tv, "field 'productImgTv'");
    view = finder.findRequiredView(source, R.id.product_return_tv, "field 'productReturnTv'");
    target.productReturnTv = finder.castView(view, R.id.product_return_tv, "field 'productReturnTv'");
    // These two ids are looked up only to attach a click listener. No field stores them, so reset
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.price_sotre_view, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.price_logistics, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls all 20 injected fields. The click listeners set in inject are not removed here and stay
   * on the views.
   */
  @Override public void reset(T target) {
    target.freeLogistics = null;
    target.storeLogistics = null;
    target.cameraTypeTv = null;
    target.typeRl = null;
    target.productTitleTv = null;
    target.productPriceTv = null;
    target.productTagTv = null;
    target.productInfoRl = null;
    target.productInfoLl = null;
    target.priceTv = null;
    target.descriptionContentLl = null;
    target.descLl = null;
    target.usernameTv = null;
    target.telTv = null;
    target.cityTv = null;
    target.addressTv = null;
    target.adressLl = null;
    target.productAddressLl = null;
    target.productImgTv = null;
    target.productReturnTv = null;
  }
}
