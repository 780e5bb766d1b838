/*
 * Binds the login screen's views into the fields of LoginLaoaActivity and later clears them.
 * inject looks up each id in the source with findRequiredView, then casts the result with castView
 * to the declared type of the field it fills; the quoted field name identifies the binding if a
 * view is absent or of the wrong type. reset sets the same fourteen fields back to null.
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

/**
 * T is bounded to LoginLaoaActivity so the package-private fields of that class can be assigned
 * directly from this same package.
 */
public class LoginLaoaActivity$$ViewInjector<T extends com.ZalteZa.Taomodle.user.controller.activity.LoginLaoaActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each found view is cast and stored before the next
        // lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.topview_back, "field 'topviewBack'");
        target.topviewBack = finder.castView(view, R.id.topview_back, "field 'topviewBack'");
        view = finder.findRequiredView(source, R.id.topview_title, "field 'topviewTitle'");
        target.topviewTitle = finder.castView(view, R.id.topview_title, "field 'topviewTitle'");
        view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister'");
        // btnRegister is declared as an ImageView in the activity, so the view at btn_register
        // must stay an ImageView or the cast fails.
        target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.iv_clear_phone, "field 'ivClearPhone'");
        target.ivClearPhone = finder.castView(view, R.id.iv_clear_phone, "field 'ivClearPhone'");
        view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
        target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
        view = finder.findRequiredView(source, R.id.iv_clear_code, "field 'ivClearCode'");
        target.ivClearCode = finder.castView(view, R.id.iv_clear_code, "field 'ivClearCode'");
        view = finder.findRequiredView(source, R.id.et_countDown, "field 'etCountDown'");
        // etCountDown is cast to Button, the field's declared type, even though its id suggests a
        // text field.
        target.etCountDown = finder.castView(view, R.id.et_countDown, "field 'etCountDown'");
        view = finder.findRequiredView(source, R.id.ll_code, "field 'llCode'");
        target.llCode = finder.castView(view, R.id.ll_code, "field 'llCode'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
        target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
        view = finder.findRequiredView(source, R.id.iv_clear_password, "field 'ivClearPassword'");
        target.ivClearPassword = finder.castView(view, R.id.iv_clear_password, "field 'ivClearPassword'");
        view = finder.findRequiredView(source, R.id.tv_has_account, "field 'tvHasAccount'");
        target.tvHasAccount = finder.castView(view, R.id.tv_has_account, "field 'tvHasAccount'");
        view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
        // btnLogin is declared as a TextView, so any view type that extends TextView satisfies
        // this cast.
        target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
        view = finder.findRequiredView(source, R.id.has_account_rl, "field 'hasAccountRl'");
        // Every lookup here is required, so an id missing from the inflated layout fails the whole
        // injection rather than leaving a single field null.
        target.hasAccountRl = finder.castView(view, R.id.has_account_rl, "field 'hasAccountRl'");
    }

    @Override
    public void reset(T target) {
        // After reset the activity holds no view references, and any later access to these fields
        // sees null.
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
