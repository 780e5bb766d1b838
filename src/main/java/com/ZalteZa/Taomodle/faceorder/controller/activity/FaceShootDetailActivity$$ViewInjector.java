/*
 * Binds the five annotated view fields of FaceShootDetailActivity to views looked up by resource
 * id, and clears them again. inject must run before any code reads those fields, and reset drops
 * the view references.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.GridImageView;

public class FaceShootDetailActivity$$ViewInjector<T extends FaceShootDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * Every field follows the same two steps: findRequiredView looks the id up in source and fails
   * with the quoted field description if it is absent, then castView converts the view to the
   * field's declared type.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wallet_settings_title, "field 'walletSettingsTitle'");
    target.walletSettingsTitle = finder.castView(view, R.id.wallet_settings_title, "field 'walletSettingsTitle'");
    view = finder.findRequiredView(source, R.id.et_photo_require, "field 'etPhotoRequire'");
    target.etPhotoRequire = finder.castView(view, R.id.et_photo_require, "field 'etPhotoRequire'");
    view = finder.findRequiredView(source, R.id.giv_product, "field 'givProduct'");
    target.givProduct = finder.castView(view, R.id.giv_product, "field 'givProduct'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view = finder.findRequiredView(source, R.id.et_deposit, "field 'etDeposit'");
    target.etDeposit = finder.castView(view, R.id.et_deposit, "field 'etDeposit'");
  }

  /**
   * Sets every field bound by inject back to null, so the target must be injected again before its
   * views are used.
   */
  @Override public void reset(T target) {
    target.walletSettingsTitle = null;
    target.etPhotoRequire = null;
    target.givProduct = null;
    target.btnConfirm = null;
    target.etDeposit = null;
  }
}
