/*
 * Binds every view field of PlaceFaceOrderActivity to the view with the matching id inside a
 * source, and routes clicks on seven of those views to the activity's single onClick method.
 * inject looks up each id with findRequiredView, casts the view to the field's type with castView
 * and stores it on the target. reset sets the same forty-one fields back to null. inject therefore
 * needs the layout already inflated into the source, and reset belongs at the end of the views'
 * lifetime so the activity holds no stale references.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

/**
 * Typed on T so the same injector serves PlaceFaceOrderActivity and any subclass of it; the fields
 * it writes have package access, which is why this type sits in the activity's package.
 */
public class PlaceFaceOrderActivity$$ViewInjector<T extends PlaceFaceOrderActivity> implements ButterKnife.Injector<T> {
  /**
   * Runs the lookups in a fixed order and reuses one local view variable. The finder decides how
   * an id is resolved against source. The description text passed with each id is what a failed
   * required lookup reports, so a missing or wrongly typed view stops injection at that id.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The shoot-type row is both stored and made clickable, so its description names the field and
    // the onClick method, since a failed lookup breaks both bindings.
    view = finder.findRequiredView(source, R.id.ll_shoot_type, "field 'llShootType' and method 'onClick'");
    target.llShootType = finder.castView(view, R.id.ll_shoot_type, "field 'llShootType'");
    // Each listener forwards the clicked view to target.onClick, which switches on view.getId().
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a double tap does not start two child activities for result.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_product_info, "field 'llProductInfo' and method 'onClick'");
    target.llProductInfo = finder.castView(view, R.id.ll_product_info, "field 'llProductInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_shoot_outline, "field 'llShootOutline' and method 'onClick'");
    target.llShootOutline = finder.castView(view, R.id.ll_shoot_outline, "field 'llShootOutline'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The date row gets no listener here because setProductDate in the activity attaches its own
    // listener, which opens the date picker. A listener set here and that one would replace each
    // other, and the later call would win.
    view = finder.findRequiredView(source, R.id.ll_date, "field 'llDate'");
    target.llDate = finder.castView(view, R.id.ll_date, "field 'llDate'");
    view = finder.findRequiredView(source, R.id.ll_post, "field 'llPost' and method 'onClick'");
    target.llPost = finder.castView(view, R.id.ll_post, "field 'llPost'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The submit button also routes to onClick; the activity enables or disables it with
    // setClickable and keeps this listener attached.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // From here to the end of inject the views are display-only: text, image, check box and layout
    // fields that the activity fills, shows or hides, with no click binding.
    view = finder.findRequiredView(source, R.id.tv_shoot_type, "field 'tvShootType'");
    target.tvShootType = finder.castView(view, R.id.tv_shoot_type, "field 'tvShootType'");
    view = finder.findRequiredView(source, R.id.tv_reward, "field 'tvReward'");
    target.tvReward = finder.castView(view, R.id.tv_reward, "field 'tvReward'");
    view = finder.findRequiredView(source, R.id.wallet_settings_title, "field 'walletSettingsTitle'");
    target.walletSettingsTitle = finder.castView(view, R.id.wallet_settings_title, "field 'walletSettingsTitle'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
    // The two logistics rows are clickable, and their clicks drive the check boxes cb_dp and cb_zy
    // that are bound below.
    view = finder.findRequiredView(source, R.id.ll_wl_layout, "field 'llWlLayout' and method 'onClick'");
    target.llWlLayout = finder.castView(view, R.id.ll_wl_layout, "field 'llWlLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_zy_layout, "field 'llZyLayout' and method 'onClick'");
    target.llZyLayout = finder.castView(view, R.id.ll_zy_layout, "field 'llZyLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The check boxes are bound as fields only; their checked state is set in code when a
    // logistics row is clicked, not by a listener of their own.
    view = finder.findRequiredView(source, R.id.cb_dp, "field 'cbDp'");
    target.cbDp = finder.castView(view, R.id.cb_dp, "field 'cbDp'");
    view = finder.findRequiredView(source, R.id.cb_zy, "field 'cbZy'");
    target.cbZy = finder.castView(view, R.id.cb_zy, "field 'cbZy'");
    view = finder.findRequiredView(source, R.id.tv_product_info, "field 'tvProductInfo'");
    target.tvProductInfo = finder.castView(view, R.id.tv_product_info, "field 'tvProductInfo'");
    view = finder.findRequiredView(source, R.id.iv_product_img, "field 'ivProductImg'");
    target.ivProductImg = finder.castView(view, R.id.iv_product_img, "field 'ivProductImg'");
    view = finder.findRequiredView(source, R.id.tv_product_info_name, "field 'tvProductInfoName'");
    target.tvProductInfoName = finder.castView(view, R.id.tv_product_info_name, "field 'tvProductInfoName'");
    view = finder.findRequiredView(source, R.id.tv_product_info_price, "field 'tvProductInfoPrice'");
    target.tvProductInfoPrice = finder.castView(view, R.id.tv_product_info_price, "field 'tvProductInfoPrice'");
    view = finder.findRequiredView(source, R.id.tv_product_info_des, "field 'tvProductInfoDes'");
    target.tvProductInfoDes = finder.castView(view, R.id.tv_product_info_des, "field 'tvProductInfoDes'");
    view = finder.findRequiredView(source, R.id.tv_date_value, "field 'tvDateValue'");
    target.tvDateValue = finder.castView(view, R.id.tv_date_value, "field 'tvDateValue'");
    view = finder.findRequiredView(source, R.id.tv_product_post, "field 'tvProductPost'");
    target.tvProductPost = finder.castView(view, R.id.tv_product_post, "field 'tvProductPost'");
    view = finder.findRequiredView(source, R.id.tv_product_receiver, "field 'tvProductReceiver'");
    target.tvProductReceiver = finder.castView(view, R.id.tv_product_receiver, "field 'tvProductReceiver'");
    view = finder.findRequiredView(source, R.id.tv_product_phone, "field 'tvProductPhone'");
    target.tvProductPhone = finder.castView(view, R.id.tv_product_phone, "field 'tvProductPhone'");
    view = finder.findRequiredView(source, R.id.tv_product_region, "field 'tvProductRegion'");
    target.tvProductRegion = finder.castView(view, R.id.tv_product_region, "field 'tvProductRegion'");
    view = finder.findRequiredView(source, R.id.tv_product_address_detail, "field 'tvProductAddressDetail'");
    target.tvProductAddressDetail = finder.castView(view, R.id.tv_product_address_detail, "field 'tvProductAddressDetail'");
    view = finder.findRequiredView(source, R.id.tv_name_value, "field 'tvNameValue'");
    target.tvNameValue = finder.castView(view, R.id.tv_name_value, "field 'tvNameValue'");
    view = finder.findRequiredView(source, R.id.tv_phone_value, "field 'tvPhoneValue'");
    target.tvPhoneValue = finder.castView(view, R.id.tv_phone_value, "field 'tvPhoneValue'");
    view = finder.findRequiredView(source, R.id.tv_region_value, "field 'tvRegionValue'");
    target.tvRegionValue = finder.castView(view, R.id.tv_region_value, "field 'tvRegionValue'");
    view = finder.findRequiredView(source, R.id.tv_address_detail, "field 'tvAddressDetail'");
    target.tvAddressDetail = finder.castView(view, R.id.tv_address_detail, "field 'tvAddressDetail'");
    view = finder.findRequiredView(source, R.id.tv_zs, "field 'tvZs'");
    target.tvZs = finder.castView(view, R.id.tv_zs, "field 'tvZs'");
    view = finder.findRequiredView(source, R.id.tv_shoot_detail_content, "field 'tvShootDetailContent'");
    target.tvShootDetailContent = finder.castView(view, R.id.tv_shoot_detail_content, "field 'tvShootDetailContent'");
    view = finder.findRequiredView(source, R.id.tv_shoot_detail_deposit, "field 'tvShootDetailDeposit'");
    target.tvShootDetailDeposit = finder.castView(view, R.id.tv_shoot_detail_deposit, "field 'tvShootDetailDeposit'");
    view = finder.findRequiredView(source, R.id.tv_order_price, "field 'tvOrderPrice'");
    target.tvOrderPrice = finder.castView(view, R.id.tv_order_price, "field 'tvOrderPrice'");
    view = finder.findRequiredView(source, R.id.tv_dp_des, "field 'tvDpDes'");
    target.tvDpDes = finder.castView(view, R.id.tv_dp_des, "field 'tvDpDes'");
    view = finder.findRequiredView(source, R.id.tv_order_bottom_suggest, "field 'tvOrderBottomSuggest'");
    target.tvOrderBottomSuggest = finder.castView(view, R.id.tv_order_bottom_suggest, "field 'tvOrderBottomSuggest'");
    // error_layout is cast to EmptyLayout, the loading and error overlay that the activity
    // switches while its network requests run.
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = finder.castView(view, R.id.error_layout, "field 'errorLayout'");
    view = finder.findRequiredView(source, R.id.tv_dp_fee, "field 'tvDpFee'");
    target.tvDpFee = finder.castView(view, R.id.tv_dp_fee, "field 'tvDpFee'");
    view = finder.findRequiredView(source, R.id.tv_zy_fee, "field 'tvZyFee'");
    target.tvZyFee = finder.castView(view, R.id.tv_zy_fee, "field 'tvZyFee'");
    view = finder.findRequiredView(source, R.id.tv_dp_title, "field 'tvDpTitle'");
    target.tvDpTitle = finder.castView(view, R.id.tv_dp_title, "field 'tvDpTitle'");
    view = finder.findRequiredView(source, R.id.tv_zy_title, "field 'tvZyTitle'");
    target.tvZyTitle = finder.castView(view, R.id.tv_zy_title, "field 'tvZyTitle'");
    view = finder.findRequiredView(source, R.id.tv_zy_des, "field 'tvZyDes'");
    target.tvZyDes = finder.castView(view, R.id.tv_zy_des, "field 'tvZyDes'");
  }

  /**
   * Clears every field injected above so the activity stops referencing the views once they are
   * torn down; the click listeners attached in inject are left on the views, and only the field
   * references are dropped.
   */
  @Override public void reset(T target) {
    target.llShootType = null;
    target.llProductInfo = null;
    target.llShootOutline = null;
    target.llDate = null;
    target.llPost = null;
    target.btnSubmit = null;
    target.tvShootType = null;
    target.tvReward = null;
    target.walletSettingsTitle = null;
    target.tvDes = null;
    target.llWlLayout = null;
    target.llZyLayout = null;
    target.cbDp = null;
    target.cbZy = null;
    target.tvProductInfo = null;
    target.ivProductImg = null;
    target.tvProductInfoName = null;
    target.tvProductInfoPrice = null;
    target.tvProductInfoDes = null;
    target.tvDateValue = null;
    target.tvProductPost = null;
    target.tvProductReceiver = null;
    target.tvProductPhone = null;
    target.tvProductRegion = null;
    target.tvProductAddressDetail = null;
    target.tvNameValue = null;
    target.tvPhoneValue = null;
    target.tvRegionValue = null;
    target.tvAddressDetail = null;
    target.tvZs = null;
    target.tvShootDetailContent = null;
    target.tvShootDetailDeposit = null;
    target.tvOrderPrice = null;
    target.tvDpDes = null;
    target.tvOrderBottomSuggest = null;
    target.errorLayout = null;
    target.tvDpFee = null;
    target.tvZyFee = null;
    target.tvDpTitle = null;
    target.tvZyTitle = null;
    target.tvZyDes = null;
  }
}
