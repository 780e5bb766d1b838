/*
 * Binds the pay-password screen's title, divider, two prompt labels, two password grids and their
 * two containers to the activity's fields. inject finds each view by id in source and casts it,
 * and reset nulls the same eight fields.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.jungly.gridpasswordview.GridPasswordView;

public class WalletPayPasswordSetActivity$$ViewInjector<T extends WalletPayPasswordSetActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing from source, naming the field in the
        // message, so the layout must contain every id looked up here.
        view = (View) finder.findRequiredView(source, R.id.set_pay_password_title, "field 'setPayPasswordTitle'");
        target.setPayPasswordTitle = (CommonTitle) finder.castView(view, R.id.set_pay_password_title, "field 'setPayPasswordTitle'");
        view = (View) finder.findRequiredView(source, R.id.set_pay_password_line, "field 'setPayPasswordLine'");
        // The divider field is declared as a plain View, so no cast is needed and it is stored
        // directly.
        target.setPayPasswordLine = view;
        view = (View) finder.findRequiredView(source, R.id.tv_set_pay_password_title, "field 'tvSetPayPasswordTitle'");
        target.tvSetPayPasswordTitle = (TextView) finder.castView(view, R.id.tv_set_pay_password_title, "field 'tvSetPayPasswordTitle'");
        view = (View) finder.findRequiredView(source, R.id.pswView, "field 'pswView'");
        // Both grids must be GridPasswordView instances in the layout, or castView throws here.
        target.pswView = (GridPasswordView) finder.castView(view, R.id.pswView, "field 'pswView'");
        view = (View) finder.findRequiredView(source, R.id.rl_set_pay_password_layout, "field 'rlSetPayPasswordLayout'");
        target.rlSetPayPasswordLayout = (RelativeLayout) finder.castView(view, R.id.rl_set_pay_password_layout, "field 'rlSetPayPasswordLayout'");
        view = (View) finder.findRequiredView(source, R.id.tv_verify_pay_password_title, "field 'tvVerifyPayPasswordTitle'");
        target.tvVerifyPayPasswordTitle = (TextView) finder.castView(view, R.id.tv_verify_pay_password_title, "field 'tvVerifyPayPasswordTitle'");
        view = (View) finder.findRequiredView(source, R.id.pswView_again, "field 'pswViewAgain'");
        target.pswViewAgain = (GridPasswordView) finder.castView(view, R.id.pswView_again, "field 'pswViewAgain'");
        view = (View) finder.findRequiredView(source, R.id.rl_verify_pay_password_layout, "field 'rlVerifyPayPasswordLayout'");
        target.rlVerifyPayPasswordLayout = (RelativeLayout) finder.castView(view, R.id.rl_verify_pay_password_layout, "field 'rlVerifyPayPasswordLayout'");
    }

    /**
     * Releases all eight view references that inject set.
     */
    @Override
    public void reset(T target) {
        target.setPayPasswordTitle = null;
        target.setPayPasswordLine = null;
        target.tvSetPayPasswordTitle = null;
        target.pswView = null;
        target.rlSetPayPasswordLayout = null;
        target.tvVerifyPayPasswordTitle = null;
        target.pswViewAgain = null;
        target.rlVerifyPayPasswordLayout = null;
    }
}
