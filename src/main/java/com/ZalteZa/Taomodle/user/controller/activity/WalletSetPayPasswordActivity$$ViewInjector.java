/*
 * Binds the pay-password screen's title, divider, phone-verify label and container, and a password
 * grid to the activity's fields. inject finds each view by id and casts it, and reset clears the
 * same five fields.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.jungly.gridpasswordview.GridPasswordView;

public class WalletSetPayPasswordActivity$$ViewInjector<T extends WalletSetPayPasswordActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws if an id is missing from source, so whatever layout the activity
        // sets must contain all five ids.
        view = (View) finder.findRequiredView(source, R.id.set_pay_password_title, "field 'setPayPasswordTitle'");
        target.setPayPasswordTitle = (CommonTitle) finder.castView(view, R.id.set_pay_password_title, "field 'setPayPasswordTitle'");
        view = (View) finder.findRequiredView(source, R.id.set_pay_password_line, "field 'setPayPasswordLine'");
        // The divider is declared as a plain View, so it is stored without a cast.
        target.setPayPasswordLine = view;
        view = (View) finder.findRequiredView(source, R.id.tv_phone_verify_title, "field 'tvPhoneVerifyTitle'");
        target.tvPhoneVerifyTitle = (TextView) finder.castView(view, R.id.tv_phone_verify_title, "field 'tvPhoneVerifyTitle'");
        view = (View) finder.findRequiredView(source, R.id.rl_phone_verify_layout, "field 'rlPhoneVerifyLayout'");
        target.rlPhoneVerifyLayout = (RelativeLayout) finder.castView(view, R.id.rl_phone_verify_layout, "field 'rlPhoneVerifyLayout'");
        view = (View) finder.findRequiredView(source, R.id.pswView, "field 'pswView'");
        target.pswView = (GridPasswordView) finder.castView(view, R.id.pswView, "field 'pswView'");
    }

    /**
     * Nulls the five references set by inject.
     */
    @Override
    public void reset(T target) {
        target.setPayPasswordTitle = null;
        target.setPayPasswordLine = null;
        target.tvPhoneVerifyTitle = null;
        target.rlPhoneVerifyLayout = null;
        target.pswView = null;
    }
}
