/*
 * Binds the five annotated view fields of ShootDetailActivity to the views with matching ids in
 * the given source, and clears them again on reset.
 */
package com.ZalteZa.Taomodle.order.controller.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.GridImageView;

public class ShootDetailActivity$$ViewInjector<T extends ShootDetailActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, naming the quoted field, when no view has this id. castView
        // then casts the found view to the field's type, so a layout whose view has a different
        // type fails here rather than later.
        view = (View) finder.findRequiredView(source, R.id.wallet_settings_title, "field 'walletSettingsTitle'");
        target.walletSettingsTitle = (CommonTitle) finder.castView(view, R.id.wallet_settings_title, "field 'walletSettingsTitle'");
        view = (View) finder.findRequiredView(source, R.id.et_photo_require, "field 'etPhotoRequire'");
        target.etPhotoRequire = (EditText) finder.castView(view, R.id.et_photo_require, "field 'etPhotoRequire'");
        view = (View) finder.findRequiredView(source, R.id.giv_product, "field 'givProduct'");
        target.givProduct = (GridImageView) finder.castView(view, R.id.giv_product, "field 'givProduct'");
        view = (View) finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
        target.btnConfirm = (CommonBottomBar) finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
        view = (View) finder.findRequiredView(source, R.id.et_deposit, "field 'etDeposit'");
        target.etDeposit = (EditText) finder.castView(view, R.id.et_deposit, "field 'etDeposit'");
    }

    /**
     * Nulls every field that inject set, so the activity stops holding references to the views.
     */
    @Override public void reset(T target) {
        target.walletSettingsTitle = null;
        target.etPhotoRequire = null;
        target.givProduct = null;
        target.btnConfirm = null;
        target.etDeposit = null;
    }
}
