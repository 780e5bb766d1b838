/*
 * Binds the registration screen's fourteen views into RegisterActivity's fields by id, casting
 * each to its field's declared widget type. It attaches no click listeners;
 * RegisterActivity.initView sets them on the activity itself. reset nulls every field inject
 * assigned.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class RegisterActivity$$ViewInjector<T extends RegisterActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an IllegalStateException carrying the given description when the
        // layout has no view with this id, so every id listed here must exist in the layout.
        view = (View) finder.findRequiredView(source, R.id.topview_back, "field 'topviewBack'");
        target.topviewBack = (ImageView) finder.castView(view, R.id.topview_back, "field 'topviewBack'");
        view = (View) finder.findRequiredView(source, R.id.topview_title, "field 'topviewTitle'");
        target.topviewTitle = (TextView) finder.castView(view, R.id.topview_title, "field 'topviewTitle'");
        view = (View) finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister'");
        // btnRegister is bound as an ImageView to match its field; if the layout used an
        // incompatible widget type for this id, castView would fail with the same description.
        target.btnRegister = (ImageView) finder.castView(view, R.id.btn_register, "field 'btnRegister'");
        view = (View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = (EditText) finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = (View) finder.findRequiredView(source, R.id.iv_clear_phone, "field 'ivClearPhone'");
        target.ivClearPhone = (ImageView) finder.castView(view, R.id.iv_clear_phone, "field 'ivClearPhone'");
        view = (View) finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
        target.etCode = (EditText) finder.castView(view, R.id.et_code, "field 'etCode'");
        view = (View) finder.findRequiredView(source, R.id.iv_clear_code, "field 'ivClearCode'");
        target.ivClearCode = (ImageView) finder.castView(view, R.id.iv_clear_code, "field 'ivClearCode'");
        view = (View) finder.findRequiredView(source, R.id.et_countDown, "field 'etCountDown'");
        // Cast to Button; RegisterActivity later hands this view to CountDownButton after a
        // verification code is accepted.
        target.etCountDown = (Button) finder.castView(view, R.id.et_countDown, "field 'etCountDown'");
        view = (View) finder.findRequiredView(source, R.id.ll_code, "field 'llCode'");
        target.llCode = (LinearLayout) finder.castView(view, R.id.ll_code, "field 'llCode'");
        view = (View) finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
        target.etPassword = (EditText) finder.castView(view, R.id.et_password, "field 'etPassword'");
        view = (View) finder.findRequiredView(source, R.id.iv_clear_password, "field 'ivClearPassword'");
        target.ivClearPassword = (ImageView) finder.castView(view, R.id.iv_clear_password, "field 'ivClearPassword'");
        view = (View) finder.findRequiredView(source, R.id.tv_has_account, "field 'tvHasAccount'");
        target.tvHasAccount = (TextView) finder.castView(view, R.id.tv_has_account, "field 'tvHasAccount'");
        view = (View) finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
        target.btnLogin = (TextView) finder.castView(view, R.id.btn_login, "field 'btnLogin'");
        view = (View) finder.findRequiredView(source, R.id.has_account_rl, "field 'hasAccountRl'");
        // The last lookup reuses `view` like the others; none of these views get listeners here,
        // unlike the real-name screen's binder.
        target.hasAccountRl = (RelativeLayout) finder.castView(view, R.id.has_account_rl, "field 'hasAccountRl'");
    }

    @Override
    public void reset(T target) {
        // Nulls all fourteen fields in the same order as inject; any new binding above needs a
        // matching line here.
        target.topviewBack = null;
        target.topviewTitle = null;
        target.btnRegister = null;
        target.etPhone = null;
        target.ivClearPhone = null;
        target.etCode = null;
        target.ivClearCode = null;
        target.etCountDown = null;
        target.llCode = null;
        target.etPassword = null;
        target.ivClearPassword = null;
        target.tvHasAccount = null;
        target.btnLogin = null;
        target.hasAccountRl = null;

    }
}
